/*
 * Posts a caller-supplied user id to NaviStati.action and passes the callback on to HttpClient.
 */
package app.remote;

import config.AppConfig;
import http.HttpClient;
import service.NaviStatiService;

import java.util.HashMap;
import java.util.Map;

public class NaviStatiClient implements NaviStatiService {

    @Override
    public void sendNaviStati(String userUuid, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userUuid", userUuid);
        String url = AppConfig.baseUrl + "/app/NaviStati.action";
        // Exceptions from the post are printed only, so the caller is not told of them here.
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
