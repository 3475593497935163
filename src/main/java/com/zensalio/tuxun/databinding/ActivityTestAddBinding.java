/*
 * Typed handle on every view of the add form plus its two bound values. Most rows follow one
 * naming pattern: rl for the row layout, tv for the value, tv...Label for the caption and iv for
 * the icon, all sharing a suffix such as Date or Multiuser. Every view reference comes in through
 * one positional constructor. The view model and click listener are set later through abstract
 * setters that a subclass implements.
 */
package com.zensalio.tuxun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.form.TestAddViewModel;

/**
 * The add form: its toolbar, the description and option inputs, the photo grid and a row per
 * picker (label, value and the icon that clears it or opens the picker). The view model fills the
 * rows; itemClick hears taps on the rows and icons.
 */
public abstract class ActivityTestAddBinding extends ViewDataBinding {
    /**
     * The description row has no tv value view; it has this EditText with ivDesc, rlDesc and
     * tvDescLabel.
     */
    @NonNull
    public final EditText etDesc;
    /**
     * Option input; tilOption is the TextInputLayout paired with it.
     */
    @NonNull
    public final TextInputEditText etOption;
    /**
     * Nested binding for the photo area, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final AppCameraPhotoBinding cameraPhoto;
    /**
     * Nested toolbar binding, the same type the home screen's toolbar include uses.
     */
    @NonNull
    public final AppToolbarBinding toolbar;
    /**
     * Icons, one per row, each named with the same suffix as that row's rl and tv fields.
     */
    @NonNull
    public final ImageView ivArea;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivDate;
    @NonNull
    public final ImageView ivDesc;
    @NonNull
    public final ImageView ivMulidept;
    @NonNull
    public final ImageView ivMultideptuser;
    @NonNull
    public final ImageView ivMultip;
    @NonNull
    public final ImageView ivMultiuser;
    @NonNull
    public final ImageView ivSingledept;
    @NonNull
    public final ImageView ivSingledeptuser;
    @NonNull
    public final ImageView ivSinglep;
    /**
     * Singlep1 and Singlep2 are further single-pick rows; their captions put the digit after
     * Label, as tvSinglepLabel1, unlike the value views such as tvSinglep1.
     */
    @NonNull
    public final ImageView ivSinglep1;
    @NonNull
    public final ImageView ivSinglep2;
    @NonNull
    public final ImageView ivSingleuser;
    @NonNull
    public final ImageView ivTime;
    /**
     * Container for the photo area, separate from the rlCamera row and its ivCamera, tvCamera and
     * tvCameraLabel.
     */
    @NonNull
    public final LinearLayout llCameraPhoto;
    /**
     * Row layouts; a whole row can be shown, hidden or given a click listener through these
     * without touching its caption or value views.
     */
    @NonNull
    public final RelativeLayout rlArea;
    @NonNull
    public final RelativeLayout rlCamera;
    @NonNull
    public final RelativeLayout rlDate;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final RelativeLayout rlMulidept;
    @NonNull
    public final RelativeLayout rlMultideptuser;
    @NonNull
    public final RelativeLayout rlMultip;
    @NonNull
    public final RelativeLayout rlMultiuser;
    @NonNull
    public final RelativeLayout rlSingledept;
    @NonNull
    public final RelativeLayout rlSingledeptuser;
    @NonNull
    public final RelativeLayout rlSinglep;
    @NonNull
    public final RelativeLayout rlSinglep1;
    @NonNull
    public final RelativeLayout rlSinglep2;
    @NonNull
    public final RelativeLayout rlSingleuser;
    @NonNull
    public final RelativeLayout rlTime;
    /**
     * Material wrapper paired with etOption, kept as its own field so its hint or error can be set
     * directly.
     */
    @NonNull
    public final TextInputLayout tilOption;
    /**
     * Value and caption text views come in pairs per row: the value view has the bare suffix, the
     * caption adds Label.
     */
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaLabel;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvCameraLabel;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateLabel;
    @NonNull
    public final TextView tvDescLabel;
    @NonNull
    public final TextView tvMulidept;
    @NonNull
    public final TextView tvMulideptLabel;
    @NonNull
    public final TextView tvMultideptuser;
    @NonNull
    public final TextView tvMultideptuserLabel;
    @NonNull
    public final TextView tvMultip;
    @NonNull
    public final TextView tvMultipLabel;
    @NonNull
    public final TextView tvMultiuser;
    @NonNull
    public final TextView tvMultiuserLabel;
    @NonNull
    public final TextView tvSingledept;
    @NonNull
    public final TextView tvSingledeptLabel;
    @NonNull
    public final TextView tvSingledeptuser;
    @NonNull
    public final TextView tvSingledeptuserLabel;
    @NonNull
    public final TextView tvSinglep;
    @NonNull
    public final TextView tvSinglep1;
    @NonNull
    public final TextView tvSinglep2;
    @NonNull
    public final TextView tvSinglepLabel;
    @NonNull
    public final TextView tvSinglepLabel1;
    @NonNull
    public final TextView tvSinglepLabel2;
    @NonNull
    public final TextView tvSingleuser;
    @NonNull
    public final TextView tvSingleuserLabel;
    @NonNull
    public final TextView tvTime;
    /**
     * Last view field; the view model and listener below are not set by the constructor and stay
     * null until their setters assign them.
     */
    @NonNull
    public final TextView tvTimeLabel;
    @Bindable
    protected TestAddViewModel mViewModel;
    /**
     * A single View.OnClickListener, so one handler receives every tap routed to it and can tell
     * sources apart by the View argument.
     */
    @Bindable
    protected View.OnClickListener mItemClick;

    /**
     * Takes every view by position; many parameters share a type, so the subclass must pass them
     * in exactly this order, and swapping two TextViews would still compile but bind the wrong
     * view.
     */
    protected ActivityTestAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etDesc
        , TextInputEditText etOption
        , AppCameraPhotoBinding cameraPhoto
        , AppToolbarBinding toolbar
        , ImageView ivArea
        , ImageView ivCamera
        , ImageView ivDate
        , ImageView ivDesc
        , ImageView ivMulidept
        , ImageView ivMultideptuser
        , ImageView ivMultip
        , ImageView ivMultiuser
        , ImageView ivSingledept
        , ImageView ivSingledeptuser
        , ImageView ivSinglep
        , ImageView ivSinglep1
        , ImageView ivSinglep2
        , ImageView ivSingleuser
        , ImageView ivTime
        , LinearLayout llCameraPhoto
        , RelativeLayout rlArea
        , RelativeLayout rlCamera
        , RelativeLayout rlDate
        , RelativeLayout rlDesc
        , RelativeLayout rlMulidept
        , RelativeLayout rlMultideptuser
        , RelativeLayout rlMultip
        , RelativeLayout rlMultiuser
        , RelativeLayout rlSingledept
        , RelativeLayout rlSingledeptuser
        , RelativeLayout rlSinglep
        , RelativeLayout rlSinglep1
        , RelativeLayout rlSinglep2
        , RelativeLayout rlSingleuser
        , RelativeLayout rlTime
        , TextInputLayout tilOption
        , TextView tvArea
        , TextView tvAreaLabel
        , TextView tvCamera
        , TextView tvCameraLabel
        , TextView tvDate
        , TextView tvDateLabel
        , TextView tvDescLabel
        , TextView tvMulidept
        , TextView tvMulideptLabel
        , TextView tvMultideptuser
        , TextView tvMultideptuserLabel
        , TextView tvMultip
        , TextView tvMultipLabel
        , TextView tvMultiuser
        , TextView tvMultiuserLabel
        , TextView tvSingledept
        , TextView tvSingledeptLabel
        , TextView tvSingledeptuser
        , TextView tvSingledeptuserLabel
        , TextView tvSinglep
        , TextView tvSinglep1
        , TextView tvSinglep2
        , TextView tvSinglepLabel
        , TextView tvSinglepLabel1
        , TextView tvSinglepLabel2
        , TextView tvSingleuser
        , TextView tvSingleuserLabel
        , TextView tvTime
        , TextView tvTimeLabel
    ) {
        // _localFieldCount goes to ViewDataBinding first, then each parameter is stored unchanged
        // in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.etDesc = etDesc;
        this.etOption = etOption;
        this.cameraPhoto = cameraPhoto;
        this.toolbar = toolbar;
        this.ivArea = ivArea;
        this.ivCamera = ivCamera;
        this.ivDate = ivDate;
        this.ivDesc = ivDesc;
        this.ivMulidept = ivMulidept;
        this.ivMultideptuser = ivMultideptuser;
        this.ivMultip = ivMultip;
        this.ivMultiuser = ivMultiuser;
        this.ivSingledept = ivSingledept;
        this.ivSingledeptuser = ivSingledeptuser;
        this.ivSinglep = ivSinglep;
        this.ivSinglep1 = ivSinglep1;
        this.ivSinglep2 = ivSinglep2;
        this.ivSingleuser = ivSingleuser;
        this.ivTime = ivTime;
        this.llCameraPhoto = llCameraPhoto;
        this.rlArea = rlArea;
        this.rlCamera = rlCamera;
        this.rlDate = rlDate;
        this.rlDesc = rlDesc;
        this.rlMulidept = rlMulidept;
        this.rlMultideptuser = rlMultideptuser;
        this.rlMultip = rlMultip;
        this.rlMultiuser = rlMultiuser;
        this.rlSingledept = rlSingledept;
        this.rlSingledeptuser = rlSingledeptuser;
        this.rlSinglep = rlSinglep;
        this.rlSinglep1 = rlSinglep1;
        this.rlSinglep2 = rlSinglep2;
        this.rlSingleuser = rlSingleuser;
        this.rlTime = rlTime;
        this.tilOption = tilOption;
        this.tvArea = tvArea;
        this.tvAreaLabel = tvAreaLabel;
        this.tvCamera = tvCamera;
        this.tvCameraLabel = tvCameraLabel;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvDescLabel = tvDescLabel;
        this.tvMulidept = tvMulidept;
        this.tvMulideptLabel = tvMulideptLabel;
        this.tvMultideptuser = tvMultideptuser;
        this.tvMultideptuserLabel = tvMultideptuserLabel;
        this.tvMultip = tvMultip;
        this.tvMultipLabel = tvMultipLabel;
        this.tvMultiuser = tvMultiuser;
        this.tvMultiuserLabel = tvMultiuserLabel;
        this.tvSingledept = tvSingledept;
        this.tvSingledeptLabel = tvSingledeptLabel;
        this.tvSingledeptuser = tvSingledeptuser;
        this.tvSingledeptuserLabel = tvSingledeptuserLabel;
        this.tvSinglep = tvSinglep;
        this.tvSinglep1 = tvSinglep1;
        this.tvSinglep2 = tvSinglep2;
        this.tvSinglepLabel = tvSinglepLabel;
        this.tvSinglepLabel1 = tvSinglepLabel1;
        this.tvSinglepLabel2 = tvSinglepLabel2;
        this.tvSingleuser = tvSingleuser;
        this.tvSingleuserLabel = tvSingleuserLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
    }

    /**
     * Abstract, so the implementing subclass decides how a new view model is stored and what it
     * rebinds; null is an allowed argument.
     */
    public abstract void setViewModel(@Nullable TestAddViewModel viewModel);

    /**
     * Returns mViewModel as it stands, null until a subclass setter assigns it.
     */
    @Nullable
    public TestAddViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItemClick(@Nullable View.OnClickListener itemClick);

    /**
     * Returns mItemClick as it stands, null until assigned.
     */
    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }
}
