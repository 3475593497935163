/*
 * Stand-in for Tencent's TBS (X5) document reader, which no registry reachable here serves (its
 * jar only works with an X5 core downloaded from the vendor at run time): it keeps the document it
 * is asked to open and shows its name, without rendering it.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt");
    private final TextView name;
    private String filePath;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader shows documents of this type (the extension, without its dot). */
    public boolean preOpen(String fileExt, boolean unused) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase());
    }

    /** Opens the document named by the "filePath" entry. */
    public void openFile(Bundle args) {
        filePath = args.getString("filePath");
        name.setText(new File(filePath).getName());
    }

    public String getFilePath() {
        return filePath;
    }

    public void onStop() {
        filePath = null;
        name.setText(null);
    }
}
