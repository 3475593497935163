/*
 * Stand-in for vivo's push SDK (a vendor service no registry reachable here serves).
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
