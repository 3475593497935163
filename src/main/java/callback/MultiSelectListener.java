package callback;

import com.zensalio.txsystem.bean.ParamBean;

import java.util.List;

/**
 * Answers of a ParamPresenter, on the main thread.
 */
public interface MultiSelectListener {
    /** The dictionary params under the asked one, each with the number of its own children. */
    void onDataLoaded(List<ParamBean> params);
}
