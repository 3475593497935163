package contract;

import com.zensalio.txsystem.bean.UserBean;

import java.util.List;

/**
 * The done-items list.
 */
public interface DoView {
    /**
     * Called with the list the server answered.
     */
    void showList(List<UserBean> datas);

    /** -1 when the server could not be reached, 0 when its answer was no list. */
    void showError(int code);
}
