package callback;

import com.zensalio.txsystem.bean.SysDepartMentBean;
import com.zensalio.txsystem.bean.SysUserBean;

import java.util.List;

/**
 * Answers of a DeptPresenter, on the main thread.
 */
public interface DeptTreeListener {
    /** The departments under the asked one, each with its sub-department and user counts. */
    void onDeptsLoaded(List<SysDepartMentBean> depts);

    /** The users of the asked department. */
    void onUsersLoaded(List<SysUserBean> users);
}
