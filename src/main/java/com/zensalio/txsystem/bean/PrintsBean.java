package com.zensalio.txsystem.bean;

import java.util.List;

/**
 * The print plug-ins the server offers.
 */
public class PrintsBean {
    /**
     * One PrintBean per plug-in, in the order given.
     */
    private List<PrintBean> list;

    public List<PrintBean> getList() {
        return list;
    }

    public void setList(List<PrintBean> list) {
        this.list = list;
    }
}
