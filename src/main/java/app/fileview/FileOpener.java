/*
 * Opens local files and attachments on Android, either with other apps or with in-app screens.
 * openAttachment is the main router: it accepts a local absolute path, a server file id or an
 * http(s) URL, finds an extension, and sorts it into document, image, APK or other. It then
 * dispatches to the attachment viewer, the image preview route, a view intent, APK install or the
 * browser. Server ids of other or APK type, and URLs of other type, are downloaded first; the
 * download callback calls openAttachment again with the saved path, which then goes through the
 * local branch. openFile and openForPrint skip the sorting and always build a view intent from the
 * extension's MIME type.
 */
package app.fileview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.format.MimeType;

import attachment.AttachmentOpener;

import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txbase.common.util.FilePathUtils;
import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.ToastUtils;

import config.AppConfig;
import http.HttpClient;
import router.Router;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 文件打开工具
 */
public class FileOpener {
    /**
     * These are the category codes returned by getFileType; openAttachment compares them with ==
     * to pick a handler.
     */
    private static int FILE_TYPE_DOCUMENT = 1; //文档类型
    private static int FILE_TYPE_IMAGE = 2; //图片类型
    private static int FILE_TYPE_APK = 3; //apk类型
    private static int FILE_TYPE_OTHER = 0; //其他类型

    /**
     * JPG, JPEG and PNG give image; the office formats, PDF and TXT give document; APK gives APK;
     * every other MimeType value falls to the default and gives other.
     */
    private static int getFileType(String extension) {
        int fileType = FILE_TYPE_DOCUMENT;
        MimeType mimeType = MimeType.getMimeType(extension);
        switch (mimeType) {
            case JPG:
            case JPEG:
            case PNG:
                fileType = FILE_TYPE_IMAGE;
                break;
            case DOC:
            case DOCX:
            case PPT:
            case PPTX:
            case XLS:
            case XLSX:
            case PDF:
            case TXT:
                fileType = FILE_TYPE_DOCUMENT;
                break;
            case APK:
                fileType = FILE_TYPE_APK;
                break;
            default:
                fileType = FILE_TYPE_OTHER;
                break;
        }
        return fileType;
    }

    /**
     * Returns the lowercased text after the last dot. If there is no dot, or the only dot is the
     * first character, it returns an empty string. For example, "/a/Report.PDF" gives "pdf" and
     * ".bashrc" gives "".
     */
    private static String getFileExtension(String path) {
        String extension = "";
        int i = path.lastIndexOf(".");
        if (i > 0) {
            extension = path.substring(i + 1, path.length()).toLowerCase();
        }
        return extension;
    }

    //apk安装
    public static void installApk(Activity activity, String apkUrl) {
        Log.i("FileViewUtil", "installApk");
        File file = new File(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a plain file URI can't be handed to another app. So the file is wrapped in a
        // content URI from the app's FileProvider, and the receiver gets temporary read
        // permission; older versions get Uri.fromFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(AppContextHolder.getContext(), FilePathUtils.getFileProviderAuthority(), file);
            intent.setDataAndType(uri, MimeType.APK.mimeType);
        } else {
            //7.0以下
            intent.setDataAndType(Uri.fromFile(file), MimeType.APK.mimeType);
        }
        activity.startActivity(intent);
    }

    public static void openInBrowser(Activity activity, String fileUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fileUrl));
        // resolveActivity returns null when no installed app handles the URL. In that case a toast
        // is shown instead of the chooser.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showShortToastText("请下载浏览器");
        }
    }

    /**
     * 打开文件
     *
     * @param activity
     * @param path     文件路径
     */
    public static void openFile(Activity activity, String path) {
        // An empty path, or one that is not an existing regular file, ends with a toast and no
        // activity is started.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShortToastText("文件路径有误，打印失败");
            return;
        }

        File file = new File(path);
        if (!file.isFile()) {
            ToastUtils.showShortToastText("未找到文件，打印失败");
            return;
        }

        // Unlike openAttachment, no category check is made here, so an APK or image also goes
        // straight into a view intent.
        String ext = getFileExtension(path);
        MimeType mimeType = MimeType.getMimeType(ext);
        openWithMimeType(activity, path, mimeType);
    }

    /** Hands the document to an app that prints it: the user picks the installed print plug-in. */
    public static void openForPrint(Activity activity, String path) {
        // Delegates unchanged, so it gets the same checks and the same view intent as openFile.
        openFile(activity, path);
    }

    private static void openWithMimeType(Activity activity, String path, MimeType mimeType) {
        // On API 24 and above the file must lie under a path configured for the FileProvider
        // authority, or getUriForFile throws IllegalArgumentException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(AppContextHolder.getContext(), FilePathUtils.getFileProviderAuthority(), new File(path));
            intent.setDataAndType(uri, mimeType.mimeType);
        } else {
            //7.0以下
            intent.setDataAndType(Uri.fromFile(new File(path)), mimeType.mimeType);
        }
        // If no installed app accepts the MIME type, startActivity throws
        // ActivityNotFoundException to the caller.
        activity.startActivity(intent);
    }

    private static void previewImage(String url) {
        Bundle args = new Bundle();
        // The single path or URL goes under the "bundle_urls" key, and the preview screen behind
        // this route has to read the same key.
        args.putString("bundle_urls", url);
        Router.getInstance().build("/txsystem/common/imgpreview/imgpreviewaty")
                .withBundle(args)
                .navigate();
    }

    /**
     * 打开文件
     *
     * @param activity
     * @param filePath 文件路径或者url
     */
    public static void openAttachment(final Activity activity, final String filePath, String path) {
        // Only filePath must be non-blank. path serves only as a name to take the extension from,
        // and may be blank.
        if (StringUtils.isBlank(filePath)) {
            ToastUtils.showShortToastText("文件路径有误！");
            return;
        }
        // Strings beginning with "http", which covers "https", take the URL branch at the end.
        // Everything else is either a local absolute path or a server file id.
        if (!(filePath.startsWith("http") || filePath.startsWith("https"))) {
            //非网络附件
            if (filePath.startsWith("/")) {
                //本地绝对路径
                File file = new File(filePath);
                if (!file.exists()) {
                    ToastUtils.showShortToastText("未找到文件！");
                    return;
                }
                // Local files take their extension from filePath itself, so the path argument is
                // ignored in this branch.
                String extension = getFileExtension(filePath);
                int fileType = getFileType(extension);
                MimeType mimeType = MimeType.getMimeType(extension);
                if (fileType == FILE_TYPE_DOCUMENT) {
                    AttachmentOpener.openAttachment(filePath);
                } else if (fileType == FILE_TYPE_IMAGE) {
                    previewImage(filePath);
                } else if (fileType == FILE_TYPE_OTHER) {
                    openWithMimeType(activity, filePath, mimeType);
                } else if (fileType == FILE_TYPE_APK) {
                    installApk(activity, filePath);
                }
            } else {
                //获取fileuuid的文件
                String extension = "";
                // A server id carries no extension, so the type comes from path. When path is
                // blank, the empty extension is passed on to getFileType.
                if (StringUtils.isNotBlank(path)) {
                    extension = getFileExtension(path);
                }
                int fileType = getFileType(extension);
                MimeType mimeType = MimeType.getMimeType(extension);
                if (fileType == FILE_TYPE_DOCUMENT) {
                    // Documents and images are handed over by id without downloading them here.
                    AttachmentOpener.openUrlAttachment(filePath);
                } else if (fileType == FILE_TYPE_IMAGE) {
                    previewImage(filePath);
                } else if (fileType == FILE_TYPE_OTHER || fileType == FILE_TYPE_APK) {
                    // The id is sent as the fileuuid parameter to the download action, and the
                    // file is saved into a folder on external storage.
                    Map<String, String> mapParams = new HashMap<>();
                    mapParams.put("fileuuid", filePath);
                    HttpClient.download(AppConfig.baseUrl + "/app/file/download.action",
                            mapParams,
                            Environment.getExternalStorageDirectory() + "//examplesoft/file/",
                            new HttpClient.ResponseCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.i("FileViewUtil", "下载成功：" + response);
                                    // The response is treated as the saved file path. Re-entering
                                    // openAttachment with it uses the local branch, where an APK
                                    // is installed and other types open by MIME type.
                                    openAttachment(activity, response, FileUtils.getFileName(response));
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    // On failure a toast shows the id or URL, and nothing is
                                    // opened.
                                    ToastUtils.showShortToastText("附件下载失败，path:" + filePath);
                                }
                            });
                }
            }
        } else {
            String extension;
            // A non-blank path supplies the extension. Otherwise the URL text is used, so a URL
            // ending in "/b.png" gives "png".
            if (StringUtils.isNotBlank(path)) {
                extension = getFileExtension(path);
            } else {
                extension = getFileExtension(filePath);
            }
            int fileType = getFileType(extension);
            MimeType mimeType = MimeType.getMimeType(extension);
            if (fileType == FILE_TYPE_DOCUMENT) {
                AttachmentOpener.openUrlAttachment(filePath);
            } else if (fileType == FILE_TYPE_IMAGE) {
                previewImage(filePath);
            } else if (fileType == FILE_TYPE_OTHER) {
                // Files of other type are downloaded from the URL itself with no extra parameters,
                // then reopened from the saved path as above.
                HttpClient.download(filePath,
                        null,
                        Environment.getExternalStorageDirectory() + "//examplesoft/file/",
                        new HttpClient.ResponseCallback() {
                            @Override
                            public void onSuccess(String response) {
                                Log.i("FileViewUtil", "下载成功：" + response);
                                openAttachment(activity, response, FileUtils.getFileName(response));
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                ToastUtils.showShortToastText("附件下载失败，path:" + filePath);
                            }
                        });
            } else if (fileType == FILE_TYPE_APK) {
                // APK URLs are not downloaded here; they are passed to the browser chooser
                // instead.
                openInBrowser(activity, filePath);
            }
        }
    }

}
