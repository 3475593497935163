/*
 * Plain holder with no logic: two string keys, uuid and pid, a name, and two int counts that read
 * 0 until the local store fills them.
 */
package com.zensalio.txsystem.bean;

/**
 * A department; the local store adds how many departments and users it holds directly.
 */
public class SysDepartMentBean {
    private String uuid;
    private String pid;
    private String deparmentName;
    /**
     * Both counts default to 0, so a department that the store has not counted looks as if it had
     * no departments or users under it.
     */
    private int childDeptCount;
    private int childUserCount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDeparmentName() {
        return deparmentName;
    }

    public void setDeparmentName(String deparmentName) {
        this.deparmentName = deparmentName;
    }

    public int getChildDeptCount() {
        return childDeptCount;
    }

    public void setChildDeptCount(int childDeptCount) {
        this.childDeptCount = childDeptCount;
    }

    public int getChildUserCount() {
        return childUserCount;
    }

    public void setChildUserCount(int childUserCount) {
        this.childUserCount = childUserCount;
    }
}
