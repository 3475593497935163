/*
 * A frame-layout overlay that inflates view_auto_hide, slides itself in from below when shown,
 * slides out when hidden, and hides itself ten seconds after it is shown or after its orientation
 * button is tapped. show, hide and the button's click handler all share the single hideTask
 * runnable. show and the click handler post it with the same delay. hide cancels it, so a
 * countdown that is still pending does not run hide again later.
 */
package com.zensalio.txsystem.common.hik.widget;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.zensalio.txsystem.R;

import r3.ViewContextUtils;

public class AutoHideView extends FrameLayout {

    /**
     * Posted on this view's handler with a ten-second delay. Because the same instance is always
     * posted, removeCallbacks(hideTask) cancels every pending run of it.
     */
    private  final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public AutoHideView(@NonNull Context context) {
        this(context,null);
    }

    public AutoHideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoHideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the child layout into this view itself and wires the orientation button. The
     * button's handler asks the hosting activity, found through ViewContextUtils, to rotate. It
     * then swaps the button icon to match the new orientation.
     */
    private void initView(Context context) {
        setBackgroundColor(Color.parseColor("#ccff0000"));
        View.inflate(getContext(), R.layout.view_auto_hide, this);
        ImageView switchScreenView =  findViewById(R.id.switch_screen_view);
        switchScreenView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Which orientation is requested depends on the two screen checks; when neither
                // holds, nothing changes but the hide timer still restarts.
                if (ScreenUtils.isPortrait()){
                    ViewContextUtils.getActivity(AutoHideView.this).setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                    switchScreenView.setImageResource(R.drawable.ic_minimum_white_nor_24);
                }else if (ScreenUtils.isLandscape()){
                    ViewContextUtils.getActivity(AutoHideView.this).setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                    switchScreenView.setImageResource(R.drawable.ic_maximum_white_nor_24);
                }
                scheduleAutoHide();
            }
        });
    }

    /**
     * Moves the view from its own position down by its full height (Y from 0 to 1.0 of itself)
     * over 400 ms, slowing toward the end.
     */
    private TranslateAnimation createSlideOutAnimation() {
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.setDuration(400);
        return slide;
    }

    /**
     * Mirror of the slide-out: starts one full view height below and ends at the view's normal
     * position, also 400 ms with deceleration.
     */
    private TranslateAnimation createSlideInAnimation() {
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.setDuration(400);
        return slide;
    }

    /**
     * Cancels any pending hide before posting a new one, so repeated taps restart the ten-second
     * countdown instead of stacking several hides.
     */
    private void scheduleAutoHide() {
        removeCallbacks(hideTask);
        postDelayed(hideTask, DateUtils.SECOND_IN_MILLIS * 10);
    }

    /**
     * Returns at once when the view is already not VISIBLE (GONE or INVISIBLE), so calling hide
     * twice does not replay the animation.
     */
    public void hide() {
        if (!isViewVisible()) {
            return;
        }
        setVisibility(GONE);
        setAnimation(createSlideOutAnimation());
        // Cancels any countdown still pending, for example when hide is called directly before the
        // ten seconds have passed.
        removeCallbacks(hideTask);
    }

    /**
     * True only for VISIBLE, so an INVISIBLE view counts as hidden and show will bring it back.
     */
    public boolean isViewVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Does nothing when already VISIBLE; otherwise it becomes visible, slides in, and starts the
     * ten-second auto-hide countdown.
     */
    public void show() {
        if (isViewVisible()) {
            return;
        }
        setVisibility(VISIBLE);
        setAnimation(createSlideInAnimation());
        postDelayed(hideTask, DateUtils.SECOND_IN_MILLIS * 10);
    }

}
