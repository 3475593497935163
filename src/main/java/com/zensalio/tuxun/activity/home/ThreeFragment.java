/*
 * Presents a simple home page whose data-bound layout gets one title. Inflation happens only on
 * the first onCreateView, when rootView is still null. The cached view is handed back on later
 * calls, so initPage and its title write through mBinding happen once per instance.
 */
package com.zensalio.tuxun.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.FragmentThreeBinding;
import com.zensalio.txbase.common.base.BaseFragment;

public class ThreeFragment extends BaseFragment {

    private FragmentThreeBinding mBinding;
    /**
     * Set on first inflation and reused afterwards; while non-null, no new layout is inflated.
     */
    private View rootView;

    public ThreeFragment() {
    }

    /**
     * Supplies an empty Bundle as arguments; the class never reads it.
     */
    public static ThreeFragment newInstance() {
        Bundle args = new Bundle();
        ThreeFragment fragment = new ThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_three, container, false);
            rootView = mBinding.getRoot();
            initPage();
        } else {
            // A cached view still attached to an old parent is detached from that parent before it
            // is returned.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initPage() {
        // Depends on mBinding, which is safe here only because initPage runs right after
        // inflation.
        mBinding.setTitle("首页3");
    }

}
