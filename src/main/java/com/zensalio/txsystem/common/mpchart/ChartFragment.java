/*
 * Inflates the layout, creates a ChartPresenter with this fragment as its view, and then calls the
 * subclass's loadCharts before returning the root, so the ChartView callbacks run inside
 * onCreateView. Each show method styles its chart through ChartBuilder, and each error method
 * hides that chart and shows its paired error text in its place.
 */
package com.zensalio.txsystem.common.mpchart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zensalio.txbase.common.base.BaseFragment;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.databinding.FragmentMpchartBinding;

import app.viewmodel.ChartPresenter;
import chart.BarChartData;
import chart.ChartBuilder;
import chart.LineChartData;
import ui.ChartView;

import java.util.List;

/**
 * A page with a bar, a line and a pie chart; a chart that cannot be shown gives way to the reason.
 * Subclasses say where the data comes from.
 */
public abstract class ChartFragment extends BaseFragment implements ChartView {
    protected ChartPresenter presenter;
    private FragmentMpchartBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mpchart, container, false);
        // The binding is assigned first because loadCharts can call back into show methods that
        // find views through it.
        presenter = new ChartPresenter(this);
        loadCharts();
        return binding.getRoot();
    }

    /** Asks the presenter for the three charts. */
    protected abstract void loadCharts();

    /** The names of the series the bar and line charts draw. */
    protected String[] seriesNames() {
        return getResources().getStringArray(R.array.txSystem_chart_series);
    }

    @Override
    public void showBarChart(BarChartData data) {
        // The data's entry count is passed alongside the data; an empty entry list passes 0.
        ChartBuilder.styleBarChart(chart(R.id.chart_bar), data, null, data.getEntries().size(), null);
    }

    @Override
    public void showBarChartError(int code) {
        showError(R.id.chart_bar, R.id.tv_bar_error, code);
    }

    @Override
    public void showLineChart(LineChartData data) {
        ChartBuilder.styleLineChart(chart(R.id.chart_line), data, null, data.getEntries().size(), null);
    }

    @Override
    public void showLineChartError(int code) {
        showError(R.id.chart_line, R.id.tv_line_error, code);
    }

    @Override
    public void showPieChart(List<PieEntry> entries) {
        // The pie is labelled with the first series name, so the series array needs at least one
        // item.
        ChartBuilder.stylePieChart(chart(R.id.chart_pie), entries, seriesNames()[0], null);
    }

    @Override
    public void showPieChartError(int code) {
        showError(R.id.chart_pie, R.id.tv_pie_error, code);
    }

    private <T extends View> T chart(int id) {
        // Views are looked up only inside chartContainer, so every chart id and error id must sit
        // under it.
        return binding.chartContainer.findViewById(id);
    }

    private void showError(int chartId, int errorId, int code) {
        chart(chartId).setVisibility(View.GONE);
        TextView error = chart(errorId);
        // Only 404 picks the service-error text; any other code, such as the 405 that
        // AssetChartFragment sends for a file with no chart data, shows the return-error text.
        error.setText(code == 404 ? R.string.txSystem_common_serviceError : R.string.txSystem_common_serviceReturnError);
        error.setVisibility(View.VISIBLE);
    }
}
