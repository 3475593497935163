/*
 * Shows a fixed home page whose layout is inflated through data binding and given a title once.
 * onCreateView inflates only while rootView is null and caches the result. Any later call returns
 * that same view, so initPage, which writes the title through mBinding, runs once per fragment
 * instance.
 */
package com.zensalio.tuxun.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.FragmentFiveBinding;
import com.zensalio.txbase.common.base.BaseFragment;

public class FiveFragment extends BaseFragment {

    private FragmentFiveBinding mBinding;
    /**
     * Cached root view; once it is non-null, onCreateView stops inflating and reuses it.
     */
    private View rootView;

    public FiveFragment() {
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments from it.
     */
    public static FiveFragment newInstance() {
        Bundle args = new Bundle();
        FiveFragment fragment = new FiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_five, container, false);
            rootView = mBinding.getRoot();
            initPage();
        } else {
            // A cached view still attached to an old parent cannot be returned; removing it from
            // that parent first lets it be added again.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initPage() {
        // Needs mBinding to be set, which holds because initPage is only called right after
        // inflation.
        mBinding.setTitle("首页5");
    }

}
