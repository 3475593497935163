package com.zensalio.txsystem.bean;

/**
 * A message from the H5 page: the action asked for, its message and a remark.
 */
public class JsMessageBean {
    /**
     * Fields match the keys of the JSON the page sends through NativeBridge.send.
     */
    private String action;
    private String message;
    private String remark;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
