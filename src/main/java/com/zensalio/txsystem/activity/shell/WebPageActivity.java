package com.zensalio.txsystem.activity.shell;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txsystem.R;

/**
 * A plain web page under a toolbar: the extra "url" is shown, titled with the extra "title". A url
 * without a server (before a host is set) names one of the app's own pages.
 */
public class WebPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        initToolbar(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.title_view)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // A plain client keeps links inside this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null && url.startsWith("/") ? "file:///android_asset" + url : url);
    }
}
