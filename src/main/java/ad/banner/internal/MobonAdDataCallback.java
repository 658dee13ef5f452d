/*
 * Receives ad data for a RectBannerView and, on the main thread, builds a MediationManager over it
 * and runs mediation. Each adapter result is routed by its lowercase name to g(adData), to a
 * delayed WebViewSetupTask, or to h(adData). Load results, clicks and failures go to the r and s
 * listeners, each only when non-null. Before new content is placed, the banner is detached from
 * its parent and its h container is emptied, with z set to true while it is detached. When no ad
 * comes back, both listeners get the message and are then cleared.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.mobon.manager.AdapterObject;
import com.mobon.manager.LogPrint;
import com.mobon.manager.MediationManager;
import com.mobon.sdk.RectBannerView;
import com.mobon.sdk.callback.iMobonCommonAdCallback;
import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONObject;

public class MobonAdDataCallback implements iMobonCommonAdCallback {

    public final RectBannerView banner;

    public MobonAdDataCallback(RectBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onLoadedMobonAdData(boolean isAd, JSONObject mobonAdData, String msg) {
        if (isAd) {
            // Posting to the main looper keeps the view and WebView work below on the UI thread,
            // whatever thread delivered the data.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // When o is positive, t is reset to 0 before the new mediation run starts.
                    if (banner.o > 0) banner.t = 0;
                    // E is replaced on every delivery, so later E.next() calls from
                    // WebViewSetupTask step through this run's adapters.
                    banner.E = new MediationManager(banner.g, mobonAdData, banner.k);
                    banner.E.LoadMediation(new iMobonMediationCallback() {
                        @Override
                        public void onLoadedAdData(String adData, final AdapterObject adapterObject) {
                            LogPrint.d("onLoadedAdData : " + adapterObject.getName() + " : " + adData);
                            try {
                                // Old content is cleared and the banner detached before routing,
                                // so each branch starts from an empty h; z records that the banner
                                // was removed from its parent.
                                if (banner.h != null) { // banner의 AdView
                                    banner.h.removeAllViews();
                                }

                                if (banner.getParent() != null) {
                                    banner.z = true;
                                    ((ViewGroup) banner.getParent()).removeView(banner);
                                }

                                // Names are compared in lowercase, so any casing of an adapter
                                // name takes the same branch.
                                if (adapterObject.getName().toLowerCase().equals("appbacon")) {
                                    // q holds this adapter's unit id before g(adData) runs.
                                    banner.q = adapterObject.getUnitId();
                                    banner.g(adData);
                                } else if (adapterObject.getName().toLowerCase().equals("mbadapter")
                                        || adapterObject.getName().toLowerCase().equals("mbmixadapter")) {
                                    final String unitId = adapterObject.getUnitId();
                                    // Setup is deferred 10 ms on the main looper; the unit id is
                                    // captured as a final local so the inner Runnable can read it.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            String name = adapterObject.getName();
                                            // If h has been cleared by the time this runs, there
                                            // is nothing to inflate into, so both listeners get No
                                            // fill.
                                            if (banner.h == null) {
                                                if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                                                if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                                            } else {
                                                try {
                                                    // Detach and clear are repeated here because state
                                                    // can change between posting this task and running
                                                    // it.
                                                    if (banner.getParent() != null) {
                                                        banner.z = true;
                                                        ((ViewGroup) banner.getParent()).removeView(banner);
                                                    }
                                                    banner.h.removeAllViews();
                                                    CookieManager cookieManager = CookieManager.getInstance();
                                                    cookieManager.setAcceptCookie(true);
                                                    cookieManager.getCookie("https://mediacategory.com");
                                                    // 처음 한 번만 쿠키를 비움
                                                    if (!banner.M) {
                                                        cookieManager.setCookie("https://mediacategory.com", "");
                                                    }
                                                    // M is set after the check and never reset in this
                                                    // class, so the cookie is blanked at most once per
                                                    // banner.
                                                    banner.M = true;
                                                    // h stays hidden until WebViewSetupTask shows it
                                                    // after the page finishes, or the background tint
                                                    // path does.
                                                    banner.h.setVisibility(View.INVISIBLE);
                                                    // A further post moves WebView inflation to a later
                                                    // main-thread pass and hands over the adapter name,
                                                    // unit id and the configured CookieManager.
                                                    new Handler(Looper.getMainLooper())
                                                            .post(new WebViewSetupTask(banner, name, unitId, cookieManager));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LogPrint.d("ERROR", "error => " + e.toString());
                                                }
                                            }
                                        }
                                    }, 10);
                                } else {
                                    // Any other adapter name hands adData to h(adData).
                                    banner.h(adData);
                                }
                                // A is cleared after each data delivery; onAdAdapter sets it again
                                // when an adapter supplies its own view.
                                banner.A = null;
                            } catch (Exception e) {
                                // Any routing exception is reported to both listeners with its
                                // localized message, and the listeners stay registered.
                                e.printStackTrace();
                                if (banner.r != null) banner.r.onLoadedAdInfo(false, e.getLocalizedMessage());
                                if (banner.s != null) banner.s.onLoadedAdInfo(false, e.getLocalizedMessage());
                            }
                        }

                        // Impression, close, cancel and app-finish events are ignored by this
                        // banner.
                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdFailedToLoad(String code) {
                            // No fill is reported once, and then r and s are nulled, so later
                            // reports from this banner skip them until they are set again.
                            if (banner.r != null) {
                                banner.r.onLoadedAdInfo(false, "No fill");
                                banner.r = null;
                            }
                            if (banner.s != null) {
                                banner.s.onLoadedAdInfo(false, "No fill");
                                banner.s = null;
                            }
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdAdapter(AdapterObject adapterObject) {
                            // When the adapter supplies its own view, that view replaces h's
                            // contents directly and no WebView is used.
                            banner.A = adapterObject.getAdView();
                            if (banner.A != null) {
                                LogPrint.d("onAdAdapter " + adapterObject.getAdapterPackageName() + " getView Not NULL!!!! ");
                                // Without h there is nowhere to attach the view, so the failure is
                                // reported and nothing is added.
                                if (banner.h == null) {
                                    if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                                    if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                                    return;
                                }
                                banner.h.removeAllViews();

                                if (banner.getParent() != null) {
                                    banner.z = true;
                                    ((ViewGroup) banner.getParent()).removeView(banner);
                                }

                                // A becomes the only child of h, because h was emptied just above.
                                banner.h.addView((View) banner.A);
                                if(banner.r != null) {
                                    banner.r.onLoadedAdInfo(true, "");
                                }
                                if(banner.s != null) {
                                    banner.s.onLoadedAdInfo(true, "");
                                }
                                // z goes back to false once the adapter view is in place and
                                // success has been reported.
                                banner.z = false;
                            } else {
                                // A null adapter view reports an error that names the adapter
                                // package to both listeners.
                                if(banner.r != null) {
                                    banner.r.onLoadedAdInfo(false, "ERROR " + adapterObject.getAdapterPackageName() + " load");
                                }
                                if(banner.s != null) {
                                    banner.s.onLoadedAdInfo(false, "ERROR " + adapterObject.getAdapterPackageName() + " load");
                                }
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            // The two listeners have different click signatures; s receives two
                            // empty strings.
                            if(banner.r != null) {
                                banner.r.onAdClicked();
                            }
                            if(banner.s != null) {
                                banner.s.onAdClicked("", "");
                            }
                        }

                        @Override
                        public void onAdCancel() {
                        }

                        @Override
                        public void onAppFinish() {
                        }
                    });
                }
            });

        } else {
            // Locks this callback instance while reporting and clearing r and s; this only orders
            // the step against other code holding the same lock.
            synchronized (this) {
                if (banner.r != null) {
                    banner.r.onLoadedAdInfo(false, msg);
                }
                if (banner.s != null) {
                    banner.s.onLoadedAdInfo(false, msg);
                }
                // Both listeners are dropped after a no-ad result, so later reports skip them
                // until they are set again.
                banner.r = null;
                banner.s = null;
            }
        }
    }
}
