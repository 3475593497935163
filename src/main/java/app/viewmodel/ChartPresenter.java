/*
 * Supplies bar, line and pie chart data to a ChartView. Each load method makes one UndoService
 * call with its own callback. The callback parses the body into EchartsBean items, builds chart
 * data through ChartBuilder and hands it to the view. It reports 405 when the body is blank or
 * building yields null, and 404 when the request fails. The build...ChartData methods instead
 * build the same kinds of data synchronously from JSON read by FileUtils.readAssetText.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.PieEntry;
import com.squareup.okhttp.Request;
import com.zensalio.txbase.common.util.FileUtils;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.bean.EchartsBean;

import chart.BarChartData;
import chart.ChartBuilder;
import chart.LineChartData;
import http.HttpClient.ResponseCallback;
import json.ResultParser;
import service.UndoService;
import app.service.UndoServiceImpl;
import ui.ChartView;

import java.io.IOException;
import java.util.List;

/**
 * 图表的数据仓库，统筹各个接口的数据提取以及处理。
 */
public class ChartPresenter {

    private ChartView view;
    private UndoService model;

    public ChartPresenter(@NonNull ChartView chartView) {
        view = chartView;
        model = new UndoServiceImpl();
    }

    /**
     * Returns null when the text read from the path is blank, and otherwise whatever ResultParser
     * yields.
     */
    private List<EchartsBean> parseEchartsBeans(String assetPath) {
        List<EchartsBean> list = null;
        String json = FileUtils.readAssetText(assetPath);
        if (StringUtils.isNotBlank(json)) {
            list = ResultParser.parse(json, EchartsBean.class);
        }
        return list;
    }

    public void loadBarChart() {
        // Each chart type has its own service call and callback: bar goes through undoSingle, line
        // through undoAll and pie through undoLast.
        model.undoSingle(new BarChartCallback());
    }

    public void loadLineChart() {
        model.undoAll(new LineChartCallback());
    }

    public void loadPieChart() {
        model.undoLast(new PieChartCallback());
    }

    private final class BarChartCallback implements ResponseCallback {

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<EchartsBean> beans = ResultParser.parse(body, EchartsBean.class);
                // The three labels go to the builder as field names, and a null result is reported
                // as 405, the same code as a blank body.
                BarChartData chartData = ChartBuilder.buildBarData(beans, "隐患总数", "检查次数", "检查家数");
                if (chartData != null) {
                    view.showBarChart(chartData);
                } else {
                    view.showBarChartError(405);
                }
            } else {
                view.showBarChartError(405);
            }
        }

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            // Only the IOException is guaranteed here; the request may be null.
            view.showBarChartError(404);
        }
    }

    /**
     * Synchronous path: it reads and parses the JSON on every call and forwards the given fields
     * to the builder.
     */
    public BarChartData buildBarChartData(String... fields) {
        return ChartBuilder.buildBarData(parseEchartsBeans("data/chart_months.json"), fields);
    }

    private final class LineChartCallback implements ResponseCallback {

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<EchartsBean> beans = ResultParser.parse(body, EchartsBean.class);
                LineChartData chartData = ChartBuilder.buildLineData(beans, "隐患总数", "检查次数", "检查家数");
                if (chartData != null) {
                    view.showLineChart(chartData);
                } else {
                    view.showLineChartError(405);
                }
            } else {
                view.showLineChartError(405);
            }
        }

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            view.showLineChartError(404);
        }
    }

    public LineChartData buildLineChartData(String... fields) {
        return ChartBuilder.buildLineData(parseEchartsBeans("data/chart_months.json"), fields);
    }

    private final class PieChartCallback implements ResponseCallback {

        @Override
        public void onSuccess(@NonNull String body) {
            if (StringUtils.isNotBlank(body)) {
                List<EchartsBean> beans = ResultParser.parse(body, EchartsBean.class);
                // Only null counts as failure here, so an empty entry list is still shown.
                List<PieEntry> entries = ChartBuilder.toPieEntries(beans);
                if (entries != null) {
                    view.showPieChart(entries);
                } else {
                    view.showPieChartError(405);
                }
            } else {
                view.showPieChartError(405);
            }
        }

        @Override
        public void onFailure(@Nullable Request request, @NonNull IOException e) {
            view.showPieChartError(404);
        }
    }

    public List<PieEntry> buildPieChartData() {
        // Pie data comes from a different file than the bar and line data.
        return ChartBuilder.toPieEntries(parseEchartsBeans("data/chart_type.json"));
    }


}
