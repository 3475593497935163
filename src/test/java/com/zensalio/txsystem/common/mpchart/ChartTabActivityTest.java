/*
 * Builds ChartTabActivity and reads the bar, line and pie charts on each of its two pager pages.
 * Page 0 loads from a BackendServer that serves "stubs/server/data" and is started fresh for each
 * test. AppConfig is pointed at that server before any activity is built. Page 1 already holds its
 * data right after setup. Each chart's entries are rendered as "label=value" text, so one
 * assertion checks the axis labels and the rounded values together. With the server stopped, each
 * chart gives way to its error text.
 */
package com.zensalio.txsystem.common.mpchart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.zensalio.txsystem.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;
import server.BackendServer;
import testing.MainLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chart screen: its server page against the backend stand-in, its local page from the assets. */
@RunWith(RobolectricTestRunner.class)
public class ChartTabActivityTest {
    /**
     * Series labels in the order both the bar and the line chart must list them.
     */
    private static final List<String> SERIES = Arrays.asList("隐患总数", "检查次数", "检查家数");
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port; baseUrl() reports the real address, which
        // setHost hands to the app before the screen is built.
        server = new BackendServer(Paths.get("stubs/server/data"), 0);
        AppConfig.setHost(server.baseUrl());
        // A static user id, set before each test builds the screen.
        AppConfig.UserInfo.userUuid = "u001";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each call builds a new activity. It returns the view of the fragment the adapter gives for
     * the position. The tests then look up children in that view, so getItem must hand back the
     * fragment the pager has already attached, since an unattached fragment has no view.
     */
    private static View page(int position) {
        ChartTabActivity activity = Robolectric.buildActivity(ChartTabActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static List<String> seriesNames(ChartData<?> data) {
        List<String> names = new ArrayList<>();
        // Data set labels in the chart's own order.
        for (IDataSet<?> set : data.getDataSets()) {
            names.add(set.getLabel());
        }
        return names;
    }

    /** "label=value ..." of a series, the label read from the x axis at the entry. */
    private static String series(IDataSet<?> set, AxisBase axis) {
        StringBuilder row = new StringBuilder();
        // An entry whose x the axis formatter shows as "1月" and whose y is 12 adds "1月=12 ";
        // Math.round turns 8.5 into 9, and the final trim drops the trailing space.
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = set.getEntryForIndex(i).getX();
            row.append(axis.getValueFormatter().getFormattedValue(x, axis)).append('=')
                    .append(Math.round(set.getEntryForIndex(i).getY())).append(' ');
        }
        return row.toString().trim();
    }

    private static String slices(PieDataSet set) {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Pie entries carry their own labels, which here already include the count, giving
            // pairs such as "1月(12)=12".
            row.append(set.getEntryForIndex(i).getLabel()).append('=')
                    .append(Math.round(set.getEntryForIndex(i).getValue())).append(' ');
        }
        return row.toString().trim();
    }

    @Test
    public void serverChartsReachTheViews() throws Exception {
        View page = page(0);
        BarChart bar = page.findViewById(R.id.chart_bar);
        LineChart line = page.findViewById(R.id.chart_line);
        PieChart pie = page.findViewById(R.id.chart_pie);
        // The server page fills its charts later, so this waits through MainLooper.runUntil until
        // all three hold data.
        MainLooper.runUntil("the server's charts",
                () -> bar.getData() != null && line.getData() != null && pie.getData() != null);

        assertEquals(SERIES, seriesNames(bar.getData()));
        // Index 0 is the first series and index 2 the third; the server supplies six months.
        assertEquals("1月=12 2月=9 3月=15 4月=7 5月=11 6月=14", series(bar.getData().getDataSetByIndex(0), bar.getXAxis()));
        assertEquals("1月=4 2月=3 3月=4 4月=2 5月=2 6月=4", series(bar.getData().getDataSetByIndex(2), bar.getXAxis()));
        assertEquals(SERIES, seriesNames(line.getData()));
        assertEquals("1月=8 2月=6 3月=11 4月=5 5月=9 6月=10", series(line.getData().getDataSetByIndex(1), line.getXAxis()));
        assertEquals("1月(12)=12 2月(9)=9 3月(15)=15 4月(7)=7 5月(11)=11 6月(14)=14", slices(pie.getData().getDataSet()));
    }

    @Test
    public void assetChartsReachTheViews() {
        // No waiting here, unlike page 0: the data must already be set when setup returns. It
        // covers twelve months.
        View page = page(1);
        BarChart bar = page.findViewById(R.id.chart_bar);
        LineChart line = page.findViewById(R.id.chart_line);
        PieChart pie = page.findViewById(R.id.chart_pie);

        assertEquals(SERIES, seriesNames(bar.getData()));
        assertEquals("1月=21 2月=17 3月=25 4月=19 5月=23 6月=28 7月=16 8月=20 9月=24 10月=18 11月=22 12月=26",
                series(bar.getData().getDataSetByIndex(0), bar.getXAxis()));
        assertEquals(SERIES, seriesNames(line.getData()));
        assertEquals("1月=9 2月=8 3月=11 4月=10 5月=12 6月=13 7月=9 8月=10 9月=11 10月=9 11月=12 12月=14",
                series(line.getData().getDataSetByIndex(2), line.getXAxis()));
        assertEquals("粉尘清扫(36)=36 除尘系统(28)=28 电气防爆(19)=19 防火防爆(12)=12 安全管理(9)=9",
                slices(pie.getData().getDataSet()));
    }

    @Test
    public void aFailedLoadShowsTheErrorInPlaceOfEachChart() throws Exception {
        // Stopping the server before the screen is built makes its request fail.
        server.stop();
        View page = page(0);
        TextView pieError = page.findViewById(R.id.tv_pie_error);
        // Only the pie's error is waited for; the loop below then expects all three charts to be
        // in their error state.
        MainLooper.runUntil("the errors", () -> pieError.getVisibility() == View.VISIBLE);

        // Each pair is a chart id and the id of its error text: the chart must be GONE and the
        // error VISIBLE with the connection-failure message.
        for (int[] ids : new int[][]{{R.id.chart_bar, R.id.tv_bar_error}, {R.id.chart_line, R.id.tv_line_error},
                {R.id.chart_pie, R.id.tv_pie_error}}) {
            assertEquals(View.GONE, page.findViewById(ids[0]).getVisibility());
            TextView error = page.findViewById(ids[1]);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals("服务连接失败，请检查网络", error.getText().toString());
        }
    }
}
