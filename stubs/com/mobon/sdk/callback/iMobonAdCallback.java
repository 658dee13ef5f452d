// Stand-in for the Mobon SDK (no registry serves it): callback of MobonSDK.getMobonAdData.
package com.mobon.sdk.callback;

import org.json.JSONObject;

public interface iMobonAdCallback {
    void onLoadedMobonAdData(boolean success, JSONObject data, String message);
}
