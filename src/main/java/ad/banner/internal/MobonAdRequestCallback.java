/*
 * Handles the HTTP reply to an ad request. A successful body with result_code 200 and a data array
 * has each item's p_price comma-formatted and given a won suffix, and mobon_logo set. The whole
 * JSON is then delivered on the main thread. Every other outcome, including network failure, a
 * non-200 code, a missing data array and parse or rewrite errors, ends in MobonSDK.a(sdk,
 * requestKey, callback). An unsuccessful or bodyless HTTP reply also posts "NoConnectNetwork" to
 * the callback.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;

import com.httpmodule.Call;
import com.httpmodule.Callback;
import com.httpmodule.MobonResponse;
import com.mobon.manager.LogPrint;
import com.mobon.sdk.CommonUtils;
import com.mobon.sdk.MobonSDK;
import com.mobon.sdk.R;
import com.mobon.sdk.Url;
import com.mobon.sdk.callback.iMobonAdCallback;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobonAdRequestCallback implements Callback {
    public final MobonSDK sdk;
    public final iMobonAdCallback callback;
    public final String requestKey;

    public MobonAdRequestCallback(MobonSDK sdk, iMobonAdCallback callback, String requestKey) {
        this.sdk = sdk;
        this.callback = callback;
        this.requestKey = requestKey;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        LogPrint.d("API_MOBILE_BANNER ERROR", "error => " + e.toString());
        MobonSDK.a(sdk, requestKey, callback);
    }

    @Override
    public void onResponse(Call call, com.httpmodule.MobonResponse response) {
        boolean failed;
        if (response != null && response.isSuccessful() && response.body() != null) {
            // The body is read into a string first, because it cannot be read once the response is
            // closed on the next lines.
            String data = response.body().string();
            LogPrint.d("getMobonAdData data : " + data);
            response.close();

            try {
                final JSONObject json = new JSONObject(data);
                // optInt yields 0 when result_code is missing or not numeric, which takes the
                // failed branch like any other non-200 code.
                int result_code = json.optInt("result_code");
                if (result_code == 200) {
                    JSONArray jsonArray = json.optJSONArray("data");
                    if (jsonArray != null) {
                        // an error while rewriting the items is logged and handed to MobonSDK.a
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String price = jsonObject.getString("p_price");

                                // Each item is changed in place inside json, so the object the
                                // callback receives carries the rewritten prices and logo.
                                price = CommonUtils.getCommaNumeric(price);
                                price += URLEncoder.encode(sdk.a_4.getResources().getString(R.string.mobon_won));

                                jsonObject.put("p_price", price);

                                jsonObject.put("mobon_logo", Url.DOMAIN_PROTOCOL + "img.example/newAd/img/logoImg/logo02.png");


                            }

                            // Delivery is posted only after every item is rewritten; an exception
                            // on any item skips it and marks the request failed.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onLoadedMobonAdData(true, json, "");
                                    }
                                }
                            });
                            failed = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            failed = true;
                        }
                    } else {
                        failed = true;
                    }
                } else {
                    failed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        } else {
            failed = true;
            // A response that is present but unsuccessful or bodyless is still closed.
            if (response != null) {
                response.close();
            }
            // failed is already true here, so after this post MobonSDK.a below also runs for the
            // same request.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLoadedMobonAdData(false, null, "NoConnectNetwork");
                    }
                }
            });
        }
        // The single exit for all failure cases, reached after the success branches have set
        // failed to false.
        if (failed) {
            MobonSDK.a(sdk, requestKey, callback);
        }
    }

}
