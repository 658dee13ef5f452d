// Stand-in for the Mobon SDK: callback of the common ad data request inside the SDK.
package com.mobon.sdk.callback;

import org.json.JSONObject;

public interface iMobonCommonAdCallback {
    void onLoadedMobonAdData(boolean success, JSONObject data, String message);
}
