/*
 * The fragment form of BaseTabActivity's tabs: onCreateView inflates the tab layout, fills its
 * ViewPager from the subclass's fragment classes and title ids, which are paired by index, and
 * links the TabLayout.
 */
package com.zensalio.txsystem.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txsystem.R;

/**
 * A page of tabs, one per fragment class.
 */
public abstract class BaseTabFragment extends BaseFragment {

    @NonNull
    protected abstract Class<?>[] getFragmentClasses();

    public abstract int[] getTabTitleResIds();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.txsystem_tab_fragment, container, false);
        ViewPager pager = view.findViewById(R.id.pager);
        // The child fragment manager nests the tab pages in this fragment rather than in the
        // activity; requireContext throws if the fragment is not attached.
        pager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), requireContext(), getFragmentClasses(), getTabTitleResIds()));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
