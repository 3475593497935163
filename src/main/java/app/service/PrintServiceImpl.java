/*
 * Fetches the print template and downloads files over HTTP, building each URL from
 * AppConfig.baseUrl and handing results to the caller's ResponseCallback.
 */
package app.service;

import android.os.Environment;

import service.PrintService;
import config.AppConfig;
import http.HttpClient;
import http.HttpClient.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class PrintServiceImpl implements PrintService {

    public PrintServiceImpl() {
    }

    /**
     * 获取打印模板
     */
    @Override
    public void fetchPrintTemplate(ResponseCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        String url=AppConfig.baseUrl+"/app/print.xml";
        try {
            // Exceptions thrown while starting the request are caught and printed here, not passed
            // to the caller.
            HttpClient.get(url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能:根据文件uuid下载文件.
     *
     * @param fileUuid 文件uuid
     * @param callback 接口
     */
    @Override
    public void downloadFile(String fileUuid, ResponseCallback callback){
        // A null fileUuid throws here; a value starting with http is used as the full URL, with no
        // params.
        if(fileUuid.startsWith("http")||fileUuid.startsWith("https")){
            //支持通过url下载文件
            HttpClient.download(fileUuid,null , Environment.getExternalStorageDirectory()
                    + "//acmesoft/file/", callback);
            return;
        }
        // Any other value is sent as fileuuid to the download action, saved to the same
        // external-storage folder.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fileuuid", fileUuid);
        HttpClient.download(AppConfig.baseUrl + "/app/file/download.action", params, Environment.getExternalStorageDirectory()
                + "//acmesoft/file/", callback);
    }
}
