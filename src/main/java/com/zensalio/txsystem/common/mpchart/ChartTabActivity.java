package com.zensalio.txsystem.common.mpchart;

import androidx.annotation.NonNull;

import com.zensalio.txsystem.R;
import com.zensalio.txsystem.base.BaseTabActivity;

/**
 * The chart screen (/txsystem/common/mpchart/tabaty): the charts from the server, and the same
 * charts from the app's own data files.
 */
public class ChartTabActivity extends BaseTabActivity {
    /**
     * Tab i takes titleIds[i] and fragmentClasses[i], so the two arrays must keep the same length
     * and order.
     */
    private final int[] titleIds = {R.string.txSystem_chart_tab_server, R.string.txSystem_chart_tab_local};

    private final Class<?>[] fragmentClasses = {ServerChartFragment.class, AssetChartFragment.class};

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
        return R.string.txSystem_chart_tab_title;
    }

    /**
     * Nothing happens on a tab change. Each fragment loads its charts when its view is created.
     */
    @Override
    protected void onTabPositionSelected(int position) {
    }
}
