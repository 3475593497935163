package contract;

import com.zensalio.txsystem.bean.UserBean;

import java.util.List;

/**
 * The open-items list, loaded a page at a time.
 */
public interface UndoView {
    /** A page of rows: the first one on a refresh; hasMore while further pages may follow. */
    void showList(List<UserBean> datas, boolean isRefresh, boolean hasMore);

    /** -1 when the server could not be reached, 0 when its answer was no list. */
    void showError(int requestCode, boolean isRefresh);
}
