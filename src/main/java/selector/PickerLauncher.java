package selector;

import android.app.Activity;
import android.content.Intent;

import com.zensalio.txsystem.bean.SysUserBean;
import com.zensalio.txsystem.common.select.SelectActivity;

import java.util.ArrayList;

import app.selector.SelectType;
import app.sync.UserSyncer;
import params.RequestParams;

/**
 * Starts the tree pickers for a result. Each returns, with RESULT_OK, "select_codes" and
 * "select_names" (comma-joined, pairing by index); the user and department-user pickers also
 * return "select_codes2", the department of each chosen user. The codes, names and codes2 passed
 * in come back ticked in the multi pickers and the single-user picker. parentCanSelect lets rows
 * with children be ticked; otherwise only leaves can. Departments and users come from the store
 * the base-data sync fills; params' pid "X" is the root of the dictionary params.
 */
public final class PickerLauncher {

    private PickerLauncher() {
    }

    public static void startDeptMultiSelect(Activity activity, int requestCode, boolean parentCanSelect,
                                            String pid, String pidName, String codes, String names) {
        start(activity, requestCode, picker(SelectType.MultiDept, parentCanSelect, pid, pidName, codes, names, null));
    }

    public static void startDeptUserMultiSelect(Activity activity, int requestCode, String pid, String pidName,
                                                String codes, String names, String deptCodes) {
        // Department-user pickers always pass false, so rows with children cannot be ticked.
        start(activity, requestCode, picker(SelectType.MultiDeptUser, false, pid, pidName, codes, names, deptCodes));
    }

    public static void startStaffMultiSelect(Activity activity, int requestCode, boolean parentCanSelect,
                                             String pid, String codes, String names) {
        // Params pickers have no root name.
        start(activity, requestCode, picker(SelectType.MultiParam, parentCanSelect, pid, null, codes, names, null));
    }

    /**
     * Only the department code in params is read.
     */
    public static void startUserMultiSelect(Activity activity, int requestCode, RequestParams params,
                                            String codes, String names, String deptCodes) {
        start(activity, requestCode, users(SelectType.MultiUser, params, codes, names, deptCodes));
    }

    public static void startDeptSingleSelect(Activity activity, int requestCode, boolean parentCanSelect,
                                             String pid, String pidName) {
        // Single pickers other than the user one start with nothing ticked.
        start(activity, requestCode, picker(SelectType.SingleDept, parentCanSelect, pid, pidName, null, null, null));
    }

    public static void startDeptUserSingleSelect(Activity activity, int requestCode, String pid, String pidName) {
        start(activity, requestCode, picker(SelectType.SingleDeptUser, false, pid, pidName, null, null, null));
    }

    public static void startUserSingleSelect(Activity activity, int requestCode, RequestParams params,
                                             String codes, String names, String deptCodes) {
        start(activity, requestCode, users(SelectType.SingleUser, params, codes, names, deptCodes));
    }

    public static void startStaffSingleSelect(Activity activity, int requestCode, boolean parentCanSelect, String pid) {
        start(activity, requestCode, picker(SelectType.SingleParam, parentCanSelect, pid, null, null, null, null));
    }

    /**
     * Every picker gets all seven keys. Unused ones are put with null values.
     */
    private static Intent picker(SelectType type, boolean parentCanSelect, String pid, String pidName,
                                 String codes, String names, String codes2) {
        return new Intent()
                .putExtra(SelectActivity.EXTRA_TYPE, type)
                .putExtra("select_pid", pid)
                .putExtra("select_pidname", pidName)
                .putExtra("select_parentcanselect", parentCanSelect)
                .putExtra("select_codes", codes)
                .putExtra("select_names", names)
                .putExtra("select_codes2", codes2);
    }

    /** A user picker lists the stored users of the department whose code params holds. */
    private static Intent users(SelectType type, RequestParams params, String codes, String names, String codes2) {
        // The store is read on the calling thread each time a user picker starts. The list is
        // copied into an ArrayList so it goes in as a Serializable extra.
        ArrayList<SysUserBean> users = new ArrayList<>(new UserSyncer().findByDept(params.getCode()));
        // User pickers get no pid, so the list passed in is all they show.
        return picker(type, false, null, null, codes, names, codes2).putExtra("select_datalist", users);
    }

    private static void start(Activity activity, int requestCode, Intent intent) {
        // Every launcher targets SelectActivity. The answer comes to activity's onActivityResult
        // with requestCode.
        activity.startActivityForResult(intent.setClass(activity, SelectActivity.class), requestCode);
    }
}
