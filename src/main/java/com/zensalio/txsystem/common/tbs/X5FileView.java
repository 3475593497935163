package com.zensalio.txsystem.common.tbs;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zensalio.txbase.common.util.ToastUtils;

import java.io.File;

/**
 * Shows a document (Word, Excel, PowerPoint, PDF or text) with the X5 reader. The screen that holds
 * it hears through OnGetFilePathListener when to hand it a file.
 */
public class X5FileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    public interface OnGetFilePathListener {
        void onGetFilePath(X5FileView fileView);
    }

    private TbsReaderView readerView;
    private OnGetFilePathListener listener;

    public X5FileView(Context context) {
        super(context);
    }

    public X5FileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    /** Asks the listener for the file to show. */
    public void load() {
        // Without a listener, load does nothing.
        if (listener != null) {
            listener.onGetFilePath(this);
        }
    }

    public void openFile(File file) {
        if (file == null || !file.isFile()) {
            ToastUtils.showShortToastText("文件不存在");
            return;
        }
        String name = file.getName();
        // With no dot, lastIndexOf gives -1, so ext is the whole name: "report.pdf" gives "pdf",
        // "README" gives "README", and a trailing dot gives "".
        String ext = name.substring(name.lastIndexOf('.') + 1);
        // The reader view is made on the first file and reused for every later one.
        if (readerView == null) {
            readerView = new TbsReaderView(getContext(), this);
            addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // preOpen tells whether the reader can show ext; if not, the toast names the file and
        // nothing opens.
        if (!readerView.preOpen(ext, false)) {
            ToastUtils.showShortToastText("不支持打开此类文件：" + name);
            return;
        }
        // The reader gets a scratch directory in the app cache; one that already exists is reused.
        File temp = new File(getContext().getCacheDir(), "TbsReaderTemp");
        temp.mkdirs();
        Bundle args = new Bundle();
        args.putString("filePath", file.getPath());
        args.putString("tempPath", temp.getPath());
        readerView.openFile(args);
    }

    /** Closes the document; the screen calls it when it goes away. */
    public void release() {
        // Before the first openFile there is no reader, and release does nothing.
        if (readerView != null) {
            readerView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
