package com.zensalio.txsystem.bean;

/**
 * A dictionary entry: value under its parent pid ("-1" for a root), with the number of its children.
 */
public class ParamBean {
    private String value;
    /**
     * Holds the parent's value, not its text.
     */
    private String pid;
    private String text;
    /**
     * A count of 0 means no entry has this one's value as its pid.
     */
    private int count;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
