package com.zensalio.txsystem.common.mpchart;

import com.github.mikephil.charting.data.PieEntry;

import chart.BarChartData;
import chart.LineChartData;

import java.util.List;

/**
 * The charts from the app's data files: the months for bar and line, the hazard types for the pie.
 * A file that holds no chart data shows as a bad answer (405).
 */
public class AssetChartFragment extends ChartFragment {

    /**
     * Each chart is tried on its own, so one data file without data leaves the other two charts
     * shown. A null from the presenter gets code 405, which shows the service-returned-error text
     * rather than the 404 one.
     */
    @Override
    protected void loadCharts() {
        BarChartData bar = presenter.buildBarChartData(seriesNames());
        if (bar != null) {
            showBarChart(bar);
        } else {
            showBarChartError(405);
        }
        LineChartData line = presenter.buildLineChartData(seriesNames());
        if (line != null) {
            showLineChart(line);
        } else {
            showLineChartError(405);
        }
        List<PieEntry> pie = presenter.buildPieChartData();
        if (pie != null) {
            showPieChart(pie);
        } else {
            showPieChartError(405);
        }
    }
}
