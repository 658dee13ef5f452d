/*
 * Inflates and configures the script WebView v inside the banner's h container on the main thread.
 * It then either loads the auid servlet page first or starts the creative directly through
 * RectBannerView.b or c with the unit id. The chrome and view clients turn script errors,
 * main-frame load errors and SSL errors into a teardown of v followed by E.next(). No fill is
 * reported to r and s only when E is null or next() returns false. Link navigations go to an
 * external ACTION_VIEW activity and count as clicks.
 */
package ad.banner.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mobon.manager.LogPrint;
import com.mobon.manager.SpManager;
import com.mobon.sdk.R;
import com.mobon.sdk.RectBannerView;
import com.mobon.sdk.Url;

public class WebViewSetupTask implements Runnable {

    public final RectBannerView banner;
    public final String adapterName;
    public final String unitId;
    public final CookieManager cookieManager;

    public WebViewSetupTask(RectBannerView banner, String adapterName, String unitId, CookieManager cookieManager) {
        this.banner = banner;
        this.adapterName = adapterName;
        this.unitId = unitId;
        this.cookieManager = cookieManager;
    }

    @Override
    public void run() {
        // Inflation attaches banner_script_layout to h, which is why v is then looked up inside h.
        View.inflate(banner.g, R.layout.banner_script_layout, banner.h);
        banner.v = banner.h.findViewById(R.id.webview);
        // With no webview in the layout, no script creative can run: E.next() is asked for another
        // adapter, and No fill goes out only if that returns false or E is null.
        if (banner.v == null) {
            if (banner.E != null) {
                if (!banner.E.next()) {
                    banner.h.removeAllViews();
                    if(banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                    if(banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                }
            } else {
                banner.h.removeAllViews();
                if(banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                if(banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
            }
            return;
        }

        WebSettings webSettings = banner.v.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // getDir returns the app-private database directory, creating it if needed, and that
        // directory is used as the WebView database path.
        String dbPath = banner.g.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(dbPath);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkLoads(false);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // v always gets a hardware layer; window-wide hardware acceleration is added only when g
        // is an Activity.
        banner.v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (banner.g instanceof Activity) {
            ((Activity) banner.g).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        banner.v.setVerticalScrollBarEnabled(false);
        banner.v.setBackgroundColor(Color.TRANSPARENT);
        // B enables the drawing cache and also selects the onPageFinished branch that calls
        // RectBannerView.d instead of simply showing h.
        if (banner.B) {
            banner.v.setDrawingCacheEnabled(true);
        }

        // Drag moves on v are swallowed by MoveTouchFilter, while taps still reach the page.
        banner.v.setOnTouchListener(new MoveTouchFilter());
        banner.v.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(banner.g);
                view.addView(newWebView);

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                // WebViewClient 설정
                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // auid accept
                        if(url.contains("mediacategory.com")) url += "&au_id="+SpManager.getString(banner.g, "Key.AUID");
                        // For URLs on the checked domain, the stored Key.AUID value is appended
                        // first; for example, path?a=1 becomes path?a=1&au_id=<stored value>.
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector leaves it to the system to choose
                        // among browsable handlers for the URI.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // FLAG_ACTIVITY_NEW_TASK lets the launch work from g even when g is not an
                        // Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            banner.g.startActivity(intent);
                            // Only a direct launch that succeeds counts as a click for r and s;
                            // the chooser fallback reports no click.
                            if(banner.r != null) banner.r.onAdClicked();
                            if(banner.s != null) banner.s.onAdClicked("", "");
                        }
                        catch (ActivityNotFoundException e) {
                            // When no activity matches, a chooser titled "title" is shown instead.
                            Intent i = Intent.createChooser(intent, "title");
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            banner.g.startActivity(i);
                        }

                        // url 로 goBack 처리
                        if(url.contains("//img.mobon.net/ad/linfo.php")) {
                            // On the linfo URL it is v, not the popup, that goes back one history
                            // entry.
                            banner.v.goBack();
                        }

                        return true;
                    }
                });
                // Returning true tells WebView that a new window was supplied through the
                // transport.
                return true;
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Script syntax or reference errors, and the AdapterFailCallback message with or
                // without the G suffix, mark the creative as failed.
                if (message.contains("Uncaught SyntaxError:")
                        || message.contains("Uncaught ReferenceError:")
                        || message.equals("AdapterFailCallback_" + banner.G)
                        || message.equals("AdapterFailCallback")) {
                    // Matching messages that contain wp_json are ignored.
                    if (message.contains("wp_json")) return;
                    // Nulling v after the first teardown makes later matching messages for the
                    // same page return here.
                    if (banner.v == null) return;
                    banner.v.onPause();
                    banner.v = null;
                    banner.h.removeAllViews();
                    // After a 1000 ms delay, E.next() gets a chance at another adapter; the ||
                    // short-circuit sends No fill only when E is null or next() returns false.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (banner.E == null || !banner.E.next()) {
                                if (banner.r != null)
                                    banner.r.onLoadedAdInfo(false, "No fill");
                                if (banner.s != null)
                                    banner.s.onLoadedAdInfo(false, "No fill");
                            }
                        }
                    }, 1000);
                }
            }
        });

        banner.v.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The auid servlet page finishing starts the creative, through b for mbadapter and
                // c for any other name; any other finished URL means the creative page itself
                // loaded.
                if (url.contains("/servlet/auid")) {
                    if (adapterName.equals("mbadapter")) {
                        RectBannerView.b(banner, banner.v, unitId);
                    } else {
                        RectBannerView.c(banner, banner.v, unitId);
                    }
                } else {
                    if (banner.B) {
                        // With B set, N is reset to 0 and d receives the loaded view; otherwise h
                        // is simply made visible.
                        banner.N = 0;
                        RectBannerView.d(banner, view);
                    } else {
                        banner.h.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedError : " + error.getDescription());
                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedError url : " + request.getUrl());
                // -1 is WebViewClient.ERROR_UNKNOWN and is ignored, as are sub-resource errors, so
                // only a failed main document tears the creative down.
                if (error.getErrorCode() == -1) return;
                if (!request.isForMainFrame()) return;
                if (banner.h != null) {
                    banner.h.removeAllViews();
                }
                // h is emptied before this check, so a repeated error still clears the container,
                // but the rest runs once per v.
                if (banner.v == null) return;
                banner.v.onPause();
                banner.v = null;
                view.loadUrl("about:blank");
                // This is the same failover as for console errors, but it runs immediately with no
                // delay.
                if (banner.E != null) {
                    if (!banner.E.next()) {
                        if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                        if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                    }
                } else {
                    if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                    if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel() refuses the certificate, so the load is abandoned and the creative is
                // torn down with the same failover as a main-frame error.
                handler.cancel();
                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedSslError : ");
                if (banner.v == null) return;
                banner.v.onPause();
                banner.v = null;
                banner.h.removeAllViews();
                if (banner.E != null) {
                    if (!banner.E.next()) {
                        if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                        if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                    }
                } else {
                    if (banner.r != null) banner.r.onLoadedAdInfo(false, "No fill");
                    if (banner.s != null) banner.s.onLoadedAdInfo(false, "No fill");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Handles main-view links like the popup client, except that after the chooser
                // fallback it returns the superclass result instead of true.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // auid accept
                if(url.contains("mediacategory.com")) url += "&au_id="+SpManager.getString(banner.g, "Key.AUID");
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    banner.g.startActivity(intent);
                    if(banner.r != null) banner.r.onAdClicked();
                    if(banner.s != null) banner.s.onAdClicked("", "");
                }
                catch (ActivityNotFoundException e) {
                    Intent i = Intent.createChooser(intent, "title");
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    banner.g.startActivity(i);
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });

        // 서드파티 쿠키 허용
        cookieManager.setAcceptThirdPartyCookies(banner.v, true);

        // 쿠키나 auid 가 없거나 쿠키에 auid 가 없으면 auid 요청
        String cookies = cookieManager.getCookie("https://mediacategory.com");
        // TextUtils.isEmpty also covers null, so the extra null test only guards contains; for
        // example, cookies "k=1" with stored id "abc" take the request branch.
        String newAUID = SpManager.getString(banner.g, "Key.AUID");

        if(TextUtils.isEmpty(cookies) || TextUtils.isEmpty(newAUID)
                || (cookies != null && !cookies.contains(newAUID))) {
            // h stays hidden while the auid page loads; onPageFinished then starts the creative
            // through b or c.
            banner.h.setVisibility(View.INVISIBLE);

            String path = "www.mediacategory.com/servlet/auid";
            // The stored Key.ADID value is sent in the adid query parameter, after
            // Url.DOMAIN_PROTOCOL and the servlet path.
            String url = Url.DOMAIN_PROTOCOL + path + "?adid=" + SpManager.getString(banner.g, "Key.ADID");

            banner.v.loadUrl(url);
        } else {
            // When the cookie already holds the stored id, the auid round trip is skipped and the
            // creative starts at once.
            if (adapterName.equals("mbadapter")) {
                RectBannerView.b(banner, banner.v, unitId);
            } else {
                RectBannerView.c(banner, banner.v, unitId);
            }
        }
    }
}
