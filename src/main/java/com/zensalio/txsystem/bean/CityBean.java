/*
 * Holds one node of an area tree: value and text describe the area itself, and children holds the
 * nodes under it, each a CityBean of the same shape, so the tree can nest to any depth.
 */
package com.zensalio.txsystem.bean;

import java.util.List;

/**
 * An area with the areas under it.
 */
public class CityBean {
    private String value;
    private String text;
    private List<CityBean> children;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }
}
