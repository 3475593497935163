package com.zensalio.txsystem.common.mpchart;

/**
 * The charts from the server's chart series.
 */
public class ServerChartFragment extends ChartFragment {

    @Override
    protected void loadCharts() {
        // These are three separate requests. The presenter was given this fragment as its
        // ChartView.
        presenter.loadBarChart();
        presenter.loadLineChart();
        presenter.loadPieChart();
    }
}
