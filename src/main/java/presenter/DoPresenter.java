/*
 * Fetches the done items once through DoActionClient and hands the view the parsed UserBean rows
 * or an error code.
 */
package presenter;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.UserBean;

import app.remote.DoActionClient;
import contract.DoView;
import http.HttpClient;
import json.ResultParser;
import service.DoActionService;

import java.io.IOException;
import java.util.List;

/**
 * Loads the done items.
 */
public class DoPresenter {
    private final DoView view;
    private final DoActionService model = new DoActionClient();

    public DoPresenter(DoView view) {
        this.view = view;
    }

    public void loadList() {
        model.sendDoAction(new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // -1 marks a failed request; the exception itself is not passed on.
                view.showError(-1);
            }

            @Override
            public void onSuccess(String body) {
                List<UserBean> rows = ResultParser.parse(body, UserBean.class);
                if (rows == null) {
                    // 0 marks a body that ResultParser could not turn into rows.
                    view.showError(0);
                } else {
                    view.showList(rows);
                }
            }
        });
    }
}
