/*
 * Relays an ad-data result to an iMobonAdCallback and moves each successful result onto the main
 * thread. When parseData is false, it first checks the first client entry. An empty data array
 * there is reported as a failure with "No fill". Otherwise MobonSDK.g takes the entry's target
 * before success is reported with the unchanged data. A failure from the source is passed on at
 * once, on the calling thread, with null data and the original message.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobon.sdk.MobonSDK;
import com.mobon.sdk.callback.iMobonAdCallback;
import com.mobon.sdk.callback.iMobonCommonAdCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResponseForwarder implements iMobonCommonAdCallback {
    public final boolean parseData;
    public final iMobonAdCallback callback;

    public AdResponseForwarder(boolean parseData, iMobonAdCallback callback) {
        this.parseData = parseData;
        this.callback = callback;
    }


    @Override
    public void onLoadedMobonAdData(boolean isTrue, final JSONObject data, String message) {
        if (isTrue) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // With parseData true, or when adNetwork equals the one excluded value, the
                    // checks are skipped and data goes straight to the success call below.
                    if (!parseData) {
                        try {
                            if (!TextUtils.equals(data.optString("adNetwork"), "coupang")) {

                                JSONObject jsonObject = data.getJSONArray("client").getJSONObject(0);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() <= 0) {
                                    if (callback != null) {
                                        callback.onLoadedMobonAdData(false, data, "No fill");
                                    }
                                    return;
                                }

                                JSONObject jsonDetailObject = jsonArray.getJSONObject(0);

                                MobonSDK.g = "";
                                MobonSDK.g = jsonObject.optString("target");
                                String increaseView = jsonDetailObject.optString("increaseViewKey");
                            }
                        } catch (Exception e) {
                            // An exception here, such as a missing client or data key or an empty
                            // client array, is only printed, so the callback still receives
                            // success with the raw data.
                            e.printStackTrace();
                        }
                    }

                    if (callback != null) {
                        callback.onLoadedMobonAdData(true, data, "");
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onLoadedMobonAdData(false, null, message);
            }
        }
    }
}
