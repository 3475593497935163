/*
 * A full-screen pager that shows the images named in a comma-separated "bundle_urls" extra,
 * starting at the "bundle_pos" page, with a "current/total" counter and a close button in a bottom
 * bar. onCreate runs in a fixed order. The window feature is requested before setContentView, the
 * extras are read before the views exist, and the images are loaded only after initViews has
 * created the adapter. previousPos holds the selected page; onPageSelected uses it to reset the
 * zoom of the page being left and to refresh the counter. Single taps inside a page call
 * toggleBar, which slides the bottom bar out of view or back.
 */
package com.zensalio.txsystem.common.imgpreview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import com.zensalio.txbase.common.base.BaseActivity;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.R;

import java.util.Arrays;

import s3.PreviewInteractionListener;

public class ImagePreviewActivity extends BaseActivity implements PreviewInteractionListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private PreviewAdapter adapter;
    private ViewPager viewPager;
    private FrameLayout bottomBar;
    private TextView indicator, closeButton;
    /**
     * Tracks whether toggleBar last moved the bar down out of view; it starts false because the
     * bar begins in place.
     */
    private boolean barHidden = false;
    /**
     * Index of the selected page; -1 means no page is known yet.
     */
    protected int previousPos = -1;
    private String urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        setContentView(R.layout.activity_preview_img);

        readIntentExtras();
        initViews();
        loadImages();
    }

    /**
     * Both extras are optional. Without a "bundle_pos" but with URLs, the first page is used.
     * Without URLs, previousPos stays -1 and no images load.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            urls =  extras.getString("bundle_urls", "");
            previousPos = extras.getInt("bundle_pos", -1);
        }
        if (StringUtils.isNotBlank(urls) && previousPos == -1) {
            previousPos = 0;
        }
    }

    /**
     * Splits the URL string on commas, so "a,b,c" becomes three pages. Calling updateIndicator
     * directly keeps the counter right even when setCurrentItem reports no page change, as when
     * the requested page is already 0.
     */
    private void loadImages() {
        if (StringUtils.isBlank(urls)) {
            return;
        }
        Log.i("ImagePreviewActivity",urls);
        Log.i("ImagePreviewActivity", "mPreviousPos-->" + previousPos);
        adapter.addUrls(Arrays.asList(urls.split(",")));
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(previousPos);
        updateIndicator();
    }

    private void initViews() {
        bottomBar = findViewById(R.id.fl_botoom);
        indicator = findViewById(R.id.tv_indicate);
        closeButton = findViewById(R.id.tv_close);
        viewPager = findViewById(R.id.pager);
        adapter = new PreviewAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Shows the 1-based position over the page count. For example, previousPos 1 with three URLs
     * gives "2/3". With no pages, the counter is cleared.
     */
    private void updateIndicator() {
        if (adapter.getCount() >= 1) {
            indicator.setText((previousPos + 1) + "/" + adapter.getCount());
        } else {
            indicator.setText("");
        }
    }

    // PreviewInteractionListener
    @Override
    public void toggleBar() {
        // Moves by the bar's measured height relative to its current offset, so each call undoes
        // the previous one. It works only after layout has measured the bar.
        if (barHidden) {
            bottomBar.animate().translationYBy(-bottomBar.getMeasuredHeight())
                    .setInterpolator(new FastOutSlowInInterpolator()).start();
        } else {
            bottomBar.animate().setInterpolator(new FastOutSlowInInterpolator())
                    .translationYBy(bottomBar.getMeasuredHeight()).start();
        }
        barHidden = !barHidden;
    }

    // ViewPager.OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.i("ImagePreviewActivity", "onPageSelected-->position: " + position + " ,mPreviousPos: " + previousPos);
        // Resets only a real previous page that differs from the new one, so a zoomed image is
        // back at normal scale when the user swipes back to it.
        if (previousPos != -1 && previousPos != position) {
            ((PreviewItemFragment) adapter.instantiateItem(viewPager, previousPos)).resetZoom();
        }
        previousPos = position;
        updateIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // View.OnClickListener
    @Override
    public void onClick(View view) {
        finish();
    }


}
