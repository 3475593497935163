/*
 * Carries five independent int counts with getters and setters and no other logic.
 */
package com.zensalio.txsystem.bean;

/**
 * The counts shown as badges on the five pages of the home screen.
 */
public class NaviStatiBean {
    /**
     * As ints rather than Integer, a count that is never set reads as 0; passed to
     * Badge.setBadgeNumber, 0 hides the badge.
     */
    private int count0;
    private int count1;
    private int count2;
    private int count3;
    private int count4;

    public int getCount0() {
        return count0;
    }

    public void setCount0(int count0) {
        this.count0 = count0;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }
}
