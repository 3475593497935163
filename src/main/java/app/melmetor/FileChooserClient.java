/*
 * Acts as the WebView's chrome client, mainly to answer a page's file-input requests.
 * onShowFileChooser stores the page's callback in pendingCallback and starts a picker or gallery
 * activity. The host activity must pass its onActivityResult data to handleActivityResult. That
 * method turns the returned items into file Uris, hands them (or null) to the stored callback, and
 * then clears it. The class also grants geolocation only to the app's own server, sets a fixed
 * database quota, and swaps in a bundled error page when a page title contains "error".
 */
package app.melmetor;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.format.MimeType;
import app.gallery.ListConfig;
import config.AppConfig;

import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.StringUtils;

import java.io.File;
import java.util.List;

public class FileChooserClient extends WebChromeClient {
    /**
     * Pickers are started from this activity, so their results go to it, not to this class; it has
     * to forward them to handleActivityResult.
     */
    private Activity activity;
    /**
     * Holds the callback from the latest onShowFileChooser until handleActivityResult answers it
     * and sets it back to null.
     */
    private ValueCallback<Uri[]> pendingCallback;
    /**
     * Optional; it receives the path chosen through launchDocumentViewer (request 301).
     */
    private ViewFileListener listener;

    public FileChooserClient(Activity context, ViewFileListener listener){
        activity = context;
        this.listener = listener;
    }

    private void launchCamera(){
        ListConfig config = new  ListConfig(activity);
        config.start(0);
    }

    /**
     * 处理回调信息
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 300 comes from launchFilePicker. A single pick arrives in getData and a
        // multi-pick in ClipData, so getData is checked first. On cancel or with no data, results
        // stays null, and the page is told that no file was chosen.
        if(requestCode == 300){
            if(pendingCallback != null ){
                Uri[] results = null;
                if (data != null && resultCode== Activity.RESULT_OK) {
                    if ( data.getData() != null) {
                        String filePath = FilePathUtils.getPath(data.getData());
                        results = new Uri[]{Uri.fromFile(new File(filePath))};
                        Log.i("WebViewChromeClient",filePath);
                    } else if(data.getClipData() != null){
                        ClipData clipData = data.getClipData();
                        String filePath;
                        if(clipData != null && clipData.getItemCount() > 0){
                            // The array is sized to the item count and filled in order; for
                            // example, three picked files give a three-element array.
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                filePath = FilePathUtils.getPath(item.getUri());
                                results[i] = Uri.fromFile(new File(filePath));
                                Log.i("WebViewChromeClient",filePath);
                            }
                        }
                    }
                }
                pendingCallback.onReceiveValue(results);
            }
        }

        // Request 301 comes from launchDocumentViewer. The chosen path goes to the listener with
        // method "viewfile", not to the page, and the page's callback is given null.
        if(requestCode == 301){
            if(pendingCallback != null ){
                if (data != null && data.getData() != null&& resultCode== Activity.RESULT_OK) {
                    String filePath = FilePathUtils.getPath(data.getData());
                    Log.i("WebViewChromeClient",filePath);
                    if(listener  != null){
                        listener.onFileSelected("viewfile",filePath);
                    }
                }
                pendingCallback.onReceiveValue(null);
            }
        }

        // Gallery results hold plain file paths in the "select_result" list extra. Each path
        // becomes one file Uri, so two paths give a two-element array.
        if (requestCode == ListConfig.REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (pendingCallback != null ) {
                    List<String> list = data.getStringArrayListExtra("select_result");
                    Uri[] results = new Uri[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        String filePath = list.get(i);
                        results[i] = Uri.fromFile(new File(filePath));
                        Log.i("WebViewChromeClient",filePath);
                    }
                    pendingCallback.onReceiveValue(results);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if(pendingCallback != null ) {
                    pendingCallback.onReceiveValue(null);
                }
            }
        }

        // This runs for every request code, including codes that no branch above handles, so a
        // callback that has been answered is never used again.
        pendingCallback = null;
    }

    public void launchFilePicker(boolean multi, String type, String[] mimeTypes){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if(multi){
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if(mimeTypes != null){
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        if(StringUtils.isNotBlank(type)){
            intent.setType(type);
        }else{
            intent.setType("*/*");
        }
        activity.startActivityForResult(intent, 300);
    }

    public void launchDocumentViewer(){
        String[] mimetypes = {MimeType.DOC.mimeType,MimeType.DOCX.mimeType,MimeType.PPT.mimeType,MimeType.PPTX.mimeType,MimeType.XLS.mimeType,MimeType.XLSX.mimeType,MimeType.PDF.mimeType,
                MimeType.TXT.mimeType};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setType("*/*");
        activity.startActivityForResult(intent, 301);
    }

    /**
     * Overridden functions
     */

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        // Only the app's own server, where the shell's pages come from, gets the location.
        callback.invoke(origin, AppConfig.isOwnServer(origin), false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                        long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

        // Every quota overflow is answered with the same 5 MiB (5*1024*1024 = 5,242,880 bytes),
        // whatever estimatedSize asks for.
        quotaUpdater.updateQuota(5*1024*1024);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The match ignores case, so a title such as "Server Error" stops the load and shows the
        // bundled error page.
        String lowerCaseTitle = title.toLowerCase();
        if(lowerCaseTitle.contains("error")){
            view.stopLoading();
            view.loadUrl("file:///android_asset/html/error.html");
        }
    }
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {

        // Only MODE_OPEN_MULTIPLE lets the picker return more than one item; every other mode
        // gives a single pick.
        boolean multi = false;
        int mode = fileChooserParams.getMode();
        if(mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE){
            multi = true;
        }
        String[] types = fileChooserParams.getAcceptTypes();
        StringBuilder builder = new StringBuilder("onShowFileChooser-->types:");
        for (int i = 0; i < types.length; i++) {
            builder.append(types[i]).append(",");
        }
        builder.append(" mode:" + mode);
        Log.i("WebViewChromeClient",builder.toString());
        // The callback is stored before any picker starts, so handleActivityResult can answer it
        // when the result comes back.
        pendingCallback = filePathCallback;
        if(types.length == 1){
            if("camera/*".equals(types[0])){
                launchCamera();
            }else if("audio/*".equals(types[0])){
                launchFilePicker(multi,"audio/*",null);
            }else  if("video/*".equals(types[0])){
                launchFilePicker(multi,"video/*",null);
            }else if("image/*".equals(types[0])){
                launchCamera();
            }else if("word/*".equals(types[0])){
                String[] mimetypes = {MimeType.DOC.mimeType,MimeType.DOCX.mimeType,MimeType.PPT.mimeType,MimeType.PPTX.mimeType,MimeType.XLS.mimeType,MimeType.XLSX.mimeType,MimeType.PDF.mimeType,
                        MimeType.TXT.mimeType};
                launchFilePicker(multi,"*/*",mimetypes);
            }else if("word/view".equals(types[0])){
                launchDocumentViewer();
            }else if("*/*".equals(types[0])){
                launchFilePicker(multi,"*/*",null);
            }else{
                launchFilePicker(multi,"*/*",null);
            }
        }else if(types.length > 1){
            launchFilePicker(multi,"*/*",types);
        }else {
            launchFilePicker(multi,"*/*",null);
        }

        // Returning true tells the WebView that the app has taken the request and will answer
        // filePathCallback itself.
        return true;
    }

    /**
     * Gets a method name and a file path; the only caller here passes "viewfile" with the picked
     * document's path.
     */
    public interface ViewFileListener{
        void onFileSelected(String method,String data);
    }
}
