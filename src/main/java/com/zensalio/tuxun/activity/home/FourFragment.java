/*
 * Displays a plain home page with a data-bound title set once. The layout is inflated on the first
 * onCreateView and kept in rootView. Later calls reuse that view instead of inflating again, so
 * initPage writes the title through mBinding only once for each instance.
 */
package com.zensalio.tuxun.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.tuxun.databinding.FragmentFourBinding;
import com.zensalio.txbase.common.base.BaseFragment;

public class FourFragment extends BaseFragment {

    private FragmentFourBinding mBinding;
    /**
     * Holds the inflated view across onCreateView calls; a non-null value skips inflation and
     * initPage.
     */
    private View rootView;

    public FourFragment() {
    }

    /**
     * The Bundle it attaches stays empty, and no code here reads it back.
     */
    public static FourFragment newInstance() {
        Bundle args = new Bundle();
        FourFragment fragment = new FourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_four, container, false);
            rootView = mBinding.getRoot();
            initPage();
        } else {
            // Removing the cached view from its old parent means returning it does not fail for
            // already having a parent.
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initPage() {
        // Runs only directly after inflation, which is what guarantees mBinding is non-null here.
        mBinding.setTitle("首页4");
    }

}
