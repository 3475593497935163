/*
 * Keeps a form screen's views in step with a TestAddViewModel made of observable string fields, in
 * both directions. Setters and field-change callbacks only OR bits into mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * and re-registers the matching fields, and writes only the views whose bits are set. Thirteen
 * text views carry inverse listeners that copy what the view shows back into the matching field,
 * and a round trip stops once setText finds the text unchanged. Empty checks on the ...Value
 * fields and on desc choose one of two drawables for each status icon. One shared click listener
 * goes to 29 views, and two included layouts, a toolbar and a camera-photo block, are invalidated,
 * given the lifecycle owner and executed along with this binding.
 */
package com.zensalio.tuxun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txbase.common.util.DateFormatUtils;
import com.zensalio.txbase.common.util.StringUtils;

import app.form.TestAddViewModel;
import binding.BR;

public class ActivityTestAddBindingImpl extends ActivityTestAddBinding  {

    /**
     * Lists the two included layouts for mapBindings. Each entry gives the parent slot that holds
     * the include, the slot the included binding gets in the bindings array, and the layout
     * resource it comes from.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 48 to 65 for views that are located by their id. They get a place
     * in the bindings array and are handed to the base class, but no expression in this class
     * reads or writes them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 66 to match the slot count passed to mapBindings. Slots 46 and 47 hold the two
        // includes and 48 to 65 come from the id map below, which leaves 0 to 45 for the layout's
        // other bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // Slot 0 is the root LinearLayout. Its include of app_toolbar becomes the binding in slot
        // 46, which the constructor passes on as the toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {46},
            new int[] {R.layout.app_toolbar});
        // Slot 1 is llCameraPhoto. Its include of app_camera_photo becomes the binding in slot 47,
        // which the constructor passes on as cameraPhoto.
        sIncludes.setIncludes(1, 
            new String[] {"app_camera_photo"},
            new int[] {47},
            new int[] {R.layout.app_camera_photo});
        // The labels, the option TextInputLayout, tv_camera and rl_desc are reached only through
        // these id entries. None of them takes part in the dirty-flag machinery.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_desc, 48);
        sViewsWithIds.put(R.id.tv_desc_label, 49);
        sViewsWithIds.put(R.id.til_option, 50);
        sViewsWithIds.put(R.id.tv_camera_label, 51);
        sViewsWithIds.put(R.id.tv_camera, 52);
        sViewsWithIds.put(R.id.tv_singlep_label, 53);
        sViewsWithIds.put(R.id.tv_singlep_label1, 54);
        sViewsWithIds.put(R.id.tv_singlep_label2, 55);
        sViewsWithIds.put(R.id.tv_multip_label, 56);
        sViewsWithIds.put(R.id.tv_singledeptuser_label, 57);
        sViewsWithIds.put(R.id.tv_multideptuser_label, 58);
        sViewsWithIds.put(R.id.tv_singleuser_label, 59);
        sViewsWithIds.put(R.id.tv_multiuser_label, 60);
        sViewsWithIds.put(R.id.tv_singledept_label, 61);
        sViewsWithIds.put(R.id.tv_mulidept_label, 62);
        sViewsWithIds.put(R.id.tv_area_label, 63);
        sViewsWithIds.put(R.id.tv_date_label, 64);
        sViewsWithIds.put(R.id.tv_time_label, 65);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // Inverse Binding Event Handlers
    private InverseBindingListener etDescTextAttrChanged = new InverseBindingListener() {
        // Runs whenever etDesc's text changes, through the text watcher attached during a full
        // rebind in executeBindings. It reads the current text as a String and stores it in
        // viewModel.desc. With no view model, or with a null desc field, the edit is not stored
        // anywhere and only the view keeps it. When the set notifies, onChangeViewModelDesc marks
        // bit 0x400000, so the next pass refreshes etDesc and ivDesc from the stored value.
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.get()
            //         is viewModel.desc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model the typed text stays only in etDesc. It is replaced there when
            // a later pass writes desc into etDesc, for example after setViewModel.
            if (viewModelJavaLangObjectNull) {
                // viewModel.desc
                androidx.databinding.ObservableField<java.lang.String> viewModelDesc = viewModel.desc;

                boolean viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {
                    // Example: typing "ab" into an empty etDesc stores "ab" in desc. The following
                    // pass finds etDesc already showing "ab", so setText leaves it alone, while
                    // ivDesc gets whichever drawable the isEmpty test on "ab" selects.
                    viewModelDesc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etOptionTextAttrChanged = new InverseBindingListener() {
        // Same write-back as etDescTextAttrChanged, for etOption into viewModel.option (bit 0x100000).
        @Override
        public void onChange() {
            // Inverse of viewModel.option.get()
            //         is viewModel.option.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOption);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The view model is checked at the moment of the change, not when the listener was
            // attached, so the listener follows whatever setViewModel last stored.
            if (viewModelJavaLangObjectNull) {
                // viewModel.option
                androidx.databinding.ObservableField<java.lang.String> viewModelOption = viewModel.option;

                boolean viewModelOptionJavaLangObjectNull = (viewModelOption) != (null);
                if (viewModelOptionJavaLangObjectNull) {
                    // Unlike etDesc, etOption has its watcher attached before its first setText in
                    // executeBindings. The first text written from option can therefore come
                    // straight back here, as a set of the same text into option.
                    viewModelOption.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvArea's text into viewModel.area whenever it changes. tvArea is itself filled from
     * area near the end of executeBindings, so any text placed in tvArea, by that setText or by
     * other code calling setText on the view, ends up in area when a view model and an area field
     * exist.
     */
    private InverseBindingListener tvAreaTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.area.get()
            //         is viewModel.area.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvArea);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model drops the change; area keeps its old value and tvArea keeps the
            // new text until a pass rewrites it.
            if (viewModelJavaLangObjectNull) {
                // viewModel.area
                androidx.databinding.ObservableField<java.lang.String> viewModelArea = viewModel.area;

                boolean viewModelAreaJavaLangObjectNull = (viewModelArea) != (null);
                if (viewModelAreaJavaLangObjectNull) {
                    // When this set notifies, slot 14 marks bit 0x4000, and the next pass writes
                    // area back into tvArea. That write finds the same text and stops the loop.
                    viewModelArea.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvMulidept's text back into viewModel.mulideptText. The forward direction is the
     * mulideptText block, registered in slot 25 with bit 0x2000000, whose result goes to
     * tvMulidept under mask 0x2a000000.
     */
    private InverseBindingListener tvMulideptTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mulideptText.get()
            //         is viewModel.mulideptText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMulidept);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both the model and the field are checked before writing. Either one being null
            // leaves mulideptText untouched and the view out of step with it.
            if (viewModelJavaLangObjectNull) {
                // viewModel.mulideptText
                androidx.databinding.ObservableField<java.lang.String> viewModelMulideptText = viewModel.mulideptText;

                boolean viewModelMulideptTextJavaLangObjectNull = (viewModelMulideptText) != (null);
                if (viewModelMulideptTextJavaLangObjectNull) {
                    viewModelMulideptText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors tvMultideptuser into viewModel.multideptuserText. The field is watched in slot 19
     * and marks bit 0x80000, so a stored change comes back to the same view on the next pass and
     * ends there because the text matches.
     */
    private InverseBindingListener tvMultideptuserTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multideptuserText.get()
            //         is viewModel.multideptuserText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMultideptuser);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The local copy of mViewModel keeps the null check and the field read on the same
            // model object within this call.
            if (viewModelJavaLangObjectNull) {
                // viewModel.multideptuserText
                androidx.databinding.ObservableField<java.lang.String> viewModelMultideptuserText = viewModel.multideptuserText;

                boolean viewModelMultideptuserTextJavaLangObjectNull = (viewModelMultideptuserText) != (null);
                if (viewModelMultideptuserTextJavaLangObjectNull) {
                    viewModelMultideptuserText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes tvMultip's text into viewModel.multipText. That field lives in slot 1 with bit 0x2,
     * and it is separate from multipValue, slot 0, which only drives ivMultip's drawable. Writing
     * here therefore does not change the ivMultip icon.
     */
    private InverseBindingListener tvMultipTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multipText.get()
            //         is viewModel.multipText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMultip);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Any text put into tvMultip while no view model is bound is not stored in the model.
            if (viewModelJavaLangObjectNull) {
                // viewModel.multipText
                androidx.databinding.ObservableField<java.lang.String> viewModelMultipText = viewModel.multipText;

                boolean viewModelMultipTextJavaLangObjectNull = (viewModelMultipText) != (null);
                if (viewModelMultipTextJavaLangObjectNull) {
                    viewModelMultipText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Feeds tvMultiuser's text into viewModel.multiuserText, which is watched in slot 21 with bit
     * 0x200000. The icon ivMultiuser depends on multiuserValue instead, so it does not react to
     * this write.
     */
    private InverseBindingListener tvMultiuserTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.multiuserText.get()
            //         is viewModel.multiuserText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvMultiuser);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing model or a null multiuserText field stops the write silently, with no
            // error raised.
            if (viewModelJavaLangObjectNull) {
                // viewModel.multiuserText
                androidx.databinding.ObservableField<java.lang.String> viewModelMultiuserText = viewModel.multiuserText;

                boolean viewModelMultiuserTextJavaLangObjectNull = (viewModelMultiuserText) != (null);
                if (viewModelMultiuserTextJavaLangObjectNull) {
                    viewModelMultiuserText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvSingledept's text into viewModel.singledeptText, slot 5 and bit 0x20. The
     * ivSingledept drawable follows singledeptValue, slot 11, not this text.
     */
    private InverseBindingListener tvSingledeptTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singledeptText.get()
            //         is viewModel.singledeptText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSingledept);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The cast on the stored value below changes nothing at run time, because
            // getTextString already returns a String.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singledeptText
                androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptText = viewModel.singledeptText;

                boolean viewModelSingledeptTextJavaLangObjectNull = (viewModelSingledeptText) != (null);
                if (viewModelSingledeptTextJavaLangObjectNull) {
                    viewModelSingledeptText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends tvSingledeptuser's text into viewModel.singledeptuserText. That field is watched in
     * slot 24 and marks bit 0x1000000, which is tested in the block with mask 0x29000000.
     */
    private InverseBindingListener tvSingledeptuserTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singledeptuserText.get()
            //         is viewModel.singledeptuserText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSingledeptuser);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // When the model is absent the view's new text is the only copy of the change.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singledeptuserText
                androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptuserText = viewModel.singledeptuserText;

                boolean viewModelSingledeptuserTextJavaLangObjectNull = (viewModelSingledeptuserText) != (null);
                if (viewModelSingledeptuserTextJavaLangObjectNull) {
                    viewModelSingledeptuserText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvSinglep's text into viewModel.singlepText, which is watched in slot 12 with bit
     * 0x1000. singlepValue, slot 16, is a separate field and is the one that picks ivSinglep's
     * icon.
     */
    private InverseBindingListener tvSinglepTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singlepText.get()
            //         is viewModel.singlepText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSinglep);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Checking for null here means a screen shown before setViewModel can still have its
            // labels changed without a crash.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singlepText
                androidx.databinding.ObservableField<java.lang.String> viewModelSinglepText = viewModel.singlepText;

                boolean viewModelSinglepTextJavaLangObjectNull = (viewModelSinglepText) != (null);
                if (viewModelSinglepTextJavaLangObjectNull) {
                    viewModelSinglepText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors tvSinglep1's text into viewModel.singlep1Text, slot 3 and bit 0x8. The icon
     * ivSinglep1 depends on singlep1Value, slot 18.
     */
    private InverseBindingListener tvSinglep1TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singlep1Text.get()
            //         is viewModel.singlep1Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSinglep1);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null singlep1Text field is skipped just like a null model, and the view then holds
            // the only copy of the text.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singlep1Text
                androidx.databinding.ObservableField<java.lang.String> viewModelSinglep1Text = viewModel.singlep1Text;

                boolean viewModelSinglep1TextJavaLangObjectNull = (viewModelSinglep1Text) != (null);
                if (viewModelSinglep1TextJavaLangObjectNull) {
                    viewModelSinglep1Text.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvSinglep2's text into viewModel.singlep2Text, which is watched in slot 6 with bit
     * 0x40. The icon ivSinglep2 depends on singlep2Value, slot 9, and not on this text.
     */
    private InverseBindingListener tvSinglep2TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singlep2Text.get()
            //         is viewModel.singlep2Text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSinglep2);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Reading mViewModel once into a local keeps this check and the field access on the
            // same model object.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singlep2Text
                androidx.databinding.ObservableField<java.lang.String> viewModelSinglep2Text = viewModel.singlep2Text;

                boolean viewModelSinglep2TextJavaLangObjectNull = (viewModelSinglep2Text) != (null);
                if (viewModelSinglep2TextJavaLangObjectNull) {
                    viewModelSinglep2Text.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes tvSingleuser's text into viewModel.singleuserText, slot 8 and bit 0x100. The
     * ivSingleuser icon is driven by singleuserValue, slot 26, under mask 0x2c000000.
     */
    private InverseBindingListener tvSingleuserTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.singleuserText.get()
            //         is viewModel.singleuserText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSingleuser);
            // localize variables for thread safety
            // viewModel
            TestAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model bound, the change is dropped and the next pass that writes
            // tvSingleuser replaces the text.
            if (viewModelJavaLangObjectNull) {
                // viewModel.singleuserText
                androidx.databinding.ObservableField<java.lang.String> viewModelSingleuserText = viewModel.singleuserText;

                boolean viewModelSingleuserTextJavaLangObjectNull = (viewModelSingleuserText) != (null);
                if (viewModelSingleuserTextJavaLangObjectNull) {
                    viewModelSingleuserText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Builds the binding for a root view that is already inflated. mapBindings walks the view tree
     * with the include table and id map above and fills a 66-slot array, from which the private
     * constructor picks each view.
     */
    public ActivityTestAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and hands its views to the base class, whose inherited
     * fields, such as etDesc and ivMultip, the rest of this class reads and writes.
     */
    private ActivityTestAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of observable slots this binding can register. It matches the ids 0 to
        // 26 that onFieldChange handles and that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 27
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.zensalio.tuxun.databinding.AppCameraPhotoBinding) bindings[47]
            , (com.zensalio.tuxun.databinding.AppToolbarBinding) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[65]
            );
        // Clears the tag each bound view carried so that mapBindings could find it. The view
        // references are held by now, so the tags are no longer needed.
        this.etDesc.setTag(null);
        this.etOption.setTag(null);
        // Makes this binding the container of the included camera-photo and toolbar bindings
        // before any pass runs.
        setContainedBinding(this.cameraPhoto);
        setContainedBinding(this.toolbar);
        this.ivArea.setTag(null);
        this.ivCamera.setTag(null);
        this.ivDate.setTag(null);
        this.ivDesc.setTag(null);
        this.ivMulidept.setTag(null);
        this.ivMultideptuser.setTag(null);
        this.ivMultip.setTag(null);
        this.ivMultiuser.setTag(null);
        this.ivSingledept.setTag(null);
        this.ivSingledeptuser.setTag(null);
        this.ivSinglep.setTag(null);
        this.ivSinglep1.setTag(null);
        this.ivSinglep2.setTag(null);
        this.ivSingleuser.setTag(null);
        this.ivTime.setTag(null);
        this.llCameraPhoto.setTag(null);
        // The root layout is kept here rather than in the base class and is taken only from slot
        // 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlArea.setTag(null);
        this.rlCamera.setTag(null);
        this.rlDate.setTag(null);
        this.rlMulidept.setTag(null);
        this.rlMultideptuser.setTag(null);
        this.rlMultip.setTag(null);
        this.rlMultiuser.setTag(null);
        this.rlSingledept.setTag(null);
        this.rlSingledeptuser.setTag(null);
        this.rlSinglep.setTag(null);
        this.rlSinglep1.setTag(null);
        this.rlSinglep2.setTag(null);
        this.rlSingleuser.setTag(null);
        this.rlTime.setTag(null);
        this.tvArea.setTag(null);
        this.tvDate.setTag(null);
        this.tvMulidept.setTag(null);
        this.tvMultideptuser.setTag(null);
        this.tvMultip.setTag(null);
        this.tvMultiuser.setTag(null);
        this.tvSingledept.setTag(null);
        this.tvSingledeptuser.setTag(null);
        this.tvSinglep.setTag(null);
        this.tvSinglep1.setTag(null);
        this.tvSinglep2.setTag(null);
        this.tvSingleuser.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // thirteen text watchers. The all-ones initial value of mDirtyFlags is replaced here by
        // the single invalidateAll bit.
        invalidateAll();
    }

    /**
     * Sets only bit 29 rather than every bit. Each field block and each view write in
     * executeBindings tests a mask that includes 0x20000000, so this one bit redoes all of them,
     * including the watcher setup that runs on no other bit. The included bindings are invalidated
     * too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        // The lock matches the one used by executeBindings when it takes the flags, so an
        // assignment here cannot be lost between that read and the clear that follows it.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // The included bindings keep their own dirty state, so they have to be invalidated
        // separately from this binding's flags.
        toolbar.invalidateAll();
        cameraPhoto.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any of this binding's dirty bits is set or while either included binding
     * still has pending work. Only the read of mDirtyFlags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checking its own flags first avoids asking the included bindings when this binding
            // alone already needs a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (cameraPhoto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to one of the two typed setters. Any other id returns false,
     * so a caller can tell the variable does not belong to this layout. A value of the wrong type
     * for a matching id fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TestAddViewModel) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id changes no state and schedules no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 27, which every view-model block in executeBindings tests. The
     * next pass therefore re-reads every field of the new model and moves each slot's registration
     * from the old model's fields to the new ones. A null model makes each block register null,
     * dropping the old listeners, and gives the directly fed text views null text.
     */
    @Override
    public void setViewModel(@Nullable TestAddViewModel ViewModel) {
        // The field is assigned outside the lock, and only the dirty bit is set under it, as
        // executeBindings reads mViewModel after releasing its lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Lets anything observing this binding itself learn that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 28, which the outer mask of the field blocks leaves out. A pass triggered by this
     * alone skips every field read, reassigns the 29 click listeners and then runs the included
     * bindings.
     */
    @Override
    public void setItemClick(@Nullable android.view.View.OnClickListener itemClick) {
        this.mItemClick = itemClick;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.itemClick);
        // Calling requestRebind here means the listener change reaches the views on the next
        // scheduled pass, not at once.
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to both included bindings as well, so all three bindings use
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        cameraPhoto.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered in slot localFieldId notifies. Each case casts the
     * sender to that slot's type and sets its dirty bit, and a true result makes the caller
     * request a rebind. Slot numbers here must match the first argument of updateRegistration in
     * executeBindings, or a change would mark the wrong bit. Ids outside 0 to 26 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMultipValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMultipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMulideptValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSinglep1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSingledeptuserValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSingledeptText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSinglep2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                // Slots 7 and 10 are the two included bindings. Their handlers set bits 0x80 and
                // 0x400.
                return onCameraPhotoChanged((AppCameraPhotoBinding) object, fieldId);
            case 8 :
                return onChangeViewModelSingleuserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSinglep2Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onToolbarChanged((AppToolbarBinding) object, fieldId);
            case 11 :
                return onChangeViewModelSingledeptValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSinglepText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelMultiuserValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelSinglepValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelMultideptuserValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelSinglep1Value((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelMultideptuserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelOption((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelMultiuserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelSingledeptuserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelMulideptText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelSingleuserValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id with no case causes no rebind.
        return false;
    }

    /**
     * Only a whole-object change, BR._all, marks bit 0x80. The outer mask in executeBindings
     * excludes that bit, so the resulting pass recomputes none of this class's views and just
     * reaches executeBindingsOn(cameraPhoto).
     */
    private boolean onCameraPhotoChanged(AppCameraPhotoBinding CameraPhoto, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the camera-photo handler, with bit 0x400. A toolbar change skips every field block
     * here and only leads to executeBindingsOn(toolbar).
     */
    private boolean onToolbarChanged(AppToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An ObservableField reports its change through notifyChange, which uses BR._all, so that id
     * is the only one acted on. It sets bit 0x1, which the multipValue block and the ivMultip
     * drawable write both test. Any other id returns false and starts no rebind.
     */
    private boolean onChangeViewModelMultipValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMultipValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2 when multipText changes. On the next pass only tvMultip's text is refreshed,
     * and the ivMultip icon stays as it is.
     */
    private boolean onChangeViewModelMultipText(androidx.databinding.ObservableField<java.lang.String> ViewModelMultipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for mulideptValue. That bit leads to a new isEmpty test and possibly a
     * different drawable on ivMulidept.
     */
    private boolean onChangeViewModelMulideptValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMulideptValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 for singlep1Text, which refreshes tvSinglep1 on the next pass.
     */
    private boolean onChangeViewModelSinglep1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglep1Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 for singledeptuserValue, which re-runs the empty test that picks
     * ivSingledeptuser's drawable.
     */
    private boolean onChangeViewModelSingledeptuserValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSingledeptuserValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20 for singledeptText. The next pass copies that text into tvSingledept, whose
     * watcher then finds nothing to report because the text is equal.
     */
    private boolean onChangeViewModelSingledeptText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingledeptText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40 for singlep2Text, which refreshes tvSinglep2.
     */
    private boolean onChangeViewModelSinglep2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglep2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100 for singleuserText. Bit 0x80 between the neighbouring slots belongs to the
     * camera-photo include, which is why slot 8 maps to 0x100.
     */
    private boolean onChangeViewModelSingleuserText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleuserText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200 for singlep2Value, which drives ivSinglep2's drawable.
     */
    private boolean onChangeViewModelSinglep2Value(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglep2Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x800 for singledeptValue. Bit 0x400 is taken by the toolbar include, slot 10.
     */
    private boolean onChangeViewModelSingledeptValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSingledeptValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1000 for singlepText, which refreshes tvSinglep's text.
     */
    private boolean onChangeViewModelSinglepText(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglepText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2000 for time. The next pass reformats it and writes the result to tvTime.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4000 for area, which refreshes tvArea. This fires both for changes from the
     * model and for ones that came from tvArea through its watcher.
     */
    private boolean onChangeViewModelArea(androidx.databinding.ObservableField<java.lang.String> ViewModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8000 for multiuserValue, which chooses ivMultiuser's drawable.
     */
    private boolean onChangeViewModelMultiuserValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiuserValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10000 for singlepValue, which chooses ivSinglep's drawable.
     */
    private boolean onChangeViewModelSinglepValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglepValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20000 for multideptuserValue, which chooses ivMultideptuser's drawable.
     */
    private boolean onChangeViewModelMultideptuserValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMultideptuserValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40000 for singlep1Value, which chooses ivSinglep1's drawable.
     */
    private boolean onChangeViewModelSinglep1Value(androidx.databinding.ObservableField<java.lang.String> ViewModelSinglep1Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x80000 for multideptuserText, which refreshes tvMultideptuser.
     */
    private boolean onChangeViewModelMultideptuserText(androidx.databinding.ObservableField<java.lang.String> ViewModelMultideptuserText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100000 for option, which leads to a new setText on etOption.
     */
    private boolean onChangeViewModelOption(androidx.databinding.ObservableField<java.lang.String> ViewModelOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200000 for multiuserText, which refreshes tvMultiuser.
     */
    private boolean onChangeViewModelMultiuserText(androidx.databinding.ObservableField<java.lang.String> ViewModelMultiuserText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x400000 for desc. This single bit refreshes both etDesc's text and ivDesc's
     * drawable.
     */
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x800000 for date. The next pass reformats it into tvDate.
     */
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1000000 for singledeptuserText, which refreshes tvSingledeptuser.
     */
    private boolean onChangeViewModelSingledeptuserText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingledeptuserText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2000000 for mulideptText, which refreshes tvMulidept.
     */
    private boolean onChangeViewModelMulideptText(androidx.databinding.ObservableField<java.lang.String> ViewModelMulideptText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4000000 for singleuserValue, which chooses ivSingleuser's drawable. This is the
     * highest field bit, just below the viewModel bit 0x8000000.
     */
    private boolean onChangeViewModelSingleuserValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSingleuserValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and clears them under the lock, so a change that arrives while views
     * are being written sets fresh bits for another pass instead of being lost. The rest works
     * from that local copy in three stages. First each field whose mask matches is read and
     * registered, with its text or drawable stored in a local. Then the views are written under
     * the same masks, and finally the included bindings run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel and mItemClick once, so every block in this pass works from the same
        // model and listener even if a setter runs meanwhile.
        TestAddViewModel viewModel = mViewModel;
        android.view.View.OnClickListener itemClick = mItemClick;
        // Every computed value starts as null. A view is written only under the same mask as the
        // block that computes its value, so a skipped block's null never reaches a view.
        android.graphics.drawable.Drawable viewModelMultipValueDrawable = null;
        java.lang.String viewModelMultipTextGet = null;
        android.graphics.drawable.Drawable viewModelMulideptValueDrawable = null;
        java.lang.String viewModelSinglep1TextGet = null;
        android.graphics.drawable.Drawable viewModelSingledeptuserValueDrawable = null;
        java.lang.String viewModelSingledeptTextGet = null;
        java.lang.String viewModelSinglep2TextGet = null;
        java.lang.String viewModelSingleuserTextGet = null;
        android.graphics.drawable.Drawable viewModelSinglep2ValueDrawable = null;
        android.graphics.drawable.Drawable viewModelSingledeptValueDrawable = null;
        java.lang.String viewModelSinglepTextGet = null;
        java.lang.String viewModelTimeFormatted = null;
        java.lang.String viewModelAreaGet = null;
        android.graphics.drawable.Drawable viewModelMultiuserValueDrawable = null;
        android.graphics.drawable.Drawable viewModelSinglepValueDrawable = null;
        android.graphics.drawable.Drawable viewModelMultideptuserValueDrawable = null;
        android.graphics.drawable.Drawable viewModelSinglep1ValueDrawable = null;
        java.lang.String viewModelMultideptuserTextGet = null;
        java.lang.String viewModelOptionGet = null;
        java.lang.String viewModelMultiuserTextGet = null;
        java.lang.String viewModelDescGet = null;
        android.graphics.drawable.Drawable viewModelDescDrawable = null;
        java.lang.String viewModelDateFormatted = null;
        java.lang.String viewModelSingledeptuserTextGet = null;
        java.lang.String viewModelMulideptTextGet = null;
        android.graphics.drawable.Drawable viewModelSingleuserValueDrawable = null;

        // The mask 0x2ffffb7f covers bits 0 to 29 except 7 (camera-photo), 10 (toolbar) and 28
        // (itemClick). Example: after setItemClick alone the flags are 0x10000000, the AND is
        // zero, and every field read is skipped.
        if ((dirtyFlags & 0x2ffffb7fL) != 0) {

                // Every field block tests its own bit together with 0x8000000 (viewModel) and
                // 0x20000000 (invalidateAll). A new model or a full invalidation therefore
                // re-reads every field. Example: multipValue.set("x") leaves 0x1 dirty, so only
                // this block and the ivMultip write match.
                if ((dirtyFlags & 0x28000001L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultipValue = null;
                        if (viewModel != null) {
                            // read viewModel.multipValue
                            viewModelMultipValue = viewModel.multipValue;
                        }
                        // Makes slot 0 listen to this field, replacing whatever field the slot
                        // held before. With null it only drops the old listener, so a later set on
                        // the previous model's field no longer reaches this binding.
                        updateRegistration(0, viewModelMultipValue);

                        // read StringUtils.isEmpty(viewModel.multipValue.get())
                        boolean viewModelMultipValueIsEmpty = StringUtils.isEmpty((viewModelMultipValue != null) ? (viewModelMultipValue.get()) : (null));
                        // Records the branch taken in the local copy only, as bit 45 when the
                        // value is reported empty or bit 44 otherwise. These bits are never
                        // written back to mDirtyFlags. When the value is reported empty ivMultip
                        // gets ic_txsystem_right, and otherwise it gets ic_txsystem_cancel, loaded
                        // through ivMultip's context.
                        if((dirtyFlags & 0x28000001L) != 0) {
                            if(viewModelMultipValueIsEmpty) {
                                    dirtyFlags |= 0x200000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.multipValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelMultipValueDrawable = viewModelMultipValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultip.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultip.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // multipText is only read as a string for tvMultip. A null field or a null model
                // leaves the value null, which the later setText then writes to the view.
                if ((dirtyFlags & 0x28000002L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultipText = null;
                        if (viewModel != null) {
                            // read viewModel.multipText
                            viewModelMultipText = viewModel.multipText;
                        }
                        // Registering before reading means a set between this call and the next
                        // pass still marks bit 0x2.
                        updateRegistration(1, viewModelMultipText);

                        if (viewModelMultipText != null) {
                            // read viewModel.multipText.get()
                            viewModelMultipTextGet = viewModelMultipText.get();
                        }
                }
                // mulideptValue, slot 2, goes through the same empty test. Its branch is noted in
                // bit 31 (empty) or bit 30, and the drawable is loaded through ivMulidept's
                // context for ivMulidept.
                if ((dirtyFlags & 0x28000004L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMulideptValue = null;
                        if (viewModel != null) {
                            // read viewModel.mulideptValue
                            viewModelMulideptValue = viewModel.mulideptValue;
                        }
                        updateRegistration(2, viewModelMulideptValue);

                        // read StringUtils.isEmpty(viewModel.mulideptValue.get())
                        boolean viewModelMulideptValueIsEmpty = StringUtils.isEmpty((viewModelMulideptValue != null) ? (viewModelMulideptValue.get()) : (null));
                        if((dirtyFlags & 0x28000004L) != 0) {
                            if(viewModelMulideptValueIsEmpty) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.mulideptValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelMulideptValueDrawable = viewModelMulideptValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMulidept.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMulidept.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singlep1Text, slot 3, supplies only the text for tvSinglep1.
                if ((dirtyFlags & 0x28000008L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglep1Text = null;
                        if (viewModel != null) {
                            // read viewModel.singlep1Text
                            viewModelSinglep1Text = viewModel.singlep1Text;
                        }
                        updateRegistration(3, viewModelSinglep1Text);

                        if (viewModelSinglep1Text != null) {
                            // read viewModel.singlep1Text.get()
                            viewModelSinglep1TextGet = viewModelSinglep1Text.get();
                        }
                }
                // singledeptuserValue, slot 4, is tested for emptiness, with its branch in bit 35
                // or 34. The result picks between the same two drawables for ivSingledeptuser.
                if ((dirtyFlags & 0x28000010L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptuserValue = null;
                        if (viewModel != null) {
                            // read viewModel.singledeptuserValue
                            viewModelSingledeptuserValue = viewModel.singledeptuserValue;
                        }
                        updateRegistration(4, viewModelSingledeptuserValue);

                        // read StringUtils.isEmpty(viewModel.singledeptuserValue.get())
                        boolean viewModelSingledeptuserValueIsEmpty = StringUtils.isEmpty((viewModelSingledeptuserValue != null) ? (viewModelSingledeptuserValue.get()) : (null));
                        if((dirtyFlags & 0x28000010L) != 0) {
                            if(viewModelSingledeptuserValueIsEmpty) {
                                    dirtyFlags |= 0x800000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singledeptuserValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSingledeptuserValueDrawable = viewModelSingledeptuserValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingledeptuser.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingledeptuser.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singledeptText, slot 5, supplies the text for tvSingledept.
                if ((dirtyFlags & 0x28000020L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptText = null;
                        if (viewModel != null) {
                            // read viewModel.singledeptText
                            viewModelSingledeptText = viewModel.singledeptText;
                        }
                        updateRegistration(5, viewModelSingledeptText);

                        if (viewModelSingledeptText != null) {
                            // read viewModel.singledeptText.get()
                            viewModelSingledeptTextGet = viewModelSingledeptText.get();
                        }
                }
                // singlep2Text, slot 6, supplies the text for tvSinglep2.
                if ((dirtyFlags & 0x28000040L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglep2Text = null;
                        if (viewModel != null) {
                            // read viewModel.singlep2Text
                            viewModelSinglep2Text = viewModel.singlep2Text;
                        }
                        updateRegistration(6, viewModelSinglep2Text);

                        if (viewModelSinglep2Text != null) {
                            // read viewModel.singlep2Text.get()
                            viewModelSinglep2TextGet = viewModelSinglep2Text.get();
                        }
                }
                // singleuserText takes slot 8, since slot 7 belongs to the camera-photo include.
                // It supplies tvSingleuser's text.
                if ((dirtyFlags & 0x28000100L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingleuserText = null;
                        if (viewModel != null) {
                            // read viewModel.singleuserText
                            viewModelSingleuserText = viewModel.singleuserText;
                        }
                        updateRegistration(8, viewModelSingleuserText);

                        if (viewModelSingleuserText != null) {
                            // read viewModel.singleuserText.get()
                            viewModelSingleuserTextGet = viewModelSingleuserText.get();
                        }
                }
                // singlep2Value, slot 9, is tested for emptiness, with its branch in bit 47 or 46.
                // The result chooses ivSinglep2's drawable.
                if ((dirtyFlags & 0x28000200L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglep2Value = null;
                        if (viewModel != null) {
                            // read viewModel.singlep2Value
                            viewModelSinglep2Value = viewModel.singlep2Value;
                        }
                        updateRegistration(9, viewModelSinglep2Value);

                        // read StringUtils.isEmpty(viewModel.singlep2Value.get())
                        boolean viewModelSinglep2ValueIsEmpty = StringUtils.isEmpty((viewModelSinglep2Value != null) ? (viewModelSinglep2Value.get()) : (null));
                        if((dirtyFlags & 0x28000200L) != 0) {
                            if(viewModelSinglep2ValueIsEmpty) {
                                    dirtyFlags |= 0x800000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singlep2Value.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSinglep2ValueDrawable = viewModelSinglep2ValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep2.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep2.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singledeptValue takes slot 11, since slot 10 belongs to the toolbar include. It
                // is tested for emptiness, with its branch in bit 33 or 32, and decides
                // ivSingledept's drawable.
                if ((dirtyFlags & 0x28000800L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptValue = null;
                        if (viewModel != null) {
                            // read viewModel.singledeptValue
                            viewModelSingledeptValue = viewModel.singledeptValue;
                        }
                        updateRegistration(11, viewModelSingledeptValue);

                        // read StringUtils.isEmpty(viewModel.singledeptValue.get())
                        boolean viewModelSingledeptValueIsEmpty = StringUtils.isEmpty((viewModelSingledeptValue != null) ? (viewModelSingledeptValue.get()) : (null));
                        if((dirtyFlags & 0x28000800L) != 0) {
                            if(viewModelSingledeptValueIsEmpty) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singledeptValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSingledeptValueDrawable = viewModelSingledeptValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingledept.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingledept.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singlepText, slot 12, supplies tvSinglep's text.
                if ((dirtyFlags & 0x28001000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglepText = null;
                        if (viewModel != null) {
                            // read viewModel.singlepText
                            viewModelSinglepText = viewModel.singlepText;
                        }
                        updateRegistration(12, viewModelSinglepText);

                        if (viewModelSinglepText != null) {
                            // read viewModel.singlepText.get()
                            viewModelSinglepTextGet = viewModelSinglepText.get();
                        }
                }
                // Reads time in slot 13 and passes the raw string, together with two pattern
                // strings taken from resources, to DateFormatUtils.convertDateFormat. tvTime shows
                // only the converted result. tvTime has no watcher, so nothing typed or set there
                // flows back into time.
                if ((dirtyFlags & 0x28002000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.time;
                        }
                        updateRegistration(13, viewModelTime);

                        // read DateFormatUtils.convertDateFormat(viewModel.time.get(), @string/txSystem_yyyyMMddHHmm_tmp, @string/txSystem_yyyyMMddHHmm_target)
                        viewModelTimeFormatted = DateFormatUtils.convertDateFormat((viewModelTime != null) ? (viewModelTime.get()) : (null), tvTime.getResources().getString(R.string.txSystem_yyyyMMddHHmm_tmp), tvTime.getResources().getString(R.string.txSystem_yyyyMMddHHmm_target));
                }
                // area, slot 14, is read as plain text for tvArea. With tvArea's watcher it forms
                // a two-way pair.
                if ((dirtyFlags & 0x28004000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelArea = null;
                        if (viewModel != null) {
                            // read viewModel.area
                            viewModelArea = viewModel.area;
                        }
                        updateRegistration(14, viewModelArea);

                        if (viewModelArea != null) {
                            // read viewModel.area.get()
                            viewModelAreaGet = viewModelArea.get();
                        }
                }
                // multiuserValue, slot 15, is tested for emptiness, with its branch in bit 49 or
                // 48. The result picks ivMultiuser's drawable.
                if ((dirtyFlags & 0x28008000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultiuserValue = null;
                        if (viewModel != null) {
                            // read viewModel.multiuserValue
                            viewModelMultiuserValue = viewModel.multiuserValue;
                        }
                        updateRegistration(15, viewModelMultiuserValue);

                        // read StringUtils.isEmpty(viewModel.multiuserValue.get())
                        boolean viewModelMultiuserValueIsEmpty = StringUtils.isEmpty((viewModelMultiuserValue != null) ? (viewModelMultiuserValue.get()) : (null));
                        if((dirtyFlags & 0x28008000L) != 0) {
                            if(viewModelMultiuserValueIsEmpty) {
                                    dirtyFlags |= 0x2000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.multiuserValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelMultiuserValueDrawable = viewModelMultiuserValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultiuser.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultiuser.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singlepValue, slot 16, is tested for emptiness, with its branch in bit 37 or 36.
                // The result picks ivSinglep's drawable.
                if ((dirtyFlags & 0x28010000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglepValue = null;
                        if (viewModel != null) {
                            // read viewModel.singlepValue
                            viewModelSinglepValue = viewModel.singlepValue;
                        }
                        updateRegistration(16, viewModelSinglepValue);

                        // read StringUtils.isEmpty(viewModel.singlepValue.get())
                        boolean viewModelSinglepValueIsEmpty = StringUtils.isEmpty((viewModelSinglepValue != null) ? (viewModelSinglepValue.get()) : (null));
                        if((dirtyFlags & 0x28010000L) != 0) {
                            if(viewModelSinglepValueIsEmpty) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singlepValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSinglepValueDrawable = viewModelSinglepValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // multideptuserValue, slot 17, is tested for emptiness, with its branch in bit 41
                // or 40. The result picks ivMultideptuser's drawable.
                if ((dirtyFlags & 0x28020000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultideptuserValue = null;
                        if (viewModel != null) {
                            // read viewModel.multideptuserValue
                            viewModelMultideptuserValue = viewModel.multideptuserValue;
                        }
                        updateRegistration(17, viewModelMultideptuserValue);

                        // read StringUtils.isEmpty(viewModel.multideptuserValue.get())
                        boolean viewModelMultideptuserValueIsEmpty = StringUtils.isEmpty((viewModelMultideptuserValue != null) ? (viewModelMultideptuserValue.get()) : (null));
                        if((dirtyFlags & 0x28020000L) != 0) {
                            if(viewModelMultideptuserValueIsEmpty) {
                                    dirtyFlags |= 0x20000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.multideptuserValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelMultideptuserValueDrawable = viewModelMultideptuserValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultideptuser.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMultideptuser.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // singlep1Value, slot 18, is tested for emptiness, with its branch in bit 43 or
                // 42. The result picks ivSinglep1's drawable.
                if ((dirtyFlags & 0x28040000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSinglep1Value = null;
                        if (viewModel != null) {
                            // read viewModel.singlep1Value
                            viewModelSinglep1Value = viewModel.singlep1Value;
                        }
                        updateRegistration(18, viewModelSinglep1Value);

                        // read StringUtils.isEmpty(viewModel.singlep1Value.get())
                        boolean viewModelSinglep1ValueIsEmpty = StringUtils.isEmpty((viewModelSinglep1Value != null) ? (viewModelSinglep1Value.get()) : (null));
                        if((dirtyFlags & 0x28040000L) != 0) {
                            if(viewModelSinglep1ValueIsEmpty) {
                                    dirtyFlags |= 0x80000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singlep1Value.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSinglep1ValueDrawable = viewModelSinglep1ValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep1.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSinglep1.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // multideptuserText, slot 19, supplies tvMultideptuser's text.
                if ((dirtyFlags & 0x28080000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultideptuserText = null;
                        if (viewModel != null) {
                            // read viewModel.multideptuserText
                            viewModelMultideptuserText = viewModel.multideptuserText;
                        }
                        updateRegistration(19, viewModelMultideptuserText);

                        if (viewModelMultideptuserText != null) {
                            // read viewModel.multideptuserText.get()
                            viewModelMultideptuserTextGet = viewModelMultideptuserText.get();
                        }
                }
                // option, slot 20, supplies etOption's text. The value read here is what the
                // watcher compares against when the view writes back.
                if ((dirtyFlags & 0x28100000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelOption = null;
                        if (viewModel != null) {
                            // read viewModel.option
                            viewModelOption = viewModel.option;
                        }
                        updateRegistration(20, viewModelOption);

                        if (viewModelOption != null) {
                            // read viewModel.option.get()
                            viewModelOptionGet = viewModelOption.get();
                        }
                }
                // multiuserText, slot 21, supplies tvMultiuser's text.
                if ((dirtyFlags & 0x28200000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMultiuserText = null;
                        if (viewModel != null) {
                            // read viewModel.multiuserText
                            viewModelMultiuserText = viewModel.multiuserText;
                        }
                        updateRegistration(21, viewModelMultiuserText);

                        if (viewModelMultiuserText != null) {
                            // read viewModel.multiuserText.get()
                            viewModelMultiuserTextGet = viewModelMultiuserText.get();
                        }
                }
                // desc, slot 22, feeds two views. Its string goes to etDesc, and the empty test on
                // that same string, not a second get, chooses ivDesc's drawable, with the branch
                // in bit 39 or 38.
                if ((dirtyFlags & 0x28400000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelDesc = null;
                        if (viewModel != null) {
                            // read viewModel.desc
                            viewModelDesc = viewModel.desc;
                        }
                        updateRegistration(22, viewModelDesc);

                        if (viewModelDesc != null) {
                            // read viewModel.desc.get()
                            viewModelDescGet = viewModelDesc.get();
                        }

                        // read StringUtils.isEmpty(viewModel.desc.get())
                        boolean viewModelDescIsEmpty = StringUtils.isEmpty(viewModelDescGet);
                        if((dirtyFlags & 0x28400000L) != 0) {
                            if(viewModelDescIsEmpty) {
                                    dirtyFlags |= 0x8000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.desc.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelDescDrawable = viewModelDescIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDesc.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDesc.getContext(),R.drawable.ic_txsystem_cancel));
                }
                // date, slot 23, is converted with the second pair of pattern resources before it
                // reaches tvDate. Like tvTime, tvDate has no watcher, so the conversion runs only
                // one way.
                if ((dirtyFlags & 0x28800000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.date;
                        }
                        updateRegistration(23, viewModelDate);

                        // read DateFormatUtils.convertDateFormat(viewModel.date.get(), @string/txSystem_yyyyMMdd_tmp, @string/txSystem_yyyyMMdd_target)
                        viewModelDateFormatted = DateFormatUtils.convertDateFormat((viewModelDate != null) ? (viewModelDate.get()) : (null), tvDate.getResources().getString(R.string.txSystem_yyyyMMdd_tmp), tvDate.getResources().getString(R.string.txSystem_yyyyMMdd_target));
                }
                // The mask 0x29000000 is the field bit 0x1000000 plus the same two shared bits. It
                // only looks different because the field bit sits next to them. It covers
                // singledeptuserText, slot 24.
                if ((dirtyFlags & 0x29000000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingledeptuserText = null;
                        if (viewModel != null) {
                            // read viewModel.singledeptuserText
                            viewModelSingledeptuserText = viewModel.singledeptuserText;
                        }
                        updateRegistration(24, viewModelSingledeptuserText);

                        if (viewModelSingledeptuserText != null) {
                            // read viewModel.singledeptuserText.get()
                            viewModelSingledeptuserTextGet = viewModelSingledeptuserText.get();
                        }
                }
                // The mask 0x2a000000 is bit 0x2000000 plus the shared bits, for mulideptText,
                // slot 25.
                if ((dirtyFlags & 0x2a000000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMulideptText = null;
                        if (viewModel != null) {
                            // read viewModel.mulideptText
                            viewModelMulideptText = viewModel.mulideptText;
                        }
                        updateRegistration(25, viewModelMulideptText);

                        if (viewModelMulideptText != null) {
                            // read viewModel.mulideptText.get()
                            viewModelMulideptTextGet = viewModelMulideptText.get();
                        }
                }
                // The mask 0x2c000000 is bit 0x4000000 plus the shared bits, for singleuserValue,
                // slot 26. The branch goes to bit 51 or 50 and decides ivSingleuser's drawable.
                if ((dirtyFlags & 0x2c000000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelSingleuserValue = null;
                        if (viewModel != null) {
                            // read viewModel.singleuserValue
                            viewModelSingleuserValue = viewModel.singleuserValue;
                        }
                        updateRegistration(26, viewModelSingleuserValue);

                        // read StringUtils.isEmpty(viewModel.singleuserValue.get())
                        boolean viewModelSingleuserValueIsEmpty = StringUtils.isEmpty((viewModelSingleuserValue != null) ? (viewModelSingleuserValue.get()) : (null));
                        if((dirtyFlags & 0x2c000000L) != 0) {
                            if(viewModelSingleuserValueIsEmpty) {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.singleuserValue.get()) ? @drawable/ic_txsystem_right : @drawable/ic_txsystem_cancel
                        viewModelSingleuserValueDrawable = viewModelSingleuserValueIsEmpty ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingleuser.getContext(),R.drawable.ic_txsystem_right)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSingleuser.getContext(),R.drawable.ic_txsystem_cancel));
                }
        }
        // Keeps only bits 28 and 29. Click listeners are reassigned when itemClick changes or on a
        // full invalidation, but not when the view model changes.
        long dirtyFlagsAndInt0x3n = dirtyFlags & 0x30000000L;

        // etDesc is written here as well as read back by etDescTextAttrChanged. When text the user typed
        // returns through the view model, it arrives at this setText;
        // TextViewBindingAdapter.setText leaves the view alone if the text is unchanged, so no
        // second change event follows.
        if ((dirtyFlags & 0x28400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, viewModelDescGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDesc, viewModelDescDrawable);
        }
        // Watchers are attached only when the invalidateAll bit is set, which happens on the first
        // pass after construction. A later setViewModel does not attach them again. That is enough
        // because each listener reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x20000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOption, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOptionTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvArea, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAreaTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMulidept, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMulideptTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMultideptuser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMultideptuserTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMultip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMultipTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMultiuser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMultiuserTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSingledept, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSingledeptTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSingledeptuser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSingledeptuserTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSinglep, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSinglepTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSinglep1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSinglep1TextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSinglep2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSinglep2TextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSingleuser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSingleuserTextAttrChanged);
        }
        // etOption's watcher is already attached at this point, so a text that differs from what
        // the view shows triggers etOptionTextAttrChanged and writes the same string back into
        // option.
        if ((dirtyFlags & 0x28100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOption, viewModelOptionGet);
        }
        // The 29 views here, 15 icons and 14 rows, all receive the same itemClick. The listener
        // gets the clicked view and has to tell them apart from it. A null itemClick is passed
        // through to every view.
        if ((dirtyFlagsAndInt0x3n) != 0) {
            this.ivArea.setOnClickListener(itemClick);
            this.ivCamera.setOnClickListener(itemClick);
            this.ivDate.setOnClickListener(itemClick);
            this.ivDesc.setOnClickListener(itemClick);
            this.ivMulidept.setOnClickListener(itemClick);
            this.ivMultideptuser.setOnClickListener(itemClick);
            this.ivMultip.setOnClickListener(itemClick);
            this.ivMultiuser.setOnClickListener(itemClick);
            this.ivSingledept.setOnClickListener(itemClick);
            this.ivSingledeptuser.setOnClickListener(itemClick);
            this.ivSinglep.setOnClickListener(itemClick);
            this.ivSinglep1.setOnClickListener(itemClick);
            this.ivSinglep2.setOnClickListener(itemClick);
            this.ivSingleuser.setOnClickListener(itemClick);
            this.ivTime.setOnClickListener(itemClick);
            this.rlArea.setOnClickListener(itemClick);
            this.rlCamera.setOnClickListener(itemClick);
            this.rlDate.setOnClickListener(itemClick);
            this.rlMulidept.setOnClickListener(itemClick);
            this.rlMultideptuser.setOnClickListener(itemClick);
            this.rlMultip.setOnClickListener(itemClick);
            this.rlMultiuser.setOnClickListener(itemClick);
            this.rlSingledept.setOnClickListener(itemClick);
            this.rlSingledeptuser.setOnClickListener(itemClick);
            this.rlSinglep.setOnClickListener(itemClick);
            this.rlSinglep1.setOnClickListener(itemClick);
            this.rlSinglep2.setOnClickListener(itemClick);
            this.rlSingleuser.setOnClickListener(itemClick);
            this.rlTime.setOnClickListener(itemClick);
        }
        // Each icon's drawable is written under exactly the mask of the block that computed it.
        // ivArea, ivCamera, ivDate and ivTime receive only click listeners here, and no drawable.
        if ((dirtyFlags & 0x28000004L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMulidept, viewModelMulideptValueDrawable);
        }
        if ((dirtyFlags & 0x28020000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMultideptuser, viewModelMultideptuserValueDrawable);
        }
        if ((dirtyFlags & 0x28000001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMultip, viewModelMultipValueDrawable);
        }
        if ((dirtyFlags & 0x28008000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMultiuser, viewModelMultiuserValueDrawable);
        }
        if ((dirtyFlags & 0x28000800L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSingledept, viewModelSingledeptValueDrawable);
        }
        if ((dirtyFlags & 0x28000010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSingledeptuser, viewModelSingledeptuserValueDrawable);
        }
        if ((dirtyFlags & 0x28010000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSinglep, viewModelSinglepValueDrawable);
        }
        if ((dirtyFlags & 0x28040000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSinglep1, viewModelSinglep1ValueDrawable);
        }
        if ((dirtyFlags & 0x28000200L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSinglep2, viewModelSinglep2ValueDrawable);
        }
        // ivSingleuser is tested with mask 0x2c000000 to match its block, because its field bit
        // sits right below the viewModel bit.
        if ((dirtyFlags & 0x2c000000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSingleuser, viewModelSingleuserValueDrawable);
        }
        // tvArea and the ten text views that follow each have a watcher. A setText that actually
        // changes the text fires its listener, which stores the same string back into the field,
        // and the next pass stops because the text matches.
        if ((dirtyFlags & 0x28004000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAreaGet);
        }
        // Shows the converted date. Under invalidateAll or a new model this runs with whatever
        // convertDateFormat returns for a null input when date is missing.
        if ((dirtyFlags & 0x28800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateFormatted);
        }
        if ((dirtyFlags & 0x2a000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMulidept, viewModelMulideptTextGet);
        }
        if ((dirtyFlags & 0x28080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMultideptuser, viewModelMultideptuserTextGet);
        }
        if ((dirtyFlags & 0x28000002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMultip, viewModelMultipTextGet);
        }
        if ((dirtyFlags & 0x28200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMultiuser, viewModelMultiuserTextGet);
        }
        if ((dirtyFlags & 0x28000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingledept, viewModelSingledeptTextGet);
        }
        if ((dirtyFlags & 0x29000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingledeptuser, viewModelSingledeptuserTextGet);
        }
        if ((dirtyFlags & 0x28001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSinglep, viewModelSinglepTextGet);
        }
        if ((dirtyFlags & 0x28000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSinglep1, viewModelSinglep1TextGet);
        }
        if ((dirtyFlags & 0x28000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSinglep2, viewModelSinglep2TextGet);
        }
        if ((dirtyFlags & 0x28000100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingleuser, viewModelSingleuserTextGet);
        }
        // Shows the converted time. As with tvDate, no value typed into tvTime is copied back.
        if ((dirtyFlags & 0x28002000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeFormatted);
        }
        // The included bindings run after this binding's own views on every pass, even one
        // triggered only by their own change bits, 0x80 and 0x400.
        executeBindingsOn(toolbar);
        executeBindingsOn(cameraPhoto);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.multipValue
        flag 1 (0x2L): viewModel.multipText
        flag 2 (0x4L): viewModel.mulideptValue
        flag 3 (0x8L): viewModel.singlep1Text
        flag 4 (0x10L): viewModel.singledeptuserValue
        flag 5 (0x20L): viewModel.singledeptText
        flag 6 (0x40L): viewModel.singlep2Text
        flag 7 (0x80L): cameraPhoto
        flag 8 (0x100L): viewModel.singleuserText
        flag 9 (0x200L): viewModel.singlep2Value
        flag 10 (0x400L): toolbar
        flag 11 (0x800L): viewModel.singledeptValue
        flag 12 (0x1000L): viewModel.singlepText
        flag 13 (0x2000L): viewModel.time
        flag 14 (0x4000L): viewModel.area
        flag 15 (0x8000L): viewModel.multiuserValue
        flag 16 (0x10000L): viewModel.singlepValue
        flag 17 (0x20000L): viewModel.multideptuserValue
        flag 18 (0x40000L): viewModel.singlep1Value
        flag 19 (0x80000L): viewModel.multideptuserText
        flag 20 (0x100000L): viewModel.option
        flag 21 (0x200000L): viewModel.multiuserText
        flag 22 (0x400000L): viewModel.desc
        flag 23 (0x800000L): viewModel.date
        flag 24 (0x1000000L): viewModel.singledeptuserText
        flag 25 (0x2000000L): viewModel.mulideptText
        flag 26 (0x4000000L): viewModel.singleuserValue
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): itemClick
        flag 29 (0x20000000L): invalidateAll
        flag 30 (0x40000000L): !StringUtils.isEmpty(viewModel.mulideptValue.get())
        flag 31 (0x80000000L): StringUtils.isEmpty(viewModel.mulideptValue.get())
        flag 32 (0x100000000L): !StringUtils.isEmpty(viewModel.singledeptValue.get())
        flag 33 (0x200000000L): StringUtils.isEmpty(viewModel.singledeptValue.get())
        flag 34 (0x400000000L): !StringUtils.isEmpty(viewModel.singledeptuserValue.get())
        flag 35 (0x800000000L): StringUtils.isEmpty(viewModel.singledeptuserValue.get())
        flag 36 (0x1000000000L): !StringUtils.isEmpty(viewModel.singlepValue.get())
        flag 37 (0x2000000000L): StringUtils.isEmpty(viewModel.singlepValue.get())
        flag 38 (0x4000000000L): !StringUtils.isEmpty(viewModel.desc.get())
        flag 39 (0x8000000000L): StringUtils.isEmpty(viewModel.desc.get())
        flag 40 (0x10000000000L): !StringUtils.isEmpty(viewModel.multideptuserValue.get())
        flag 41 (0x20000000000L): StringUtils.isEmpty(viewModel.multideptuserValue.get())
        flag 42 (0x40000000000L): !StringUtils.isEmpty(viewModel.singlep1Value.get())
        flag 43 (0x80000000000L): StringUtils.isEmpty(viewModel.singlep1Value.get())
        flag 44 (0x100000000000L): !StringUtils.isEmpty(viewModel.multipValue.get())
        flag 45 (0x200000000000L): StringUtils.isEmpty(viewModel.multipValue.get())
        flag 46 (0x400000000000L): !StringUtils.isEmpty(viewModel.singlep2Value.get())
        flag 47 (0x800000000000L): StringUtils.isEmpty(viewModel.singlep2Value.get())
        flag 48 (0x1000000000000L): !StringUtils.isEmpty(viewModel.multiuserValue.get())
        flag 49 (0x2000000000000L): StringUtils.isEmpty(viewModel.multiuserValue.get())
        flag 50 (0x4000000000000L): !StringUtils.isEmpty(viewModel.singleuserValue.get())
        flag 51 (0x8000000000000L): StringUtils.isEmpty(viewModel.singleuserValue.get())
    flag mapping end*/
}
