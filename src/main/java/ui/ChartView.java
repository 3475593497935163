package ui;

import com.github.mikephil.charting.data.PieEntry;

import chart.BarChartData;
import chart.LineChartData;

import java.util.List;

/**
 * A screen of bar, line and pie charts as ChartPresenter fills them. The error codes are 404 (the
 * server could not be reached) and 405 (no chart data came).
 */
public interface ChartView {
    void showBarChart(BarChartData data);

    /**
     * Each chart has its own error call, so one can fail while others show.
     */
    void showBarChartError(int code);

    void showLineChart(LineChartData data);

    void showLineChartError(int code);

    void showPieChart(List<PieEntry> entries);

    void showPieChartError(int code);
}
