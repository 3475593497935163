/*
 * Requests the navigation counts for the user held in AppConfig.UserInfo and passes the view
 * either the parsed NaviStatiBean or an error.
 */
package presenter;

import com.squareup.okhttp.Request;
import com.zensalio.txsystem.bean.NaviStatiBean;

import app.remote.NaviStatiClient;
import config.AppConfig;
import contract.NaviStatiView;
import http.HttpClient;
import json.ResultParser;
import service.NaviStatiService;

import java.io.IOException;

/**
 * Loads the signed-in user's counts for the home screen's bottom navigation.
 */
public class NaviStatiPresenter {
    private final NaviStatiView view;
    private final NaviStatiService model = new NaviStatiClient();

    public NaviStatiPresenter(NaviStatiView view) {
        this.view = view;
    }

    public void loadNaviStati() {
        model.sendNaviStati(AppConfig.UserInfo.userUuid, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // -1 with the exception's message for a request that failed.
                view.onNaviStatiError(-1, e.getMessage());
            }

            @Override
            public void onSuccess(String body) {
                NaviStatiBean counts = ResultParser.parseObject(body, NaviStatiBean.class);
                if (counts != null) {
                    view.onNaviStatiLoaded(counts);
                } else {
                    // 0 with the raw body when it does not parse into counts, so the view can show
                    // what came back.
                    view.onNaviStatiError(0, body);
                }
            }
        });
    }
}
