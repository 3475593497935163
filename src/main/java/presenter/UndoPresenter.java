package presenter;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.UserBean;

import app.remote.UndoPageClient;
import contract.UndoView;
import http.HttpClient;
import json.ResultParser;
import service.UndoPageService;

import java.io.IOException;
import java.util.List;

/**
 * Loads the open items a page at a time: a refresh starts again at page 1, a load-more asks for
 * the page after the last one shown. A full page means more may follow.
 */
public class UndoPresenter {
    private static final int PAGE_SIZE = 10;
    private final UndoView view;
    private final UndoPageService model = new UndoPageClient();
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int page;

    public UndoPresenter(UndoView view) {
        this.view = view;
    }

    public void loadList(final boolean isRefresh) {
        // A refresh asks for page 1; a load-more asks for the page after the last one that loaded.
        final int next = isRefresh ? 1 : page + 1;
        model.sendUndoPage(next, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                view.showError(-1, isRefresh);
            }

            @Override
            public void onSuccess(String body) {
                List<UserBean> rows = ResultParser.parse(body, UserBean.class);
                if (rows == null) {
                    view.showError(0, isRefresh);
                    return;
                }
                // Moves only on success, so a failed load-more asks for the same page again.
                page = next;
                // A full page of 10 means more may follow; 7 rows ends the list.
                view.showList(rows, isRefresh, rows.size() == PAGE_SIZE);
            }
        });
    }
}
