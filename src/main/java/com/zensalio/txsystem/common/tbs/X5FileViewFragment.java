/*
 * Runs the same document display as a fragment, with its path and source kind taken from the
 * fragment arguments. onCreate reads the arguments. The first onCreateView inflates the layout,
 * registers the file-path listener and calls load(), and later calls hand back that same view.
 * When the view asks for the file, openBySource opens a local path, copies an asset into a temp
 * folder on external storage, or downloads a URL or gateway file id there. HttpClient callbacks
 * then open the saved file.
 */
package com.zensalio.txsystem.common.tbs;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.databinding.FragmentX5FileviewBinding;

import config.AppConfig;
import http.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class X5FileViewFragment extends BaseFragment {
    private FragmentX5FileviewBinding binding;
    private X5FileView fileView;
    /**
     * Cached so the inflated view, and the file already opened in it, outlive a rebuild of the
     * fragment's view.
     */
    private View rootView;

    private String filePath;
    /**
     * 0 opens a local path, 1 an asset, 2 a URL or gateway id; other values open nothing.
     */
    private int fileSource = 0;

    private void readArguments() {
        Bundle extras = getArguments();
        if(extras != null){
            // With no arguments set, filePath stays null and fileSource stays 0.
            filePath = extras.getString("file_path", "");
            fileSource = extras.getInt("file_source", 0);
        }
    }

    private void ensureTempDir(){
        File baseDir = new File(Environment.getExternalStorageDirectory(), "TbsReaderTemp");
        if(!baseDir.exists()){
            baseDir.mkdir();
        }
    }

    private String getFileName(String filePath){
        if(StringUtils.isBlank(filePath)) return "";

        // For "docs/manual.pdf" the last piece, "manual.pdf", is returned.
        String[] array = filePath.split("/");
        return array[array.length - 1];
    }

    private void downloadAndShow(){
        // Matches https too; every other value is treated as a gateway file id.
        if(filePath.startsWith("http")){ // http下载
            // Each URL has its own folder in the temp dir, so two URLs ending in the same name do
            // not share one copy.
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
            // The gateway file is downloaded again on every open, since no saved copy is checked;
            // its local name comes from HttpClient.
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
                // The copy is keyed only by file name, so same-named assets from different folders
                // share one file, and an existing copy is reused as is.
                String tempFilePath = Environment.getExternalStorageDirectory() + "/TbsReaderTemp/" + getFileName(filePath);
                File file = new File(tempFilePath);
                if(file.exists()){
                    fileView.openFile(file);
                }else{
                    try {
                        ensureTempDir();

                        // Assets come from the host activity, so this needs the fragment to be
                        // attached.
                        FileUtils.writeStreamToFile(getActivity().getAssets().open(filePath), file);
                        fileView.openFile(file);
                    }catch (Exception e){
                        ToastUtils.showShortToastText("打开assert文件出错，path：" + filePath);
                    }
                }
                break;
            case 2: //url/fileuuid
                try {
                    ensureTempDir();

                    // Errors after the download has started reach onFailure, not this catch.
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
                // Uses the field rather than the parameter; both refer to the bound view.
                openBySource(X5FileViewFragment.this.fileView);
            }
        });
        fileView.load();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the fields are set before setupView calls load().
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setupView and load() run only for the first view of this fragment instance.
        if(rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_x5_fileview,container, false);
            rootView = binding.getRoot();

            setupView();
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null){
                // A view may have only one parent, so rootView is taken out of its old container
                // before it is returned.
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fileView != null){
            // Released here rather than when the view is destroyed, because rootView is kept and
            // reused across view rebuilds.
            fileView.release();
        }
    }
}
