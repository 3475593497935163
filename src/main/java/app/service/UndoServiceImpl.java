/*
 * Sends undo requests for the current user. All three methods build the same GET to the Undo
 * action carrying only userUuid from AppConfig.UserInfo, and pass results to the caller's
 * callback.
 */
package app.service;

import config.AppConfig;
import http.HttpClient;
import http.HttpClient.ResponseCallback;

import service.UndoService;

import java.util.HashMap;
import java.util.Map;

public class UndoServiceImpl implements UndoService {

    public UndoServiceImpl() {
    }

    /**
     * 撤销上一步
     */
    @Override
    public void undoLast(ResponseCallback callback){
        Map<String,String> map=new HashMap<String,String>();
        // AppConfig.UserInfo.userUuid must be set before the call. It goes to the server as userUuid.
        map.put("userUuid", AppConfig.UserInfo.userUuid);
        String url=AppConfig.baseUrl+"/app/Undo.action";
        try {
            // Exceptions while starting the request are printed and never reach the callback.
            HttpClient.get(url, map, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销所有
     */
    @Override
    public void undoAll(ResponseCallback callback){
        Map<String,String> map=new HashMap<String,String>();
        // userUuid is read when each call runs, so it must already be set, as for undoLast.
        map.put("userUuid", AppConfig.UserInfo.userUuid);
        String url=AppConfig.baseUrl+"/app/Undo.action";
        try {
            HttpClient.get(url, map, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销单个
     */
    @Override
    public void undoSingle(ResponseCallback callback){
        Map<String,String> map=new HashMap<String,String>();
        // The request is identical to undoAll's; the method name alone distinguishes it.
        map.put("userUuid", AppConfig.UserInfo.userUuid);
        String url=AppConfig.baseUrl+"/app/Undo.action";
        try {
            HttpClient.get(url, map, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
