package com.zensalio.txsystem.common.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

import app.melmetor.CallbackHandler;
import app.melmetor.DefaultLogHandler;
import app.melmetor.StringCallback;

/**
 * The shell's web view with a bridge to the app. The page sends a JSON message
 * {action, message, remark} with {@code NativeBridge.send(message, callbackId)}; the default handler
 * gets it on the main thread, and its answer comes back into the page as
 * {@code window.nativeBridgeAnswer(callbackId, answer)}.
 */
public class BridgeWebView extends WebView {
    /** The name the page reaches the bridge by. */
    public static final String BRIDGE = "NativeBridge";
    /**
     * Used until setDefaultHandler replaces it.
     */
    private CallbackHandler defaultHandler = new DefaultLogHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient());
        // The object is exposed under BRIDGE, so a page calls NativeBridge.send.
        addJavascriptInterface(new Bridge(), BRIDGE);
    }

    public void setDefaultHandler(CallbackHandler handler) {
        defaultHandler = handler;
    }

    /** What the page calls; the JavaScript side calls it on a thread of its own. */
    public class Bridge {
        @JavascriptInterface
        public void send(final String data, final String callbackId) {
            // JavaScript calls arrive off the main thread; post moves the handler onto it.
            post(new Runnable() {
                @Override
                public void run() {
                    defaultHandler.handle(data, new StringCallback() {
                        @Override
                        public void accept(String answer) {
                            answer(callbackId, answer);
                        }
                    });
                }
            });
        }
    }

    private void answer(String callbackId, String answer) {
        // toJSONString turns both values into quoted JavaScript strings, and the guard lets a page
        // without nativeBridgeAnswer ignore the answer.
        final String script = "window.nativeBridgeAnswer && window.nativeBridgeAnswer("
                + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(answer) + ")";
        // evaluateJavascript must run on the main thread, and the handler may answer from any
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
