/*
 * Turns lists of EchartsBean records into MPAndroidChart entries and applies one fixed look to
 * bar, line and pie charts. buildBarData and buildLineData read up to four numeric string fields
 * per bean into parallel series whose x is the bean's index, and toPieEntries makes one slice per
 * bean. The style methods take that output, create or update the chart's data sets, and set up
 * axes and legend. Category names reach the x axis through ListAxisFormatter, which maps an x
 * value back to an index in the name list. Blank or unparsable numbers become 0 through
 * parseFloatOrZero.
 */
package chart;

import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txbase.common.util.AppContextHolder;
import com.zensalio.txsystem.R;
import com.zensalio.txsystem.bean.EchartsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表构造工具
 */
public class ChartBuilder {

    /**
     * Builds one slice per bean and keeps the bean as the entry's data, so a selection listener
     * can reach it. The label joins the name with the value rounded to a whole number: name A with
     * value 12.6 gives A(13). Returns null, not an empty list, for null or empty input.
     */
    public static List<PieEntry> toPieEntries(List<EchartsBean> eBeans){

        if(eBeans ==null || eBeans.size() == 0){
            return null;
        }
        List<PieEntry> ret = new ArrayList<>();
        for(EchartsBean bean : eBeans){
            float y = parseFloatOrZero(bean.getValue());
            ret.add(new PieEntry(y, String.format("%1$s(%2$.0f)", bean.getName(), y),bean));
        }

        return ret;
    }


    /**
     * 将业务的数据结构转换为BarChartData
     */
    public static BarChartData buildBarData(List<EchartsBean> eBeans, String... seriesNames){

        // Null or empty input yields null, and styleBarChart returns at once on a null chartData.
        if(eBeans == null || eBeans.size() == 0){
            return null;
        }

        //EchartsBean中的value,remark1,remark2,remark3,最多4个值字段
        List<List<BarEntry>> entries = new ArrayList<>();

        // The first bean alone decides how many series exist; every later bean is read for the
        // same fields whether or not its own fields are blank.
        EchartsBean e1 = eBeans.get(0);


        //序列数量
        int sNum = 0;

        // The count of non-blank fields decides the series, not which fields are filled: with
        // value blank and remark1, remark2 filled, sNum is 2 and the series built are value and
        // remark1.
        if(StringUtils.isNotBlank(e1.getValue())){
            sNum = sNum +1;
        }

        if(StringUtils.isNotBlank(e1.getRemark1())){
            sNum = sNum + 1;
        }
        if(StringUtils.isNotBlank(e1.getRemark2())){
            sNum = sNum + 1;
        }
        if(StringUtils.isNotBlank(e1.getRemark3())){
            sNum = sNum + 1;
        }

        //图表x轴数值类别
        List<String> categories = new ArrayList<>();
        List<BarEntry> vEntries  = new ArrayList<>();
        List<BarEntry> r1Entries = new ArrayList<>();
        List<BarEntry> r2Entries = new ArrayList<>();
        List<BarEntry> r3Entries = new ArrayList<>();

        for(int i=0; i< eBeans.size();i++) {

            EchartsBean bean = eBeans.get(i);
            categories.add(bean.getName());
            // The cases fall through, so sNum = k fills the first k series: case 3 adds remark2,
            // remark1 and value entries. Each entry's x is the bean index i, which
            // ListAxisFormatter later maps back to a category. sNum 0 builds no series.
            switch (sNum){
                case 4:
                    BarEntry be3 =new BarEntry(i, parseFloatOrZero(bean.getRemark3()));
                    be3.setData(bean);
                    r3Entries.add(be3);
                case 3:
                    BarEntry be2 =new BarEntry(i, parseFloatOrZero(bean.getRemark2()));
                    be2.setData(bean);
                    r2Entries.add(be2);
                case 2:
                    BarEntry be1 =new BarEntry(i, parseFloatOrZero(bean.getRemark1()));
                    be1.setData(bean);
                    r1Entries.add(be1);
                case 1:
                    BarEntry bev =new BarEntry(i, parseFloatOrZero(bean.getValue()));
                    bev.setData(bean);
                    vEntries.add(bev);
                    break;
                default:
                    break;
            }

        }

        // Lists are added in the fixed order value, remark1, remark2, remark3 and only when
        // non-empty, so entries.size() equals sNum and index i in styleBarChart picks the i-th of
        // these.
        if(vEntries.size()>0){
            entries.add(vEntries);
        }

        if(r1Entries.size()>0){
            entries.add(r1Entries);
        }

        if(r2Entries.size()>0){
            entries.add(r2Entries);
        }

        if(r3Entries.size()>0){
            entries.add(r3Entries);
        }

        BarChartData chartData = new BarChartData();
        chartData.setEntries(entries);
        chartData.setNames(categories);
        // The bean list is kept so styleBarChart can size the x axis to one unit per bean.
        chartData.setBeans(eBeans);

        // Without series names, seriesNames stays null and the style methods fall back to empty
        // legend labels; when given, name k labels entries.get(k).
        if(seriesNames.length >0 ){

            List<String> snList = new ArrayList<>();

            for(String sn : seriesNames){
                snList.add(sn);
            }
            chartData.setSeriesNames(snList);
        }
        return  chartData;
    }




    /**
     * 讲业务数据结构转换为LineChartData
     */
    public static LineChartData buildLineData(List<EchartsBean> eBeans, String... seriesNames){

        // Follows buildBarData with plain Entry objects for a LineChart: the same first-bean
        // series count, the same fall-through fill, the same series order and the same null return
        // for null or empty input.
        if(eBeans ==null || eBeans.size() == 0){
            return null;
        }

        List<List<Entry>> entries = new ArrayList<>();

        EchartsBean e1 = eBeans.get(0);

        //序列数量
        int sNum = 0;

        if(StringUtils.isNotBlank(e1.getValue())){
            sNum = sNum +1;
        }

        if(StringUtils.isNotBlank(e1.getRemark1())){
            sNum = sNum + 1;
        }
        if(StringUtils.isNotBlank(e1.getRemark2())){
            sNum = sNum + 1;
        }
        if(StringUtils.isNotBlank(e1.getRemark3())){
            sNum = sNum + 1;
        }

        //图表x轴数值类别
        List<String> categories = new ArrayList<>();
        List<Entry> vEntries  = new ArrayList<>();
        List<Entry> r1Entries = new ArrayList<>();
        List<Entry> r2Entries = new ArrayList<>();
        List<Entry> r3Entries = new ArrayList<>();

        for(int i=0; i< eBeans.size();i++) {

            EchartsBean bean = eBeans.get(i);
            categories.add(bean.getName());
            // As in buildBarData, sNum 2 adds one remark1 point and one value point per bean, both
            // at x = i.
            switch (sNum){

                case 4:
                    Entry ev3 =new Entry(i, parseFloatOrZero(bean.getRemark3()));
                    ev3.setData(bean);
                    r3Entries.add(ev3);
                case 3:
                    Entry ev2 =new Entry(i, parseFloatOrZero(bean.getRemark2()));
                    ev2.setData(bean);
                    r2Entries.add(ev2);
                case 2:
                    Entry ev1 =new Entry(i, parseFloatOrZero(bean.getRemark1()));
                    ev1.setData(bean);
                    r1Entries.add(ev1);
                case 1:
                    Entry ev =new Entry(i, parseFloatOrZero(bean.getValue()));
                    ev.setData(bean);
                    vEntries.add(ev);
                    break;
                default:
                    break;
            }

        }

        if(vEntries.size()>0){
            entries.add(vEntries);
        }

        if(r1Entries.size()>0){
            entries.add(r1Entries);
        }

        if(r2Entries.size()>0){
            entries.add(r2Entries);
        }

        if(r3Entries.size()>0){
            entries.add(r3Entries);
        }

        LineChartData chartData = new LineChartData();
        chartData.setEntries(entries);
        chartData.setNames(categories);
        chartData.setBeans(eBeans);

        if(seriesNames.length >0 ){
            List<String> snList = new ArrayList<>();
            for(String sn : seriesNames){
                snList.add(sn);
            }
            chartData.setSeriesNames(snList);
        }
        return  chartData;
    }


    /**
     * Collects five ColorTemplate palettes and holo blue, in that order, into one list for pie
     * slice colors.
     */
    private static List<Integer> getChartColors(){
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        return  colors;
    }

    /**
     * Draws up to mainSeries series from chartData with value labels on the right axis, grouping
     * bars side by side when there is more than one series. Returns without changing the chart
     * when the chart, data, names, entries or beans are null, or when no series was built.
     */
    public static void styleBarChart(BarChart mChart,
                                     BarChartData chartData,
                                     String barLabel,
                                     int mainSeries,
                                     OnChartValueSelectedListener listener
    ){

        if(mChart==null  || chartData == null ||
                chartData.getNames() == null || chartData.getEntries() ==null  ){

            return ;
        }

        if(chartData.getBeans() ==null ){
            return;
        }

        // Series k is colored colors[k % 4], so a fifth series repeats the first color.
        int colors[] = {Color.rgb(0x68, 0xf1, 0xaf), Color.rgb(0xff, 0x66, 0x00), Color.rgb(0xa4, 0xe4, 0xfb), Color.rgb(0xf2, 0xf7, 0x9e)};
        int primaryDColor = AppContextHolder.getContext().getResources().getColor(R.color.primaryDarkColor);
        int  chartSize = chartData.getEntries().size();
        // Bean count, equal to the number of categories, used below as the x axis maximum.
        int  seriesSize = chartData.getBeans().size();

        // Caps mainSeries at the number of series actually built, so entries.get(i) below stays in
        // range; with none built there is nothing to draw.
        if(chartSize <= mainSeries){
            mainSeries = chartSize;
        }
        if(mainSeries < 1){
            return ;
        }
        // Each branch makes one group fill exactly one x unit, mainSeries × (barWidth + barSpace)
        // + groupSpace = 1, so that groupBars starts group k at x = k: for 3 series, 3 × (0.267 +
        // 0.04) + 0.079 = 1.
        float barSpace = 0.03f;
        float barWidth = 0.2f;
        float groupSpace = 0.08f;


        if(mainSeries == 1){
            barSpace = 0;
            barWidth = 0.92f;
            groupSpace = 0.08f;
        }else if(mainSeries == 2){
            barSpace = 0.06f;
            barWidth = 0.4f;
            groupSpace = 0.08f;
        }else if(mainSeries == 3){
            barSpace = 0.04f;
            barWidth = 0.267f;
            groupSpace = 0.079f;
        }else if(mainSeries == 4){
            barSpace = 0.03f;
            barWidth = 0.2f;
            groupSpace = 0.08f;
        }else{
            groupSpace = 0.08f;
            // For more than four series, the 0.92 left after groupSpace is split 20:3 between bar
            // and gap: with 5 series the unit is 0.92 / 5 / 23 = 0.008, barWidth 0.16 and barSpace
            // 0.024, and 5 × 0.184 + 0.08 = 1.
            barWidth = 0.92f /mainSeries/23;  //3 :20
            barSpace = barWidth * 3;
            barWidth = barWidth * 20;
        }

        mChart.setExtraOffsets(5,10,5,5);

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(true);

        mChart.setDrawBarShadow(false);
        mChart.animateY(1200);

        // The legend is shown, inside the top right, only for two or more series; a single series
        // hides it.
        if(mainSeries > 1 ){
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(true);
            l.setYOffset(0f);
            l.setXOffset(4f);
            l.setYEntrySpace(0f);
            l.setXEntrySpace(7f);
            l.setTextSize(12f);
            mChart.getLegend().setEnabled(true);
        }else{
            mChart.getLegend().setEnabled(false);
        }

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Centered labels pair with the layout where category i spans [i, i + 1): labels fall at i
        // + 0.5, and ListAxisFormatter floors that back to i.
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ListAxisFormatter(chartData.getNames()));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(60,false);

        YAxis rightAxis = mChart.getAxisRight();

        // The left axis is hidden but still gets a zero minimum and 35 percent top space; the
        // value labels appear on the right axis through LargeValueFormatter.
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceTop(35);
        mChart.getAxisLeft().setEnabled(false);

        // On the reuse path, the first mainSeries existing data sets receive the new entries in
        // place and keep their labels and colors. This relies on the chart already holding at
        // least mainSeries BarDataSet objects from an earlier call.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            for(int i=0; i< mainSeries; i++){
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(i);
                set1.setValues(chartData.getEntries().get(i));
                mChart.getData().notifyDataChanged();
            }
            mChart.notifyDataSetChanged();
        } else {
            // On the first call, one BarDataSet is created per series and labelled from
            // seriesNames when present and non-blank, otherwise with an empty label. A non-null
            // seriesNames must have at least mainSeries items.
            BarData data = new BarData();
            for(int i=0; i< mainSeries; i++) {

                String ln = "";
                if(chartData.getSeriesNames() != null &&
                        StringUtils.isNotBlank(chartData.getSeriesNames().get(i))){
                    ln = chartData.getSeriesNames().get(i);
                }

                BarDataSet set1 = new BarDataSet(chartData.getEntries().get(i),ln);
                set1.setColor(colors[ i % 4]);
                data.addDataSet(set1);
            }

            mChart.setData(data);
        }

        if(listener != null){
            mChart.setOnChartValueSelectedListener(listener);
        }

        //图表在x轴上显示最大最小范围
        mChart.getXAxis().setAxisMinimum(0);
        // Max is the bean count, so n categories give the range [0, n] with one unit each;
        // groupBars and the 0.5 shift below place bars inside those units.
        mChart.getXAxis().setAxisMaximum(0 + seriesSize);


        // groupBars moves each series' bars side by side within the group that starts at the
        // category index, replacing the x set in buildBarData. It reads the bar width from the
        // data, so setBarWidth has to come first for the spacing sum above to hold.
        if(mainSeries >1) {
            mChart.getData().setBarWidth(barWidth);
            mChart.groupBars(0, groupSpace, barSpace);
        }else{
            // 单个序列时将柱子移到类别中间
            IBarDataSet set =  mChart.getData().getDataSets().get(0);
            {
                // A single series skips grouping, so its bars would sit on integer x at the grid
                // lines; adding 0.5 centers bar i in [i, i + 1) under its centered label. This
                // changes the entries held by chartData, so passing the same BarChartData again
                // shifts them a further 0.5.
                for(int i=0;i<set.getEntryCount();i++){
                    BarEntry ent = set.getEntryForIndex(i);
                    ent.setX(ent.getX() + 0.5f);
                }
            }
            // Recomputes the data bounds after the x values were changed directly on the entries.
            mChart.notifyDataSetChanged();
        }

        mChart.invalidate();
    }

    /**
     * Follows the same flow as styleBarChart, but puts value labels on the left axis and hides the
     * right one, adds a larger bottom offset, shows at most 12 x labels and tilts them by -60
     * degrees once there are more than four categories. Grouping, reuse of existing data sets and
     * the 0.5 single-series shift behave the same and carry the same preconditions.
     */
    public static void styleBarChartLeftAxis(BarChart mChart,
                                             BarChartData chartData,
                                             String barLabel,
                                             int mainSeries,
                                             OnChartValueSelectedListener listener
    ){

        if(mChart==null  || chartData == null ||
                chartData.getNames() == null || chartData.getEntries() ==null  ){

            return ;
        }

        if(chartData.getBeans() ==null ){
            return;
        }

        int colors[] = {Color.rgb(0x68, 0xf1, 0xaf), Color.rgb(0xff, 0x66, 0x00), Color.rgb(0xa4, 0xe4, 0xfb), Color.rgb(0xf2, 0xf7, 0x9e)};
        int primaryDColor = AppContextHolder.getContext().getResources().getColor(R.color.primaryDarkColor);
        int  chartSize = chartData.getEntries().size();
        int  seriesSize = chartData.getBeans().size();

        if(chartSize <= mainSeries){
            mainSeries = chartSize;
        }
        if(mainSeries < 1){
            return ;
        }
        float barSpace = 0.03f;
        float barWidth = 0.2f;
        float groupSpace = 0.08f;


        // Same widths as styleBarChart; each branch sums to one x unit per group.
        if(mainSeries == 1){
            barSpace = 0;
            barWidth = 0.92f;
            groupSpace = 0.08f;
        }else if(mainSeries == 2){
            barSpace = 0.06f;
            barWidth = 0.4f;
            groupSpace = 0.08f;
        }else if(mainSeries == 3){
            barSpace = 0.04f;
            barWidth = 0.267f;
            groupSpace = 0.079f;
        }else if(mainSeries == 4){
            barSpace = 0.03f;
            barWidth = 0.2f;
            groupSpace = 0.08f;
        }else{
            groupSpace = 0.08f;
            barWidth = 0.92f /mainSeries/23;  //3 :20
            barSpace = barWidth * 3;
            barWidth = barWidth * 20;
        }

        mChart.setExtraOffsets(5,10,5,10);

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(true);

        mChart.setDrawBarShadow(false);
        mChart.animateY(1200);

        if(mainSeries > 1 ){
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(true);
            l.setYOffset(0f);
            l.setXOffset(4f);
            l.setYEntrySpace(0f);
            l.setXEntrySpace(7f);
            l.setTextSize(12f);
            mChart.getLegend().setEnabled(true);
        }else{
            mChart.getLegend().setEnabled(false);
        }

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ListAxisFormatter(chartData.getNames()));
        xAxis.setDrawGridLines(true);

        // Tilts the category labels only when there are more than four beans.
        if(seriesSize >4){
            xAxis.setLabelRotationAngle(-60);
        }
        xAxis.setLabelCount(12,false);

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);

        leftAxis.setSpaceTop(35);
        leftAxis.setAxisMinimum(0);

        mChart.getAxisRight().setEnabled(false);
        // Same reuse and first-call paths as styleBarChart. New bar data sets keep
        // MPAndroidChart's default left axis dependency, which here is the visible axis.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            for(int i=0; i< mainSeries; i++){
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(i);
                set1.setValues(chartData.getEntries().get(i));
                mChart.getData().notifyDataChanged();
            }
            mChart.notifyDataSetChanged();
        } else {
            BarData data = new BarData();
            for(int i=0; i< mainSeries; i++) {

                String ln = "";
                if(chartData.getSeriesNames() != null &&
                        StringUtils.isNotBlank(chartData.getSeriesNames().get(i))){
                    ln = chartData.getSeriesNames().get(i);
                }

                BarDataSet set1 = new BarDataSet(chartData.getEntries().get(i),ln);
                set1.setColor(colors[ i % 4]);
                data.addDataSet(set1);
            }
            mChart.setData(data);
        }

        if(listener != null){
            mChart.setOnChartValueSelectedListener(listener);
        }


        mChart.getXAxis().setAxisMinimum(0);
        mChart.getXAxis().setAxisMaximum(0+ seriesSize);
        if(mainSeries >1) {
            mChart.getData().setBarWidth(barWidth);
            mChart.groupBars(0, groupSpace, barSpace);
        }else{
            // 单个序列时将柱子移到类别中间
            IBarDataSet set =  mChart.getData().getDataSets().get(0);
            {
                // The same 0.5 centering for a single series, which also changes the entries held
                // by chartData.
                for(int i=0;i<set.getEntryCount();i++){
                    BarEntry ent = set.getEntryForIndex(i);
                    ent.setX(ent.getX() + 0.5f);
                }
            }
            mChart.notifyDataSetChanged();
        }

        mChart.invalidate();
    }

    /**
     * Styles a line chart from buildLineData output. It draws up to mainSeries series, each bound
     * to the left axis, shows both y axes and labels the x axis per category. Unlike the bar
     * methods, mainSeries is checked before it is capped, so a request of 1 or more with no built
     * series installs an empty LineData on the first call.
     */
    public static void styleLineChart(LineChart mChart,
                                      LineChartData chartData,
                                      String label,
                                      int mainSeries,
                                      OnChartValueSelectedListener listener
    ){



        if(mChart==null  || chartData == null ||
                chartData.getNames() == null || chartData.getEntries() ==null  ){

            return ;
        }

        if(chartData.getBeans() ==null ){
            return;
        }

        if(mainSeries < 1){
            return ;
        }

        int colors[] = {Color.rgb(0x68, 0xf1, 0xaf), Color.rgb(0xff, 0x66, 0x00), Color.rgb(0xa4, 0xe4, 0xfb), Color.rgb(0xf2, 0xf7, 0x9e)};
        int primaryD = AppContextHolder.getContext().getResources().getColor(R.color.primaryDarkColor);
        int  chartSize = chartData.getEntries().size();
        int  seriesSize = chartData.getBeans().size();

        if(chartSize <= mainSeries){
            mainSeries = chartSize;
        }

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        // With two or more series the legend sits inside the bottom left in a horizontal row;
        // otherwise it is hidden.
        if(mainSeries >1 ) {
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(true);
            l.setXOffset(4f);
            l.setXEntrySpace(4f);
            l.setYOffset(1f);
            l.setYEntrySpace(4f);
            l.setTextSize(12f);
            mChart.getLegend().setEnabled(true);
        }else{
            mChart.getLegend().setEnabled(false);
        }
        mChart.setExtraOffsets(5,10,5,10);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(true);
        mChart.animateY(1200);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Labels are not centered because line points sit on integer x: the point for bean 2 is at
        // x = 2, and ListAxisFormatter floors 2.0 to label 2.
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new ListAxisFormatter(chartData.getNames()));
        xAxis.setDrawGridLines(true);


        if(seriesSize >4){
            xAxis.setLabelRotationAngle(-60);
        }
        xAxis.setLabelCount(12,false);


        YAxis leftAxis =  mChart.getAxisLeft();
        leftAxis.setEnabled(true);


        YAxis rightAxis =  mChart.getAxisRight();


        rightAxis.setEnabled(true);

        // Same in-place update as the bar methods, which relies on the existing data sets being
        // LineDataSet objects and at least mainSeries in number.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {

            for(int i=0; i< mainSeries; i++){

                ((LineDataSet)mChart.getData().getDataSetByIndex(i)).setValues(chartData.getEntries().get(i));
                mChart.getData().notifyDataChanged();
            }
            mChart.notifyDataSetChanged();

        } else {


            // set data
            LineData data = new LineData();

            for(int i=0; i< mainSeries; i++) {

                String ln = "";
                if(chartData.getSeriesNames() != null &&
                        StringUtils.isNotBlank(chartData.getSeriesNames().get(i))){
                    ln = chartData.getSeriesNames().get(i);
                }

                // Line and circle share colors[i % 4]; legend labels follow the same seriesNames
                // rule as the bar methods.
                LineDataSet set1 = new LineDataSet(chartData.getEntries().get(i), ln);

                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                set1.setColor(colors[i % 4]);
                set1.setCircleColor(colors[i % 4]);

                set1.setDrawCircleHole(true);
                set1.setLineWidth(2f);
                set1.setCircleRadius(3f);
                set1.setFillAlpha(65);
                set1.setFillColor(ColorTemplate.getHoloBlue());
                set1.setHighLightColor(Color.DKGRAY);

                data.addDataSet(set1);
            }
            // set data
            mChart.setData(data);
        }

    }

    /**
     * Builds a pie from toPieEntries output and applies the pie style, replacing any earlier data
     * and clearing highlights. A null chart is the only case that returns early.
     */
    public static void stylePieChart(PieChart mChart,
                                     List<PieEntry> entries,
                                     String centerText,
                                     OnChartValueSelectedListener listener
    ){
        if(mChart == null){
            return ;
        }

        int textColor = AppContextHolder.getContext().getResources().getColor(R.color.primaryDarkColor);

        PieData data = new PieData();

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(8f);

        dataSet.setColors(getChartColors());
        dataSet.setValueLineColor(Color.DKGRAY);
        // Values are drawn outside the slices and joined to them by dark grey value lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        data.setDataSet(dataSet);
        // With setUsePercentValues(true), PercentFormatter shows each slice's share of the total:
        // slices of 30 and 10 show 75 % and 25 %. The entry labels built by toPieEntries still
        // carry the raw values.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12);
        data.setValueTextColor(Color.DKGRAY);

        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(10f, 10.f, 30.f, 10.f);


        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterText(centerText);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setCenterTextSize(16f);
        mChart.setCenterTextColor(textColor);
        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);

        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.animateY(1200, Easing.EasingOption.EaseInOutQuad);

        if(listener != null){
            mChart.setOnChartValueSelectedListener(listener);
        }

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setTextSize(12f);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mChart.setEntryLabelColor(Color.DKGRAY);
        mChart.setEntryLabelTextSize(12f);
        mChart.setData(data);
        // Clears any highlight left from earlier data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();

    }

    /**
     * Returns 0 for blank or unparsable text, so one bad field zeroes that point instead of
     * stopping the chart build: abc gives 0 and 3.5 gives 3.5.
     */
    private static float parseFloatOrZero(String str){

        if(StringUtils.isNotBlank(str)){
            try{
                return Float.parseFloat(str);
            }catch (Exception ex){
                return 0;
            }
        }else{
            return 0;
        }
    }


    /**
     * Maps an axis value to a category name by flooring it to an index into labels; any index
     * outside 0 to labels.size() - 1 gets an empty label. For example, 2.5 and 2.0 both give
     * labels.get(2), while -0.5 floors to -1 and gives an empty string.
     */
    static final class ListAxisFormatter implements IAxisValueFormatter {


        private List<String> labels;
        ListAxisFormatter(List<String> labels){
            this.labels = labels;
        }


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int i = (int) Math.floor(value);

            Log.i("test","getFormattedValue:"+ value);
            if(i>= 0 && i < labels.size()){
                return labels.get(i);
            }else {
                return "";
            }
        }
    }
}
