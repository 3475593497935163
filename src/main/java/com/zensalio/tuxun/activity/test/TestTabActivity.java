/*
 * Declares a two-tab screen by giving BaseTabActivity the tab titles and the fragment classes to
 * build.
 */
package com.zensalio.tuxun.activity.test;

import androidx.annotation.NonNull;

import com.zensalio.DustexplRiskwarn.R;
import com.zensalio.txsystem.base.BaseTabActivity;

public class TestTabActivity extends BaseTabActivity{
	/**
	 * Matched to fragmentClasses by index, so the undo title goes with UndoFragment and the do
	 * title with DoFragment; both arrays must keep the same order.
	 */
	private final int[] titleIds = new int[]{
			R.string.app_home_two_undo,
			R.string.app_home_two_do
	};
	
	private final Class<?>[] fragmentClasses = new Class<?>[]{
			UndoFragment.class,
			DoFragment.class
	};
	
	@Override
	@NonNull
	protected Class<?>[] getFragmentClasses() {
		return fragmentClasses;
	}
	
	@Override
	public int[] getTabTitleResIds() {
		return titleIds;
	}
	
	@Override
	public int getTitleResId() {
		return R.string.app_test_tab_title;
	}
	
	@Override
	protected void onTabPositionSelected(int position) {
	}
}
