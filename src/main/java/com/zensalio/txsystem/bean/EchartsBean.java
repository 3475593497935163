/*
 * Plain holder for one chart point with no logic, all five fields kept as strings, so any code
 * that plots the value must parse it first.
 */
package com.zensalio.txsystem.bean;

/**
 * One value of a chart series: its name, its value and up to three more values.
 */
public class EchartsBean {
    private String name;
    /**
     * Kept as text; a caller that needs a number parses it and handles text that is not numeric.
     */
    private String value;
    private String remark1;
    private String remark2;
    private String remark3;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }
}
