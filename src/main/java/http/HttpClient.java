/*
 * Wraps one shared OkHttp client for GET, form POST and file downloads. The asynchronous methods
 * build a request and pass it to enqueue. On OkHttp's thread, enqueue reads the body as text, or
 * saves it with save when a directory is given. Every outcome is posted through MAIN, so callbacks
 * run on the main thread and may touch views. A status outside 2xx becomes an IOException and
 * reaches onFailure just as network errors do. The blocking post serves background threads and
 * returns null instead of calling back.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zensalio.txbase.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's HTTP calls. The asynchronous forms answer on the main thread: onSuccess with the
 * response body (with the saved file's path for a download), onFailure when the server cannot be
 * reached or answers with an error status.
 */
public final class HttpClient {

    public interface ResponseCallback {
        void onFailure(Request request, IOException e);

        void onSuccess(String body);
    }

    /**
     * Every call shares this one client, and with it the timeouts set below.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Captures the name from a Content-Disposition header, quoted or not: for attachment;
     * filename="a.pdf" group 1 is a.pdf.
     */
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");

    static {
        CLIENT.setConnectTimeout(15, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(30, TimeUnit.SECONDS);
    }

    private HttpClient() {
    }

    public static void get(String url, Map<String, String> params, ResponseCallback callback) {
        // A null dir tells enqueue to deliver the body text rather than save it.
        enqueue(new Request.Builder().url(withQuery(url, params)).build(), null, callback);
    }

    public static void post(String url, Map<String, String> params, ResponseCallback callback) {
        enqueue(postRequest(url, params), null, callback);
    }

    /**
     * Posts on the calling thread, which must not be the main one; null when the call fails.
     */
    public static String post(String url, Map<String, String> params) {
        try {
            Response response = CLIENT.newCall(postRequest(url, params)).execute();
            // A status outside 2xx yields null, as a thrown exception does.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Saves the response into dir, under the name the server gives or else the URL's last part.
     */
    public static void download(String url, Map<String, String> params, String dir, ResponseCallback callback) {
        enqueue(new Request.Builder().url(withQuery(url, params)).build(), dir, callback);
    }

    private static Request postRequest(String url, Map<String, String> params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty field rather than dropped.
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private static HttpUrl withQuery(String url, Map<String, String> params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // A malformed URL throws here, on the caller's thread, before anything is queued.
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }

    private static void enqueue(final Request request, final String dir, final ResponseCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                fail(failed, e, callback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is closed because this path never reads it.
                    response.body().close();
                    fail(request, new IOException("HTTP " + response.code() + " " + request.urlString()), callback);
                    return;
                }
                final String result;
                try {
                    // The body is read on OkHttp's thread, and only the finished string or path is
                    // handed to the main thread.
                    result = dir == null ? response.body().string() : save(response, dir);
                } catch (IOException e) {
                    fail(request, e, callback);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    private static String save(Response response, String dir) throws IOException {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = FILE_NAME.matcher(disposition);
            if (m.find()) {
                name = FileUtils.getFileName(m.group(1).trim());
            }
        }
        if (name == null || name.isEmpty()) {
            // Used when the header is missing or gives no name: for a path of /files/report.pdf,
            // the URL's last part is report.pdf.
            name = FileUtils.getFileName(response.request().httpUrl().encodedPath());
        }
        File folder = new File(dir);
        // Creates any missing folders on the way to dir.
        folder.mkdirs();
        File file = new File(folder, name);
        FileUtils.writeStreamToFile(response.body().byteStream(), file);
        // For a download, onSuccess receives this absolute path in place of a body.
        return file.getAbsolutePath();
    }

    private static void fail(final Request request, final IOException e, final ResponseCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(request, e);
            }
        });
    }
}
