package presenter;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.EchartsBean;

import app.remote.GridStatiClient;
import config.AppConfig;
import contract.HomeView;
import http.HttpClient;
import json.ResultParser;
import service.GridStatiService;

import java.io.IOException;
import java.util.List;

/**
 * Loads the counts of home page one's grid: each entry names a grid position and its count.
 */
public class HomePresenter {
    private final HomeView view;
    private final GridStatiService model = new GridStatiClient();

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    public void requestData() {
        // A failed request is ignored, and the grid keeps the counts it has.
        model.sendGridStati(AppConfig.UserInfo.userUuid, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(String body) {
                List<EchartsBean> counts = ResultParser.parse(body, EchartsBean.class);
                // A body that does not parse also leaves the grid as it is.
                if (counts != null) {
                    for (EchartsBean count : counts) {
                        try {
                            // Both fields are integers in text: name "2" with value "15" sets grid
                            // position 2 to 15.
                            view.onDataLoaded(Integer.parseInt(count.getName()), Integer.parseInt(count.getValue()));
                        } catch (NumberFormatException e) {
                            // an entry that names no grid position or count is skipped
                        }
                    }
                }
            }
        });
    }
}
