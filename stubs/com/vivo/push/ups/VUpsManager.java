/*
 * Stand-in for vivo's UPS push SDK (a vendor service no registry reachable here serves): this
 * phone has no vivo push service, so a token request is answered with a failure and no token.
 */
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) {
        // Fails before returning; vivo's SDK answers asynchronously.
        callback.onResult(new TokenResult(1, null));
    }
}
