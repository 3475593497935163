/*
 * Serves a PrintView with two tasks: fetching the print template list and getting an attachment
 * shown. Attachment paths starting with a slash are shown directly. Any other non-blank path goes
 * to PrintService.downloadFile, whose callback hands the response body to the view. Download
 * failures are logged and toasted. Template responses are parsed with PrintsParser and their list
 * is copied to the view, or reported as 404 or 405.
 */
package app.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;
import com.zensalio.txsystem.bean.PrintsBean;

import http.HttpClient.ResponseCallback;
import prints.PrintsParser;
import service.PrintService;
import app.service.PrintServiceImpl;
import ui.PrintView;

import java.io.IOException;
import java.util.ArrayList;

public class PrintPresenter {

    private PrintView view;
    private PrintService model;

    public PrintPresenter(@NonNull PrintView printView) {
        view = printView;
        model = new PrintServiceImpl();
    }

    public void downloadAttachment(String path) {
        if (StringUtils.isBlank(path)) {
            ToastUtils.showShortToastText("附件路径有误！");
            return;
        }
        // Any path starting with "https" also starts with "http". This branch and the final else
        // both download, so only a leading slash changes the outcome.
        if (path.startsWith("http") || path.startsWith("https")) {
            try {
                model.downloadFile(path, new AttachmentCallback());
            } catch (Exception e) {
                Log.i("PrintViewVM", "附件下载失败，path:" + path);
                ToastUtils.showShortToastText("附件下载失败");
            }
        } else if (path.startsWith("/")) {
            view.showAttachment(path);
        } else {
            try {
                model.downloadFile(path, new AttachmentCallback());
            } catch (Exception e) {
                Log.i("PrintViewVM", "附件下载失败，path:" + path);
                ToastUtils.showShortToastText("附件下载失败");
            }
        }
    }

    private class AttachmentCallback implements ResponseCallback {
        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            Log.i("PrintViewVM", "附件下载失败");
            ToastUtils.showShortToastText("附件下载失败");
        }

        @Override
        public void onSuccess(@NonNull String body) {
            Log.i("PrintViewVM", "下载成功：" + body);
            // The response body itself is handed to the view as what to show.
            view.showAttachment(body);
        }
    }

    public void loadPrints() {
        model.fetchPrintTemplate(new PrintsCallback());
    }

    private class PrintsCallback implements ResponseCallback {
        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            view.showPrintsError(404);
        }

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                PrintsBean bean = PrintsParser.parse(body);
                // A null bean or a null list gives 405, while an empty list is still shown.
                if (bean != null && null != bean.getList()) {
                    ArrayList prints = new ArrayList<>(bean.getList());
                    view.showPrints(prints);
                } else {
                    view.showPrintsError(405);
                }
            } else {
                view.showPrintsError(405);
            }
        }
    }
}
