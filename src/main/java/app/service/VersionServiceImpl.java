/*
 * Requests the app version XML with a GET to baseUrl plus contextPath plus /ent/version.xml. The
 * response goes to the callback, and exceptions while starting the request are only printed.
 */
package app.service;

import service.VersionService;
import config.AppConfig;
import http.HttpClient;
import http.HttpClient.ResponseCallback;

public class VersionServiceImpl implements VersionService {

    public VersionServiceImpl() {
    }

    /**
     * 获取版本信息接口，通过此接口获取当前app的版本信息
     */
    @Override
    public void fetchVersionXml(ResponseCallback callback){
        String url=AppConfig.baseUrl+ AppConfig.contextPath+"/ent/version.xml";
        try {
            HttpClient.get(url, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
