/*
 * Covers the add form's wheel and date pickers, its required-field checks, the tree picker and the
 * result-based pickers, submission, and photo picking. Setup starts a BackendServer, points
 * AppConfig at it and signs in u001. It saves the params from the stubs params.json through
 * ParamSyncer before the activity is built, so the pickers have options to offer. The helpers open
 * a row's picker dialog and gather its NumberPicker wheels, turn a wheel by one item, press save
 * in the options menu and confirm the latest AlertDialog. Each helper idles the main looper so
 * posted work finishes before the asserts run.
 */
package com.zensalio.tuxun.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.PicassoProvider;
import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.common.camera.MultiImageSelectorActivity;
import com.zensalio.txsystem.common.select.SelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.sync.ParamSyncer;
import config.AppConfig;
import server.BackendServer;
import testing.MainLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The add form, with the synced params and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestAddActivityTest {
    private BackendServer server;
    private TestAddActivity form;

    @Before
    public void openForm() throws Exception {
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
        AppConfig.UserInfo.userUuid = "u001";
        // The params are saved before the form is built because the pickers' options come from
        // them, as the four values on the first wheel show.
        new ParamSyncer().save(JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/server/data/params.json")), "UTF-8"), ParamBean.class));
        Robolectric.setupContentProvider(PicassoProvider.class);
        form = Robolectric.buildActivity(TestAddActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Opens the row's picker and gives its wheels. */
    private List<NumberPicker> open(int row) {
        form.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered from the latest dialog's decor view in child order, and the tests
        // rely on that order: index 0 is the first level, 1 the second, and so on.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }

    /**
     * Walks the tree depth first. A NumberPicker is added but not descended into, so its own child
     * views are never searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Turns the wheel on by one item, as a drag does. */
    private static void turn(NumberPicker wheel) {
        // A NumberPicker shows three items at a time, so scrolling by a third of its height moves
        // the selection by one item.
        wheel.scrollBy(0, -wheel.getHeight() / 3);
    }

    private void save() {
        shadowOf(form).clickMenuItem(R.id.item_common_save);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the positive button of the latest dialog, so it must only be called while that dialog
     * is an appcompat AlertDialog.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wheelPickersFillTheirRowsAndTheClearIconEmptiesThem() {
        // Confirming without turning keeps the first value, which is written to tv_singlep.
        // Clicking the iv_singlep icon then empties the row.
        assertEquals(4, open(R.id.rl_singlep).get(0).getDisplayedValues().length); // the synced X20 params
        ok();
        assertEquals("重大风险", text(R.id.tv_singlep));
        form.findViewById(R.id.iv_singlep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.tv_singlep));

        // The wheels cascade: turning wheel 0 refills wheel 1 with three values, and turning wheel
        // 1 selects the second of them, which is what confirming writes.
        List<NumberPicker> wheels = open(R.id.rl_singlep1);
        turn(wheels.get(0));
        assertEquals("[重大风险, 较大风险, 一般风险]", Arrays.toString(wheels.get(1).getDisplayedValues()));
        turn(wheels.get(1));
        ok();
        assertEquals("较大风险", text(R.id.tv_singlep1));

        // The area picker has three levels. After wheels 0 and 1 are turned, wheel 2 lists two
        // entries, and confirming keeps the first.
        wheels = open(R.id.rl_area);
        turn(wheels.get(0));
        turn(wheels.get(1));
        assertEquals("[锡山区, 梁溪区]", Arrays.toString(wheels.get(2).getDisplayedValues()));
        ok();
        assertEquals("锡山区", text(R.id.tv_area));
    }

    @Test
    public void datesAreWrittenInTheirPatternsAndKeepToTheMonth() {
        form.findViewById(R.id.rl_date).performClick(); // today
        shadowOf(Looper.getMainLooper()).idle();
        ok();
        // The expected text is today's date formatted the same way, so the assertion fails if the
        // day changes between the two readings.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()), text(R.id.tv_date));

        form.findViewById(R.id.iv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ok();
        List<NumberPicker> wheels = open(R.id.rl_time);
        // The five wheels are year, month, day, hour and minute. They are set to 2026, January,
        // day 31, 15 and 30, and turning the month on then clamps the day from 31 to 28.
        assertEquals(5, wheels.size());
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(31);
        wheels.get(3).setValue(15);
        wheels.get(4).setValue(30);
        turn(wheels.get(1)); // February has 28 days in 2026
        ok();
        assertEquals("2026-02-28 15:30", text(R.id.tv_time));
    }

    @Test
    public void saveChecksTheRequiredFieldsThenPosts() throws Exception {
        ShadowActivity shadow = shadowOf(form);
        // On an empty form, save stops at the first missing required field and toasts its name.
        // After et_option and the first wheel row are filled, the toast names the next field, so
        // the checks run in a fixed order.
        save();
        assertEquals("其他说明不能为空！", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.et_option)).setText("无");
        open(R.id.rl_singlep);
        ok();
        save();
        assertEquals("多级滚轮参数单选不能为空！", ShadowToast.getTextOfLatestToast());
        open(R.id.rl_singlep1);
        ok();
        form.findViewById(R.id.rl_singlep2).performClick(); // the tree picker, ticked and confirmed
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Every row whose views contain the label text gets its check box ticked. The toolbar's ok
        // action then sets the picker's result, and receiveResult hands it back to the form's
        // pending request.
        ViewGroup list = picker.findViewById(R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> named = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(named, "风险等级", View.FIND_VIEWS_WITH_TEXT);
            if (!named.isEmpty()) {
                list.getChildAt(i).findViewById(R.id.check_box).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_common_ok, 0);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("风险等级", text(R.id.tv_singlep2));
        // Request codes 1001 to 1003 map in order onto the results array. For example, code 1002
        // must put 名1002 in tv_singledeptuser, which is results[1].
        int[] results = {R.id.tv_multip, R.id.tv_singledeptuser, R.id.tv_multideptuser};
        for (int code = 1001; code <= 1003; code++) {
            Intent picked = new Intent().putExtra("select_codes", "c" + code).putExtra("select_names", "名" + code)
                    .putExtra("select_codes2", "d" + code);
            shadow.callOnActivityResult(code, Activity.RESULT_OK, picked);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("名" + code, text(results[code - 1001]));
        }

        // A server that is started and stopped at once gives a base URL with nothing listening.
        // The save must then fail with the service-error toast and leave the form open.
        BackendServer gone = new BackendServer(Paths.get("stubs/server/data"), 0);
        gone.stop();
        AppConfig.setHost(gone.baseUrl());
        save();
        MainLooper.runUntil("the failure", () -> form.getString(R.string.txSystem_common_serviceError).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // With the host pointed back at the live server, the same save finishes the form, and the
        // server records a submission carrying the signed-in userUuid.
        AppConfig.setHost(server.baseUrl());
        save();
        MainLooper.runUntil("the submission", () -> form.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u001", server.submitted.get(0).get("userUuid"));
    }

    @Test
    public void aPickedPhotoAppearsInTheGrid() throws Exception {
        GridLayout grid = form.findViewById(R.id.gl_photo);
        // The grid starts with only the camera cell, and tapping it opens the image selector for
        // result with a limit of nine.
        grid.getChildAt(0).performClick(); // the camera cell
        ShadowActivity.IntentForResult selector = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        assertEquals(9, selector.intent.getIntExtra("max_select_count", 0));

        File photo = File.createTempFile("photo", ".png");
        // The temporary file's path goes back as the single select_result entry, and the grid
        // grows from one cell to two.
        shadowOf(form).receiveResult(selector.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, grid.getChildCount());
        assertTrue(grid.getChildAt(1).hasOnClickListeners()); // the camera cell stays last
    }
}
