/*
 * Stand-in for OPPO's Heytap push SDK (a vendor service no registry reachable here serves).
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    /** code 0 with the registration id when registering succeeded. */
    void onRegister(int code, String regId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);

    void onSetPushTime(int code, String result);
}
