package chart;

import com.github.mikephil.charting.data.Entry;
import com.zensalio.txsystem.bean.EchartsBean;

import java.util.List;

/**
 * The line twin of BarChartData: one chart's categories, source beans, per-series entries and
 * optional series names, all sharing the category index; seriesNames may be null.
 */
public class LineChartData {

    /**
     * One label per category; its size sets the length of each inner entry list.
     */
    private List<String> names;
    private List<EchartsBean> beans;
    /**
     * The outer list has one entry list per series, and each inner list has one entry per
     * category.
     */
    private List<List<Entry>> entries;
    /**
     * When set, holds one name per inner entry list, in the same order.
     */
    private List<String> seriesNames;

    public List<String> getNames() {
        return names;
    }

    public List<EchartsBean> getBeans() {
        return beans;
    }

    public List<List<Entry>> getEntries() {
        return entries;
    }

    public List<String> getSeriesNames() {
        return seriesNames;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setBeans(List<EchartsBean> beans) {
        this.beans = beans;
    }

    public void setEntries(List<List<Entry>> entries) {
        this.entries = entries;
    }

    public void setSeriesNames(List<String> seriesNames) {
        this.seriesNames = seriesNames;
    }
}
