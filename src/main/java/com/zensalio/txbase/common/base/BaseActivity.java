package com.zensalio.txbase.common.base;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's screens: a toolbar of their layout as the action bar, with a title view of its own.
 */
public class BaseActivity extends AppCompatActivity {

    /** The toolbar becomes the action bar, whose up arrow closes the screen. */
    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The layout's own title view shows the title, so the action bar's is hidden.
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow goes through onBackPressed, so it acts like the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void setTextRes(TextView view, int resId) {
        view.setText(resId);
    }
}
