/*
 * Shows a document in an X5FileView screen, taking the path and a source kind from the launching
 * intent. onCreate binds the layout, reads the extras, then gives the view a listener and calls
 * load(). When the view asks for the file, openBySource opens it straight from disk, copies it
 * from the app assets into a temp folder on external storage, or downloads it there first.
 * Downloads finish in HttpClient callbacks, which open the saved file in the same view.
 */
package com.zensalio.txsystem.common.tbs;

import android.os.Bundle;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;

import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.databinding.ActivityX5FileviewBinding;

import config.AppConfig;
import http.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class X5FileViewActivity extends BaseActivity{
    private ActivityX5FileviewBinding binding;
    private X5FileView fileView;

    private String filePath;
    /**
     * Chooses the branch in openBySource: 0 is a local path, 1 an asset name, 2 a URL or gateway
     * file id; any other value opens nothing. It stays 0 when no extras were passed.
     */
    private int fileSource = 0;

    private void setupTitle(){
        initToolbar(binding.toolbarBinding.toolbar);

        setTextRes(binding.toolbarBinding.title, R.string.txSystem_x5_fileview_title);
    }

    private void readArguments() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            filePath = extras.getString("file_path", "");
            fileSource = extras.getInt("file_source", 0);
        }
    }

    private void ensureTempDir(){
        // mkdir makes only this last folder, so it relies on the external storage root already
        // being there.
        File baseDir = new File(Environment.getExternalStorageDirectory(), "TbsReaderTemp");
        if(!baseDir.exists()){
            baseDir.mkdir();
        }
    }

    private String getFileName(String filePath){
        if(StringUtils.isBlank(filePath)) return "";

        String[] array = filePath.split("/");
        return array[array.length - 1];
    }

    private void downloadAndShow(){
        // The prefix test also matches https links; anything else is sent to the gateway as a file
        // id.
        if(filePath.startsWith("http")){ // http下载
            // Each URL has its own folder in the temp dir, so two URLs ending in the same name do
            // not share one copy. A copy already there is reused without checking that it is
            // current.
            String tempDir = Environment.getExternalStorageDirectory() + "/TbsReaderTemp/" + Integer.toHexString(filePath.hashCode());
            String tempFilePath = tempDir + "/" + getFileName(filePath);
            File file = new File(tempFilePath);
            if(file.exists()){
                fileView.openFile(file);
            }else{
                HttpClient.download(filePath, null, tempDir, new HttpClient.ResponseCallback() {
                    @Override
                    public void onFailure(Request call, IOException e) {
                        ToastUtils.showShortToastText("附件下载失败，path:" + filePath);
                    }

                    @Override
                    public void onSuccess(final String localFile){
                        fileView.openFile(new File(localFile));
                    }
                });
            }
        }else { // 网关下载
            Map<String, String> params = new HashMap<>();
            params.put("fileuuid", filePath);
            String downloadUrl = AppConfig.baseUrl + "/app/file/download.action";
            // No earlier copy is looked for here, so the file is fetched on every open; HttpClient
            // picks the local name and passes it to onSuccess.
            HttpClient.download(downloadUrl, params, Environment.getExternalStorageDirectory() + "/TbsReaderTemp", new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(Request call, IOException e) {
                    ToastUtils.showShortToastText("附件下载失败，uuid:" + filePath);
                }

                @Override
                public void onSuccess(final String localFile){
                    fileView.openFile(new File(localFile));
                }
            });
        }
    }

    private void openBySource(X5FileView fileView){
        switch (fileSource){
            case 0: //本地
                fileView.openFile(new File(filePath));
                break;
            case 1: //资源目录
                // Asset copies are keyed by file name alone, so assets with one name in different
                // folders share a copy, and a copy already there is reused.
                String tempFilePath = Environment.getExternalStorageDirectory() + "/TbsReaderTemp/" + getFileName(filePath);
                File file = new File(tempFilePath);
                if(file.exists()){
                    fileView.openFile(file);
                }else{
                    try {
                        ensureTempDir();

                        FileUtils.writeStreamToFile(getAssets().open(filePath), file);
                        fileView.openFile(file);
                    }catch (Exception e){
                        ToastUtils.showShortToastText("打开assert文件出错，path：" + filePath);
                    }
                }
                break;
            case 2: //url/fileuuid
                // Only exceptions thrown before the download starts land here; network failures
                // come back through onFailure.
                try {
                    ensureTempDir();

                    downloadAndShow();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setupView(){
        fileView = binding.fileView;
        fileView.setOnGetFilePathListener(new X5FileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(X5FileView fileView) {
                openBySource(X5FileViewActivity.this.fileView);
            }
        });
        fileView.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTitle and setupView read its toolbar and file view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_x5_fileview);

        setupTitle();

        // Extras are read before setupView, because load() can lead to openBySource, which needs
        // filePath and fileSource.
        readArguments();

        setupView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(fileView != null){
            // The temp copies on disk are left in place for later opens.
            fileView.release();
        }
    }
}
