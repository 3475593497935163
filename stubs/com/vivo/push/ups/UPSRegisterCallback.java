/*
 * Stand-in for vivo's UPS push SDK (a vendor service no registry reachable here serves).
 */
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
