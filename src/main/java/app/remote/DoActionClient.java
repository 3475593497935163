/*
 * Posts the current user's id from AppConfig to Do.action and passes the callback on to
 * HttpClient.
 */
package app.remote;

import config.AppConfig;
import http.HttpClient;
import service.DoActionService;

import java.util.HashMap;
import java.util.Map;

public class DoActionClient implements DoActionService {

    @Override
    public void sendDoAction(HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userUuid", AppConfig.UserInfo.userUuid);
        String url = AppConfig.baseUrl + "/app/Do.action";
        // Exceptions from the post are printed and not rethrown.
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
