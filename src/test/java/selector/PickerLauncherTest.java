/*
 * Drives the SelectActivity pickers that PickerLauncher starts for result from a host
 * AppCompatActivity. Before each test, departments, users and params read from the JSON files
 * under "stubs/server/data" are parsed with ResultParser and saved through SyncServiceImpl. Each
 * test calls a launcher, takes the queued intent-for-result, checks its request code and builds
 * SelectActivity from it. It then acts through helpers that find list rows, check boxes,
 * breadcrumb entries and chips by their text, tap OK in the toolbar menu, and read the result's
 * comma-separated codes and values into a map. The assertions cover what is checked, enabled,
 * chipped and returned.
 */
package selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.ParamBean;
import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.select.SelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.service.SyncServiceImpl;
import json.ResultParser;
import params.RequestParams;

/** The eight tree pickers, started by the launcher over the store the base-data sync fills. */
@RunWith(RobolectricTestRunner.class)
public class PickerLauncherTest {
    /**
     * The activity the launcher starts pickers from; their intents are read back from its shadow.
     */
    private AppCompatActivity host;

    @Before
    public void syncBaseData() throws Exception {
        // What the server sends, stored the way the sync stores it.
        SyncServiceImpl sync = new SyncServiceImpl();
        sync.saveDepartments(ResultParser.parse(served("depts.json"), SysDepartMentBean.class));
        sync.saveUsers(ResultParser.parse(served("users.json"), SysUserBean.class));
        sync.saveParams(ResultParser.parse(served("params.json"), ParamBean.class));
        // The host is built only after the store is filled.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static String served(String file) throws Exception {
        // Read as UTF-8 from a path relative to the working directory.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), StandardCharsets.UTF_8);
    }

    private SelectActivity picker(int requestCode) {
        // Each call takes the next queued start, so each launch in a test is followed by its own
        // picker() call.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, started.intent).setup().get();
        // Lets the picker's posted work, such as filling its list, run before the test looks at
        // rows.
        idle();
        return picker;
    }

    private static void idle() {
        // Runs what falls due within 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View in, String text) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matches when its text contains the searched text, ignoring case; the first
        // match is returned, or null if none.
        in.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The list row showing text. */
    private static View row(Activity picker, String text) {
        // Searches only rows laid out as children of the list; when no row shows the text, null
        // comes back and the helpers that use it throw NullPointerException.
        ViewGroup list = picker.findViewById(R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static CheckBox box(Activity picker, String text) {
        return row(picker, text).findViewById(R.id.check_box);
    }

    private static void tick(Activity picker, String text) {
        // Clicks the row's box, then idles so the list and chips show the change.
        box(picker, text).performClick();
        idle();
    }

    /** Goes down into the row's level through the row's view drillId. */
    private static void open(Activity picker, String text, int drillId) {
        // Each picker drills in through a different view of its row, so the caller names it:
        // text_view, label, title_view, container or root_layout.
        row(picker, text).findViewById(drillId).performClick();
        idle();
    }

    private static void crumb(Activity picker, String text) {
        // Clicking a breadcrumb entry in tree_navi goes back to that level.
        find(picker.findViewById(R.id.tree_navi), text).performClick();
        idle();
    }

    private static Set<String> chips(Activity picker) {
        // Chip texts as a set, so order does not matter.
        ViewGroup group = picker.findViewById(R.id.cg);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((TextView) group.getChildAt(i).findViewById(R.id.chip_text)).getText().toString());
        }
        return names;
    }

    private static void closeChip(Activity picker, String text) {
        // Closes only the first chip showing the text.
        ViewGroup group = picker.findViewById(R.id.cg);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (find(group.getChildAt(i), text) != null) {
                group.getChildAt(i).findViewById(R.id.chip_close).performClick();
                break;
            }
        }
        idle();
    }

    /** Taps OK, which works only while it is enabled. */
    private static boolean ok(Activity picker) {
        // performIdentifierAction reports whether the item was handled, so a disabled OK gives
        // false and the picker does not finish.
        return ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_common_ok, 0);
    }

    /** The result's codes, each with its entry of the extra key. */
    private static Map<String, String> result(Activity picker, String key) {
        // The picker must have set RESULT_OK and be finishing before its result is read.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        // Codes and values are paired by index: "0101,0300" with "粉尘监测组,综合办公室" gives {0101=粉尘监测组,
        // 0300=综合办公室}.
        String[] codes = data.getStringExtra("select_codes").split(",");
        String[] values = data.getStringExtra(key).split(",");
        Map<String, String> byCode = new TreeMap<>();
        for (int i = 0; i < codes.length; i++) {
            byCode.put(codes[i], values[i]);
        }
        return byCode;
    }

    @Test
    public void multiDeptPickerDrillsDownAndBackAndReturnsTheTickedWithThePreviousOnes() {
        // Root "0" named "演示机构", request code 1005, with one prior pick: code "0300", name
        // "综合办公室". With false, a department that has sub-departments cannot be ticked; tests
        // passing true below can tick such parents.
        PickerLauncher.startDeptMultiSelect(host, 1005, false, "0", "演示机构", "0300", "综合办公室");
        SelectActivity picker = picker(1005);
        // The prior pick starts ticked and as a chip.
        assertTrue(box(picker, "综合办公室").isChecked());
        assertEquals(Set.of("综合办公室"), chips(picker));
        assertFalse(box(picker, "安全生产部").isEnabled()); // a department with sub-departments

        open(picker, "安全生产部", R.id.text_view);
        tick(picker, "粉尘监测组");
        assertEquals(Set.of("综合办公室", "粉尘监测组"), chips(picker));
        // Going back to the root keeps the tick made there before drilling down.
        crumb(picker, "演示机构");
        assertTrue(box(picker, "综合办公室").isChecked());

        assertTrue(ok(picker));
        // The result holds the prior pick together with the one from the level below.
        assertEquals(Map.of("0101", "粉尘监测组", "0300", "综合办公室"), result(picker, "select_names"));
    }

    @Test
    public void closingAChipFreesItsRowAndLeavesOtherLevelsAlone() {
        // No prior picks, so OK starts disabled.
        PickerLauncher.startDeptMultiSelect(host, 1005, false, "0", "演示机构", null, null);
        SelectActivity picker = picker(1005);
        assertFalse(ok(picker));
        tick(picker, "综合办公室");
        // In this picker a ticked box is disabled, so closing its chip is the only way to untick
        // it.
        assertFalse(box(picker, "综合办公室").isEnabled());
        closeChip(picker, "综合办公室");
        assertFalse(box(picker, "综合办公室").isChecked());
        assertTrue(box(picker, "综合办公室").isEnabled());

        tick(picker, "综合办公室");
        open(picker, "设备管理部", R.id.text_view);
        // The chip can be closed from a level where its row is not shown; this level's rows must
        // stay unticked.
        closeChip(picker, "综合办公室"); // its row is not on this level
        assertEquals(Set.of(), chips(picker));
        assertFalse(box(picker, "除尘设备班").isChecked());
        assertFalse(ok(picker));
    }

    @Test
    public void singleDeptPickerAllowsOneDepartment() {
        PickerLauncher.startDeptSingleSelect(host, 1004, false, "0", "演示机构");
        SelectActivity picker = picker(1004);
        open(picker, "安全生产部", R.id.label);
        tick(picker, "隐患排查组");
        // Once one department is ticked, the others are disabled.
        assertFalse(box(picker, "粉尘监测组").isEnabled());

        assertTrue(ok(picker));
        assertEquals(Map.of("0102", "隐患排查组"), result(picker, "select_names"));
    }

    /** Ticks picked, opens the level below opened: its row below is disabled, and OK gives picked alone. */
    private void pickThenOpen(SelectActivity picker, String picked, String opened, int drillId, String below, String code) {
        tick(picker, picked);
        open(picker, opened, drillId);
        assertFalse(box(picker, below).isEnabled());
        assertTrue(ok(picker));
        assertEquals(Map.of(code, picked), result(picker, "select_names"));
    }

    @Test
    public void singlePickersKeepTheirPickWhenOpeningALevelBelow() {
        PickerLauncher.startDeptSingleSelect(host, 1004, true, "0", "演示机构");
        // Parents are selectable here, so the parent itself is picked before its level is opened.
        pickThenOpen(picker(1004), "安全生产部", "安全生产部", R.id.label, "粉尘监测组", "0100");
        // Param picker over root code "X", with parents selectable.
        PickerLauncher.startStaffSingleSelect(host, 1000, true, "X");
        pickThenOpen(picker(1000), "风险等级", "风险等级", R.id.title_view, "重大风险", "X20");
        PickerLauncher.startDeptUserSingleSelect(host, 1002, "0", "演示机构");
        SelectActivity users = picker(1002);
        // The dept-user picker first opens a department, picks a user there, then opens a
        // sub-department whose user must be disabled.
        open(users, "设备管理部", R.id.container);
        pickThenOpen(users, "赵磊", "除尘设备班", R.id.container, "周敏", "u005");
    }

    /** Ticks picked, opens the level below opened and closes picked's chip there: the row below is free. */
    private void pickOpenThenClose(SelectActivity picker, String picked, String opened, int drillId, String below) {
        tick(picker, picked);
        open(picker, opened, drillId);
        closeChip(picker, picked);
        assertTrue(box(picker, below).isEnabled());
        assertFalse(box(picker, below).isChecked());
        // With the only pick gone, OK is disabled again.
        assertFalse(ok(picker));
    }

    @Test
    public void singlePickersFreeTheLevelBelowWhenTheirPickIsClosedThere() {
        PickerLauncher.startDeptSingleSelect(host, 1004, true, "0", "演示机构");
        pickOpenThenClose(picker(1004), "安全生产部", "安全生产部", R.id.label, "粉尘监测组");
        PickerLauncher.startStaffSingleSelect(host, 1000, true, "X");
        pickOpenThenClose(picker(1000), "风险等级", "风险等级", R.id.title_view, "重大风险");
        PickerLauncher.startDeptUserSingleSelect(host, 1002, "0", "演示机构");
        SelectActivity users = picker(1002);
        open(users, "设备管理部", R.id.container);
        pickOpenThenClose(users, "赵磊", "除尘设备班", R.id.container, "周敏");
    }

    @Test
    public void multiPickersFreeAClosedPickAndLeaveTheLevelBelowAlone() {
        // With false only leaves are tickable; closing a leaf's chip re-enables its box.
        PickerLauncher.startStaffMultiSelect(host, 1001, false, "X", null, null);
        SelectActivity leaves = picker(1001);
        open(leaves, "风险等级", R.id.text_view);
        tick(leaves, "重大风险");
        closeChip(leaves, "重大风险");
        assertTrue(box(leaves, "重大风险").isEnabled());

        // With true a parent such as 检查类型 can be ticked, and a leaf below another parent can be
        // ticked too.
        PickerLauncher.startStaffMultiSelect(host, 1001, true, "X", null, null);
        SelectActivity params = picker(1001);
        tick(params, "检查类型");
        open(params, "粉尘类别", R.id.text_view);
        tick(params, "粮食粉尘");
        closeChip(params, "检查类型"); // its row was third above, as 粮食粉尘 is here
        assertTrue(box(params, "粮食粉尘").isChecked());

        // No prior users, names or departments.
        PickerLauncher.startDeptUserMultiSelect(host, 1003, "0", "演示机构", null, null, null);
        SelectActivity users = picker(1003);
        open(users, "安全生产部", R.id.root_layout);
        tick(users, "张伟");
        open(users, "粉尘监测组", R.id.root_layout);
        closeChip(users, "张伟");
        // Closing the chip from a lower level removes the only pick.
        assertEquals(Set.of(), chips(users));
    }

    @Test
    public void deptUserPickersOpenADepartmentWithNothingInIt() {
        // Saving an empty user list leaves every department without users; opening such
        // departments must still work and extend the breadcrumb.
        new SyncServiceImpl().saveUsers(new ArrayList<>());
        PickerLauncher.startDeptUserMultiSelect(host, 1003, "0", "演示机构", null, null, null);
        SelectActivity multi = picker(1003);
        open(multi, "设备管理部", R.id.root_layout);
        open(multi, "除尘设备班", R.id.root_layout);
        assertNotNull(find(multi.findViewById(R.id.tree_navi), "除尘设备班"));
        PickerLauncher.startDeptUserSingleSelect(host, 1002, "0", "演示机构");
        SelectActivity single = picker(1002);
        open(single, "设备管理部", R.id.container);
        open(single, "除尘设备班", R.id.container);
        assertNotNull(find(single.findViewById(R.id.tree_navi), "除尘设备班"));
    }

    @Test
    public void multiParamPickerTicksParamsOfALevel() {
        PickerLauncher.startStaffMultiSelect(host, 1001, false, "X", null, null);
        SelectActivity picker = picker(1001);
        open(picker, "风险等级", R.id.text_view);
        tick(picker, "重大风险");
        tick(picker, "低风险");
        assertEquals(Set.of("重大风险", "低风险"), chips(picker));
        crumb(picker, "参数多选");
        assertFalse(box(picker, "风险等级").isEnabled());

        assertTrue(ok(picker));
        assertEquals(Map.of("X2001", "重大风险", "X2004", "低风险"), result(picker, "select_names"));
    }

    @Test
    public void singleParamPickerWithParentsSelectableTakesAParent() {
        PickerLauncher.startStaffSingleSelect(host, 1000, true, "X");
        SelectActivity picker = picker(1000);
        tick(picker, "风险等级");
        assertFalse(box(picker, "粉尘类别").isEnabled());

        assertTrue(ok(picker));
        assertEquals(Map.of("X20", "风险等级"), result(picker, "select_names"));
    }

    @Test
    public void multiDeptUserPickerReturnsUsersWithTheirDepartments() {
        // Prior pick: user "u003" named "王芳" from department "0101".
        PickerLauncher.startDeptUserMultiSelect(host, 1003, "0", "演示机构", "u003", "王芳", "0101");
        SelectActivity picker = picker(1003);
        open(picker, "安全生产部", R.id.root_layout);
        tick(picker, "张伟");
        open(picker, "粉尘监测组", R.id.root_layout);
        assertTrue(box(picker, "王芳").isChecked());
        // Another user of the same department is not ticked.
        assertFalse(box(picker, "刘洋").isChecked());
        crumb(picker, "演示机构");
        assertEquals(Set.of("张伟", "王芳"), chips(picker));

        assertTrue(ok(picker));
        assertEquals(Map.of("u001", "张伟", "u003", "王芳"), result(picker, "select_names"));
        // "select_codes2" carries each user's department code, paired with the user codes.
        assertEquals(Map.of("u001", "0100", "u003", "0101"), result(picker, "select_codes2"));
    }

    @Test
    public void singleDeptUserPickerAllowsOneUser() {
        PickerLauncher.startDeptUserSingleSelect(host, 1002, "0", "演示机构");
        SelectActivity picker = picker(1002);
        open(picker, "设备管理部", R.id.container);
        tick(picker, "赵磊");
        // Once one user is ticked, the others are disabled.
        assertFalse(box(picker, "孙丽").isEnabled());

        assertTrue(ok(picker));
        assertEquals(Map.of("u005", "赵磊"), result(picker, "select_names"));
        assertEquals(Map.of("u005", "0200"), result(picker, "select_codes2"));
    }

    @Test
    public void multiUserPickerListsTheUsersOfTheRequestedDepartment() {
        // RequestParams with code "0200" limits the list to that department's users: two rows, one
        // of them the prior pick.
        PickerLauncher.startUserMultiSelect(host, 1007, new RequestParams().setCode("0200"), "u006", "孙丽", "0200");
        SelectActivity picker = picker(1007);
        assertEquals(2, ((ViewGroup) picker.findViewById(R.id.rv)).getChildCount());
        assertTrue(box(picker, "孙丽").isChecked());
        tick(picker, "赵磊");
        // The prior pick is unticked by closing its chip.
        closeChip(picker, "孙丽");
        assertFalse(box(picker, "孙丽").isChecked());

        assertTrue(ok(picker));
        assertEquals(Map.of("u005", "赵磊"), result(picker, "select_names"));
        assertEquals(Map.of("u005", "0200"), result(picker, "select_codes2"));
    }

    @Test
    public void userPickersTakePriorPicksWithoutTheirDepartments() {
        RequestParams equipment = new RequestParams().setCode("0200");
        // The last argument is null: prior picks come without departments.
        PickerLauncher.startUserMultiSelect(host, 1007, equipment, "u005,u006", "赵磊,孙丽", null);
        assertTrue(box(picker(1007), "孙丽").isChecked());
        PickerLauncher.startDeptUserMultiSelect(host, 1003, "0", "演示机构", "u001,u005", "张伟,赵磊", null);
        assertEquals(Set.of("张伟", "赵磊"), chips(picker(1003)));
        PickerLauncher.startUserSingleSelect(host, 1006, equipment, "u001,u008", "张伟,吴强", null);
        SelectActivity single = picker(1006); // neither listed here
        // The two prior picks fill the single pick even though neither is listed, so listed users
        // stay disabled until both chips are closed.
        assertFalse(box(single, "孙丽").isEnabled());
        closeChip(single, "张伟");
        closeChip(single, "吴强");
        assertTrue(box(single, "孙丽").isEnabled());
    }

    @Test
    public void singleUserPickerAllowsOneUser() {
        // No prior picks: every listed user starts tickable.
        PickerLauncher.startUserSingleSelect(host, 1006, new RequestParams().setCode("0200"), null, null, null);
        SelectActivity picker = picker(1006);
        tick(picker, "孙丽");
        assertFalse(box(picker, "赵磊").isEnabled());

        assertTrue(ok(picker));
        assertEquals(Map.of("u006", "孙丽"), result(picker, "select_names"));
    }
}
