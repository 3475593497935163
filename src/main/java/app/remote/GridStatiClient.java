package app.remote;

import config.AppConfig;
import http.HttpClient;
import service.GridStatiService;

import java.util.HashMap;
import java.util.Map;

public class GridStatiClient implements GridStatiService {

    @Override
    public void sendGridStati(String userInfo, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The userInfo argument is sent under the userUuid key.
        params.put("userUuid", userInfo);
        String url = AppConfig.baseUrl + "/app/GridStati.action";
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
