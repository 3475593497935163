package com.zensalio.txsystem;

/**
 * Holds the Android string resource IDs for this package as compile-time int constants. Every
 * value here starts with 0x7F0F: 0x7F is the app package, 0x0F is the type byte shared by all
 * strings in this class, and the low 16 bits are the entry index. Code should look strings up
 * through these names, for example with getString(R$string.app_name), and never through literal
 * numbers.
 */
public final class R$string {
    /**
     * 2131689473 is 0x7F0F0001, entry 1 of the string type. The entries that follow count upward
     * from here, but only as far as the shown values go.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_font_family_body_1_material = 2131689481;
    public static final int abc_font_family_body_2_material = 2131689482;
    public static final int abc_font_family_button_material = 2131689483;
    public static final int abc_font_family_caption_material = 2131689484;
    public static final int abc_font_family_display_1_material = 2131689485;
    public static final int abc_font_family_display_2_material = 2131689486;
    public static final int abc_font_family_display_3_material = 2131689487;
    public static final int abc_font_family_display_4_material = 2131689488;
    public static final int abc_font_family_headline_material = 2131689489;
    public static final int abc_font_family_menu_material = 2131689490;
    public static final int abc_font_family_subhead_material = 2131689491;
    public static final int abc_font_family_title_material = 2131689492;
    public static final int abc_menu_alt_shortcut_label = 2131689493;
    public static final int abc_menu_ctrl_shortcut_label = 2131689494;
    public static final int abc_menu_delete_shortcut_label = 2131689495;
    public static final int abc_menu_enter_shortcut_label = 2131689496;
    public static final int abc_menu_function_shortcut_label = 2131689497;
    public static final int abc_menu_meta_shortcut_label = 2131689498;
    public static final int abc_menu_shift_shortcut_label = 2131689499;
    public static final int abc_menu_space_shortcut_label = 2131689500;
    public static final int abc_menu_sym_shortcut_label = 2131689501;
    public static final int abc_prepend_shortcut_label = 2131689502;
    public static final int abc_search_hint = 2131689503;
    public static final int abc_searchview_description_clear = 2131689504;
    public static final int abc_searchview_description_query = 2131689505;
    public static final int abc_searchview_description_search = 2131689506;
    public static final int abc_searchview_description_submit = 2131689507;
    public static final int abc_searchview_description_voice = 2131689508;
    public static final int abc_shareactionprovider_share_with = 2131689509;
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    public static final int abc_toolbar_collapse_description = 2131689511;
    public static final int ag_sdk_cbg_root = 2131689512;
    public static final int app_dialog_cancel = 2131689513;
    public static final int app_dialog_clear = 2131689514;
    public static final int app_dialog_ok = 2131689515;
    public static final int app_dialog_title = 2131689516;
    /**
     * The value jumps here from 2131689516 to 2131689534, so neighbouring names need not have
     * neighbouring IDs. No code should work out one ID by adding an offset to another.
     */
    public static final int app_name = 2131689534;
    /**
     * Names ending in _behavior hold class names that layouts can reference. Their string values
     * should stay unchanged as long as those classes keep their names.
     */
    public static final int appbar_scrolling_view_behavior = 2131689538;
    public static final int bottom_sheet_behavior = 2131689539;
    public static final int brvah_load_end = 2131689540;
    public static final int brvah_load_failed = 2131689541;
    public static final int brvah_loading = 2131689542;
    public static final int brvah_no_data = 2131689543;
    public static final int camera_cancel = 2131689544;
    public static final int camera_pick_photo = 2131689547;
    public static final int camera_take_photo = 2131689548;
    public static final int cancel = 2131689549;
    public static final int capture = 2131689550;
    public static final int character_counter_content_description = 2131689556;
    /**
     * A pattern string like this is expected to be filled in with format arguments. The
     * placeholders in the text and the arguments passed at the call site have to match, or
     * formatting throws at runtime.
     */
    public static final int character_counter_pattern = 2131689557;
    public static final int close_record = 2131689558;
    public static final int copy = 2131689559;
    public static final int date_picker_view_day = 2131689560;
    public static final int date_picker_view_hour = 2131689561;
    public static final int date_picker_view_minute = 2131689562;
    public static final int date_picker_view_month = 2131689563;
    public static final int date_picker_view_second = 2131689564;
    public static final int date_picker_view_year = 2131689565;
    public static final int decode_device = 2131689566;
    public static final int fab_transformation_scrim_behavior = 2131689574;
    public static final int fab_transformation_sheet_behavior = 2131689575;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689577;
    public static final int hms_abort = 2131689581;
    public static final int hms_abort_message = 2131689582;
    public static final int hms_apk_not_installed_hints = 2131689583;
    public static final int hms_bindfaildlg_message = 2131689584;
    public static final int hms_bindfaildlg_title = 2131689585;
    public static final int hms_cancel = 2131689586;
    public static final int hms_cancel_after_cancel = 2131689587;
    public static final int hms_cancel_install_message = 2131689588;
    public static final int hms_check_failure = 2131689589;
    public static final int hms_checking = 2131689590;
    public static final int hms_confirm = 2131689591;
    public static final int hms_download_failure = 2131689592;
    public static final int hms_download_no_space = 2131689593;
    public static final int hms_download_retry = 2131689594;
    public static final int hms_downloading_loading = 2131689595;
    public static final int hms_install = 2131689596;
    public static final int hms_install_after_cancel = 2131689597;
    public static final int hms_install_confirm_message = 2131689598;
    public static final int hms_install_message = 2131689599;
    public static final int hms_is_spoof = 2131689600;
    public static final int hms_push_channel = 2131689601;
    public static final int hms_retry = 2131689602;
    public static final int hms_spoof_hints = 2131689603;
    public static final int hms_update = 2131689604;
    public static final int hms_update_continue = 2131689605;
    public static final int hms_update_message = 2131689606;
    public static final int hms_update_message_new = 2131689607;
    public static final int hms_update_nettype = 2131689608;
    public static final int hms_update_title = 2131689609;
    public static final int hms_update_title_new = 2131689610;
    public static final int mtrl_chip_close_icon_content_description = 2131689613;
    public static final int password_toggle_content_description = 2131689614;
    public static final int path_password_eye = 2131689615;
    public static final int path_password_eye_mask_strike_through = 2131689616;
    public static final int path_password_eye_mask_visible = 2131689617;
    public static final int path_password_strike_through = 2131689618;
    public static final int pause = 2131689619;
    public static final int playback = 2131689620;
    public static final int please_input_playback_uri = 2131689621;
    public static final int please_input_preview_uri = 2131689622;
    public static final int please_input_voicetalk_uri = 2131689623;
    public static final int priority_camera = 2131689625;
    public static final int priority_device = 2131689629;
    public static final int priority_photo = 2131689630;
    public static final int push_cat_body = 2131689631;
    public static final int push_cat_head = 2131689632;
    public static final int real_preview = 2131689633;
    public static final int resume = 2131689634;
    public static final int search_menu_title = 2131689635;
    /**
     * This is a format string, so its placeholders must match the arguments the caller passes.
     */
    public static final int select_treeitem_name_format = 2131689636;
    public static final int smart_detect = 2131689637;
    public static final int sound_close = 2131689638;
    public static final int sound_open = 2131689639;
    public static final int start_playback = 2131689657;
    public static final int start_preview = 2131689658;
    public static final int start_record = 2131689659;
    public static final int start_talk = 2131689660;
    public static final int status_bar_notification_info_overflow = 2131689661;
    public static final int stop_playback = 2131689662;
    public static final int stop_preview = 2131689663;
    public static final int stop_talk = 2131689664;
    public static final int success_copy = 2131689665;
    public static final int sure = 2131689666;
    public static final int system_default_channel = 2131689667;
    public static final int title_activity_playback = 2131689668;
    public static final int title_activity_preview = 2131689669;
    public static final int txSystem_common_add = 2131689671;
    public static final int txSystem_common_netnotexist = 2131689675;
    public static final int txSystem_common_ok = 2131689676;
    public static final int txSystem_common_print = 2131689677;
    public static final int txSystem_common_save = 2131689678;
    public static final int txSystem_common_serviceError = 2131689679;
    public static final int txSystem_common_serviceReturnError = 2131689680;
    /**
     * The _target and _tmp pairs come as matched couples, one pair per date or time layout, such
     * as yyyyMMdd. When you add a new layout, add both members of the pair.
     */
    public static final int txSystem_hhmmss_target = 2131689682;
    public static final int txSystem_hhmmss_tmp = 2131689683;
    public static final int txSystem_hostedit_hint = 2131689684;
    public static final int txSystem_login_btn = 2131689687;
    public static final int txSystem_login_pwdErrorMsg = 2131689688;
    public static final int txSystem_login_title = 2131689689;
    public static final int txSystem_login_userInfoMsg = 2131689690;
    public static final int txSystem_login_userName_hint = 2131689691;
    public static final int txSystem_login_userPwd_hint = 2131689692;
    public static final int txSystem_permissions_cancel = 2131689694;
    public static final int txSystem_permissions_msg = 2131689695;
    public static final int txSystem_permissions_setting = 2131689696;
    public static final int txSystem_permissions_title = 2131689697;
    public static final int txSystem_updateapp_error = 2131689702;
    public static final int txSystem_updateapp_name = 2131689704;
    public static final int txSystem_updateapp_progress = 2131689707;
    public static final int txSystem_welcome_versionInstall = 2131689708;
    public static final int txSystem_yyyyMM_target = 2131689711;
    public static final int txSystem_yyyyMM_tmp = 2131689712;
    public static final int txSystem_yyyyMMddHHmm_target = 2131689713;
    public static final int txSystem_yyyyMMddHHmm_tmp = 2131689714;
    public static final int txSystem_yyyyMMddHHmmss_target = 2131689715;
    public static final int txSystem_yyyyMMddHHmmss_tmp = 2131689716;
    public static final int txSystem_yyyyMMdd_target = 2131689717;
    public static final int txSystem_yyyyMMdd_tmp = 2131689718;
    public static final int txSystem_yyyy_target = 2131689719;
    public static final int txSystem_yyyy_tmp = 2131689720;
    public static final int txbase_dialog_cancel = 2131689721;
    public static final int txbase_dialog_ok = 2131689722;
    public static final int txbase_dialog_title = 2131689723;
    public static final int txbase_progressdialog_msg = 2131689724;
    public static final int txbase_progressdialog_title = 2131689725;
    public static final int upsdk_app_download_info_new = 2131689726;
    public static final int upsdk_app_download_installing = 2131689727;
    public static final int upsdk_app_size = 2131689728;
    public static final int upsdk_app_version = 2131689729;
    public static final int upsdk_appstore_install = 2131689730;
    public static final int upsdk_cancel = 2131689731;
    public static final int upsdk_checking_update_prompt = 2131689732;
    public static final int upsdk_choice_update = 2131689733;
    public static final int upsdk_detail = 2131689734;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131689735;
    public static final int upsdk_mobile_dld_warn = 2131689736;
    public static final int upsdk_no_available_network_prompt_toast = 2131689737;
    public static final int upsdk_ota_app_name = 2131689738;
    public static final int upsdk_ota_cancel = 2131689739;
    public static final int upsdk_ota_force_cancel_new = 2131689740;
    public static final int upsdk_ota_notify_updatebtn = 2131689741;
    public static final int upsdk_ota_title = 2131689742;
    public static final int upsdk_storage_utils = 2131689743;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131689744;
    public static final int upsdk_third_app_dl_install_failed = 2131689745;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131689746;
    public static final int upsdk_update_check_no_new_version = 2131689747;
    public static final int voice_talk = 2131689748;
    /**
     * From here on the constants are no longer listed in ID order. For example, 2131689535 sits
     * after 2131689748. Declaration order means nothing, so sorting or indexing by position here
     * would give wrong results.
     */
    public static final int app_sdcardnotexist = 2131689535;
    public static final int camera_photo_compression_image = 2131689545;
    public static final int camera_photo_delete_image = 2131689546;
    public static final int channel_critical = 2131689551;
    public static final int channel_default = 2131689552;
    public static final int channel_importance = 2131689553;
    public static final int channel_low = 2131689554;
    public static final int channel_media = 2131689555;
    public static final int folder_all = 2131689576;
    public static final int hik_player_url_empty = 2131689578;
    public static final int hik_player_url_error = 2131689579;
    public static final int hik_player_vedio_title = 2131689580;
    public static final int msg_amount_limit = 2131689611;
    public static final int msg_no_camera = 2131689612;
    public static final int preview = 2131689624;
    public static final int priority_content1 = 2131689626;
    public static final int priority_content2 = 2131689627;
    public static final int priority_content3 = 2131689628;
    public static final int srl_component_falsify = 2131689640;
    public static final int srl_content_empty = 2131689641;
    public static final int srl_footer_failed = 2131689642;
    public static final int srl_footer_finish = 2131689643;
    public static final int srl_footer_loading = 2131689644;
    public static final int srl_footer_nothing = 2131689645;
    public static final int srl_footer_pulling = 2131689646;
    public static final int srl_footer_refreshing = 2131689647;
    public static final int srl_footer_release = 2131689648;
    public static final int srl_header_failed = 2131689649;
    public static final int srl_header_finish = 2131689650;
    public static final int srl_header_loading = 2131689651;
    public static final int srl_header_pulling = 2131689652;
    public static final int srl_header_refreshing = 2131689653;
    public static final int srl_header_release = 2131689654;
    public static final int srl_header_secondary = 2131689655;
    public static final int srl_header_update = 2131689656;
    public static final int txSystem_chart_tab_title = 2131689670;
    public static final int txSystem_common_finish = 2131689672;
    /**
     * This is a format variant of txSystem_common_finish. Callers have to supply the arguments
     * that its placeholders expect.
     */
    public static final int txSystem_common_finish_format = 2131689673;
    public static final int txSystem_common_multiimage_title = 2131689674;
    public static final int txSystem_echart_title = 2131689681;
    public static final int txSystem_hostedit_save_empty = 2131689685;
    public static final int txSystem_hostedit_title = 2131689686;
    public static final int txSystem_mpchart_title = 2131689693;
    public static final int txSystem_printview_title = 2131689698;
    public static final int txSystem_updateapp_down = 2131689699;
    public static final int txSystem_updateapp_downfinish = 2131689700;
    public static final int txSystem_updateapp_downing = 2131689701;
    public static final int txSystem_updateapp_install = 2131689703;
    public static final int txSystem_updateapp_pause = 2131689705;
    public static final int txSystem_updateapp_pauseing = 2131689706;
    public static final int txSystem_welcome_versionUpdate = 2131689709;
    public static final int txSystem_x5_fileview_title = 2131689710;
    /**
     * 2131689749 is 0x7F0F0115, the largest entry index in this class, which is 277. The aToz
     * entry below has index 0, so the indices run from 0 to 277 with gaps.
     */
    public static final int zeroTonine = 2131689749;
    /**
     * 2131689472 is 0x7F0F0000, entry 0 of the string type. It is declared last but has the lowest
     * ID in the class.
     */
    public static final int aToz = 2131689472;

    /**
     * The private constructor stops anyone from creating an instance. The class only carries
     * static constants.
     */
    private R$string() {
    }
}
