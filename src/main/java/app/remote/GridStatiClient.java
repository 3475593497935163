/*
 * Posts a caller-supplied user id, not the one in AppConfig, to GridStati.action and passes the
 * callback on to HttpClient.
 */
package app.remote;

import config.AppConfig;
import http.HttpClient;
import service.GridStatiService;

import java.util.HashMap;
import java.util.Map;

public class GridStatiClient implements GridStatiService {

    @Override
    public void sendGridStati(String userUuid, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userUuid", userUuid);
        String url = AppConfig.baseUrl + "/app/GridStati.action";
        // Exceptions from the post are printed only, so the caller is not told of them here.
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
