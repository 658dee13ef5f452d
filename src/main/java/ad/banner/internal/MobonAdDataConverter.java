/*
 * Rewrites a successful ad-data result into another JSON layout and delivers it to an
 * iMobonAdCallback on the main thread. Each item in the first client entry's data array becomes
 * one object with p_-prefixed keys, URL-encoded text and a fixed logo URL. These objects are
 * collected under data, next to result_code 200 and an empty user_ids. An empty array is reported
 * as "No fill" and any exception as "network error". A failed source result is also posted to the
 * main thread, keeping its message.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobon.sdk.MobonSDK;
import com.mobon.sdk.R;
import com.mobon.sdk.Url;
import com.mobon.sdk.callback.iMobonAdCallback;
import com.mobon.sdk.callback.iMobonCommonAdCallback;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobonAdDataConverter implements iMobonCommonAdCallback {
    public final MobonSDK sdk;
    public final iMobonAdCallback callback;

    public MobonAdDataConverter(MobonSDK sdk, iMobonAdCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void onLoadedMobonAdData(boolean isSuccess, final JSONObject data, final String message) {
        if (isSuccess) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("result_code", 200);
                        jsonObject.put("user_ids", "");

                        JSONArray jsonDataArray = new JSONArray();

                        // A missing client key, an empty client array or a missing data key throws
                        // here and ends as "network error".
                        JSONArray jsonArray = data.getJSONArray("client").getJSONObject(0).getJSONArray("data");
                        if (jsonArray.length() == 0) {
                            if (callback != null) {
                                callback.onLoadedMobonAdData(false, null, "No fill");
                            }
                            return;
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            // getString throws on a missing key, so one item lacking pcode,
                            // advrtsReplcCode, img or any later field fails the whole conversion
                            // rather than being skipped.
                            String pcode = jsonObj.getString("pcode");
                            String advrtsReplcCode = jsonObj.getString("advrtsReplcCode");

                            JSONObject obj = new JSONObject();
                            obj.put("p_key", "");
                            obj.put("productYn", true);
                            obj.put("p_img", jsonObj.getString("img"));
                            // An empty pcode marks an item without a product code: its name comes
                            // from site_desc1 instead of pnm.
                            obj.put("p_name", URLEncoder.encode(TextUtils.isEmpty(pcode) ? jsonObj.getString("site_desc1") : jsonObj.getString("pnm")));

                            obj.put("mobon_logo", Url.DOMAIN_PROTOCOL + "img.example/newAd/img/logoImg/logo02.png");


                            // Replacement code "02" or "2" uses cta_text as the price text.
                            // Otherwise an item with a pcode gets its raw price followed by the
                            // URL-encoded mobon_won string, e.g. "1000" plus that suffix with no
                            // comma formatting, and an item without one reuses site_desc1.
                            if (TextUtils.equals(advrtsReplcCode, "02") || TextUtils.equals(advrtsReplcCode, "2")) {
                                obj.put("p_price", URLEncoder.encode(jsonObj.getString("cta_text")));
                            } else {
                                if (!TextUtils.isEmpty(pcode)) {
                                    obj.put("p_price", jsonObj.getString("price") + URLEncoder.encode(sdk.a_4.getResources().getString(R.string.mobon_won)));
                                } else {
                                    obj.put("p_price", URLEncoder.encode(jsonObj.getString("site_desc1")));
                                }
                            }

                            // The site URL becomes p_link and purl becomes drc_link; neither is
                            // URL-encoded, unlike the text fields.
                            obj.put("p_link", jsonObj.getString("site_url"));
                            obj.put("drc_link", jsonObj.getString("purl"));
                            obj.put("p_useRecommend", false);
                            obj.put("corpname", URLEncoder.encode(jsonObj.getString("site_name")));
                            obj.put("keyword", "");
                            jsonDataArray.put(obj);
                        }
                        jsonObject.put("data", jsonDataArray);

                        if (callback != null) {
                            callback.onLoadedMobonAdData(true, jsonObject, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        if (callback != null) {
                            callback.onLoadedMobonAdData(false, null, "network error");
                        }
                    }
                }
            });
        } else {
            // Failures are posted to the main looper too, so the callback always runs on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLoadedMobonAdData(false, null, message);
                    }
                }
            });
        }
    }
}
