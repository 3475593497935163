package presenter;

import android.os.Handler;
import android.os.Looper;

import app.sync.DeptSyncer;
import app.sync.UserSyncer;
import callback.DeptTreeListener;

/**
 * Loads one level of the department tree for the pickers from the local store the base-data sync
 * fills. The server has no per-level query, so the store is the source whether or not the caller
 * asks for local data. Each answer is posted to the main thread, after the caller's own
 * bookkeeping for the load has run.
 */
public class DeptPresenter {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DeptTreeListener listener;

    public DeptPresenter(DeptTreeListener listener, boolean localData) {
        this.listener = listener;
    }

    public void loadDepts(String pid) {
        // The store is read on the main thread inside the posted task, so the answer never arrives
        // before loadDepts returns.
        main.post(() -> listener.onDeptsLoaded(new DeptSyncer().findByPid(pid)));
    }

    public void loadUsers(String deptId) {
        // Like loadDepts, posted rather than answered at once.
        main.post(() -> listener.onUsersLoaded(new UserSyncer().findByDept(deptId)));
    }
}
