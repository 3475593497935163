/*
 * Stand-in for vivo's push SDK (a vendor service no registry reachable here serves).
 */
package com.vivo.push;

public interface IPushActionListener {
    /** 0 when the action succeeded. */
    void onStateChanged(int state);
}
