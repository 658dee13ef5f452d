/*
 * Handles the ad-data result for an InterstitialDialog. A failed fetch is reported and the dialog
 * dismissed at once. A success is handled on the main thread: it goes straight to dialog.m, or,
 * with mediation on, to a MediationManager kept in dialog.o whose callbacks decide what is shown.
 * The two web adapter names get a WebView layout and a posted InterstitialWebLoader; other
 * adapters have their response parsed and passed to dialog.m. Every failure report to
 * onLoadedAdInfo below is guarded by the dialog's q and every success report by its p, each flag
 * being set when it reports.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobon.manager.AdapterObject;
import com.mobon.manager.LogPrint;
import com.mobon.manager.MediationManager;
import com.mobon.manager.SpManager;
import com.mobon.manager.Utils;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.R;
import com.mobon.sdk.callback.iMobonCommonAdCallback;
import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONObject;

public class InterstitialAdDataCallback implements iMobonCommonAdCallback {

    public final InterstitialDialog dialog;

    public final boolean useMediation;

    public InterstitialAdDataCallback(InterstitialDialog dialog, boolean useMediation) {
        this.dialog = dialog;
        this.useMediation = useMediation;
    }

    @Override
    public void onLoadedMobonAdData(boolean isSuccess, JSONObject data, String msg) {
        if (!isSuccess) {
            // This failure path runs on the calling thread; only the success path is posted to the
            // main looper.
            if (dialog.d != null && !dialog.q) {
                dialog.q = true;
                dialog.d.onLoadedAdInfo(false, msg);
            }
            dialog.dismiss();
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (useMediation) {
                    // The manager is stored on the dialog so that the error path of the delayed
                    // web setup can call next() on the same instance.
                    dialog.o = new MediationManager(dialog.a, data, dialog.e);
                    dialog.o.LoadMediation(new iMobonMediationCallback() {
                        @Override
                        public void onLoadedAdData(String jsonResponseData, AdapterObject adObj) {
                            if (dialog.d == null) {
                                LogPrint.d("Interstitial mInterstitialAdCallback null");
                            }
                            // An empty response, or one containing the sample user id marker,
                            // counts as no fill, and the dialog is dismissed only if it is
                            // currently showing.
                            if (TextUtils.isEmpty(jsonResponseData) || jsonResponseData.contains("userid=sampleuser01")) {
                                if (dialog.d != null && !dialog.q) {
                                    dialog.q = true;
                                    dialog.d.onLoadedAdInfo(false, "No fill");
                                }
                                if (dialog.isShowing()) dialog.dismiss();

                            } else {
                                try {

                                    // The raw response is cached with its save time; the no-fill
                                    // branch, onAdAdapter and the non-mediation path later write
                                    // an empty string under the same data key.
                                    SpManager.setString(dialog.a, "Key.INTERSTITIAL_CACHE_DATA", jsonResponseData);
                                    SpManager.setLong(dialog.a, "Key.INTERSTITIAL_CACHE_DATA_TIME", System.currentTimeMillis());
                                    LogPrint.d("Interstitial getMobonAdData adapter : " + adObj.getName());

                                    // For this adapter the unit id goes into dialog.j and the raw
                                    // response to dialog.j(...), success is reported, and the
                                    // return skips the dialog.l reset at the end.
                                    if (adObj.getName().toLowerCase().equals("appbacon")) {
                                        dialog.j = adObj.getUnitId();
                                        dialog.j(jsonResponseData);
                                        if (dialog.d != null && !dialog.p) {
                                            dialog.p = true;
                                            dialog.d.onLoadedAdInfo(true, "");
                                        }
                                        return;
                                    }

                                    // Names are lower-cased before comparing, so "MBAdapter"
                                    // matches as well; these two names take the WebView path.
                                    if (adObj.getName().toLowerCase().equals("mbadapter") || adObj.getName().toLowerCase().equals("mbmixadapter")) {

                                        // The unit id is read now and captured for the delayed
                                        // runnable, which receives the adapter name separately.
                                        String unitId = adObj.getUnitId();
                                        // new Handler() binds to the calling thread's looper and
                                        // throws on a thread without one. That exception is caught
                                        // below and reported as no fill.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                String adapterName = adObj.getName();
                                                try {
                                                    // The content view is replaced before b and n are
                                                    // looked up, so both refer to views of the web
                                                    // layout when InterstitialWebLoader runs.
                                                    dialog.setContentView(R.layout.mobon_interstitial_web);
                                                    dialog.b = (LinearLayout) dialog.findViewById(R.id.t_layout);
                                                    dialog.n = (WebView) dialog.findViewById(R.id.webview);
                                                    RelativeLayout closeLayout = (RelativeLayout) dialog.findViewById(R.id.btn_layout);
                                                    if (closeLayout != null) {
                                                        closeLayout.setOnClickListener(dialog);
                                                        // Only the FULL interstitial type moves the close
                                                        // button, to 14 dp from the top and right edges;
                                                        // other types keep the layout's margins.
                                                        if (dialog.e.equals(Key.INTERSTITIAL_TYPE.FULL.toString())) {
                                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeLayout.getLayoutParams();
                                                            int margin = Utils.convertDpToPx(dialog.a, 14);
                                                            layoutParams.setMargins(0, margin, margin, 0);
                                                            closeLayout.setLayoutParams(layoutParams);
                                                        }
                                                    }
                                                    CookieManager cookieManager = CookieManager.getInstance();
                                                    cookieManager.setAcceptCookie(true);
                                                    // the ad server cookie is reset only on the first load
                                                    if (!dialog.s) {
                                                        cookieManager.setCookie("https://ads.example", "");
                                                    }
                                                    dialog.s = true;
                                                    new Handler(Looper.getMainLooper())
                                                            .post(new InterstitialWebLoader(dialog, adapterName, unitId, cookieManager));
                                                } catch (Exception e) {
                                                    // On a setup error the next mediation adapter is
                                                    // tried; no fill is reported and the dialog
                                                    // dismissed only when there is no manager or next()
                                                    // returns false.
                                                    e.printStackTrace();
                                                    LogPrint.d("ERROR", "error => " + e.toString());
                                                    MediationManager mediationManager = dialog.o;
                                                    if (mediationManager == null || !mediationManager.next()) {
                                                        if (dialog.d != null && !dialog.q) {
                                                            dialog.q = true;
                                                            dialog.d.onLoadedAdInfo(false, "No fill");
                                                        }
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }
                                        }, 10);
                                    } else {
                                        // Any other adapter name is treated as a response in the
                                        // client layout and parsed here; invalid JSON throws into
                                        // the no-fill handler below.
                                        JSONObject dataObj = new JSONObject(jsonResponseData);

                                        // A length of 0 in the first client entry counts as no
                                        // fill, and so does a missing key, since optInt gives 0. A
                                        // missing or empty client array throws and is reported as
                                        // no fill below.
                                        if (dataObj.getJSONArray("client").getJSONObject(0).optInt("length") == 0) {
                                            LogPrint.d("Interstitial getMobonAdData nofill");
                                            SpManager.setString(dialog.a, "Key.INTERSTITIAL_CACHE_DATA", "");
                                            if (dialog.d != null && !dialog.q) {
                                                dialog.d.onLoadedAdInfo(false, "No fill");
                                                dialog.q = true;
                                            }
                                            if (dialog.isShowing()) dialog.dismiss();
                                            return;
                                        } else {
                                            LogPrint.d("Interstitial getMobonAdData onLoadedAdInfo");
                                            // Success is reported even if the dialog is no longer
                                            // showing, but dialog.m only runs while it is shown.
                                            if (dialog.d != null && !dialog.p) {
                                                dialog.p = true;
                                                dialog.d.onLoadedAdInfo(true, "");
                                            }
                                            if (dialog.isShowing()) dialog.m(dataObj, false);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception from caching, the name checks or parsing ends
                                    // as a single no-fill report, plus a dismiss if the dialog is
                                    // showing.
                                    e.printStackTrace();
                                    if (dialog.d != null && !dialog.q) {
                                        dialog.q = true;
                                        dialog.d.onLoadedAdInfo(false, "No fill");
                                    }
                                    if (dialog.isShowing()) dialog.dismiss();
                                }
                                // Reached by every branch except the early returns, so dialog.l,
                                // which onAdAdapter sets, is cleared after these loads; for the
                                // web adapters this happens before the delayed setup runs.
                                dialog.l = null;
                            }
                        }

                        // A click is forwarded as ADCLICK only; no onClosed follows it.
                        @Override
                        public void onAdClicked() {
                            if (dialog.d != null) {
                                dialog.d.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
                            }
                        }

                        // Closing sends the CLOSE click code and then onClosed, whereas a cancel
                        // below sends only onClosed.
                        @Override
                        public void onAdClosed() {
                            if (dialog.d != null) {
                                dialog.d.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                                dialog.d.onClosed();
                            }
                        }

                        @Override
                        public void onAdCancel() {
                            if (dialog.d != null) {
                                dialog.d.onClosed();
                            }
                        }

                        // The adapter's message is dropped and "No fill" sent instead; unlike the
                        // other failure paths, the dialog is not dismissed here.
                        @Override
                        public void onAdFailedToLoad(String msg) {
                            if (dialog.d != null && !dialog.q) {
                                dialog.q = true;
                                dialog.d.onLoadedAdInfo(false, "No fill");
                            }
                        }

                        // The cached response is cleared and the adapter object kept in dialog.l
                        // before success is reported.
                        @Override
                        public void onAdAdapter(AdapterObject adapterObject) {
                            SpManager.setString(dialog.a, "Key.INTERSTITIAL_CACHE_DATA", "");
                            dialog.l = adapterObject;
                            if (dialog.d != null && !dialog.p) {
                                dialog.p = true;
                                dialog.d.onLoadedAdInfo(true, "");
                            }
                        }

                        // App-finish and impression events from the mediation layer are ignored.
                        @Override
                        public void onAppFinish() {

                        }

                        @Override
                        public void onAdImpression() {

                        }
                    });
                } else {
                    // Without mediation no onLoadedAdInfo call is made here; the data goes to
                    // dialog.m and the cached response is then cleared.
                    dialog.m(data, false);
                    SpManager.setString(dialog.a, "Key.INTERSTITIAL_CACHE_DATA", "");
                }
            }
        });
    }
}
