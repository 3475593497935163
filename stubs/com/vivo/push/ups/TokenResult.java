/*
 * Stand-in for vivo's UPS push SDK (a vendor service no registry reachable here serves): a
 * return code (0 for success) and the token.
 */
package com.vivo.push.ups;

public class TokenResult {
    private final int returnCode;
    private final String token;

    public TokenResult(int returnCode, String token) {
        this.returnCode = returnCode;
        this.token = token;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getToken() {
        return token;
    }
}
