/*
 * Requests one page from Undo.action, the endpoint CityParamLoader.sendUndo also posts to, sending
 * the current user's id and the page number.
 */
package app.remote;

import config.AppConfig;
import http.HttpClient;
import service.UndoPageService;

import java.util.HashMap;
import java.util.Map;

public class UndoPageClient implements UndoPageService {

    @Override
    public void sendUndoPage(int page, HttpClient.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userUuid", AppConfig.UserInfo.userUuid);
        // The page goes as its decimal text, so 3 is sent as "3".
        params.put("page", page + "");
        String url = AppConfig.baseUrl + "/app/Undo.action";
        // Exceptions from the post are printed and not rethrown.
        try {
            HttpClient.post(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
