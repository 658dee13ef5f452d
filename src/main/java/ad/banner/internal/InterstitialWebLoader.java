/*
 * Configures the WebView in dialog.n for an interstitial ad and loads it, first requesting an id
 * page when the cookie check fails. When n is null, or when a script error, a fail message, a
 * main-frame load error or an SSL error occurs, the WebView is torn down and o.next() is tried; if
 * o is null or next() returns false, one "No fill" goes to d, guarded by q, and the dialog is
 * dismissed. Link clicks leave as ACTION_VIEW intents and are reported to d as ADCLICK. The ad
 * itself is loaded by InterstitialDialog.g for "mbadapter" and by h otherwise.
 */
package ad.banner.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.Url;

public class InterstitialWebLoader implements Runnable {

    /**
     * {@link InterstitialDialog}
     */
    public final InterstitialDialog dialog;

    /**
     * Selects g when it equals "mbadapter" and h for any other value; it must be non-null because
     * equals is called on it.
     */
    public final String adapterName;

    /**
     * Passed unchanged to g or h.
     */
    public final String auId;

    /**
     * Used to allow third-party cookies on n and to check whether the stored AUID already appears
     * in the domain's cookies.
     */
    public final CookieManager cookieManager;

    public InterstitialWebLoader(InterstitialDialog dialog, String adapterName, String auId, CookieManager cookieManager) {
        this.dialog = dialog;
        this.adapterName = adapterName;
        this.auId = auId;
        this.cookieManager = cookieManager;
    }

    @Override
    public void run() {

        // Without a WebView nothing can be loaded, so the fallback in o is tried and failure is
        // reported only when that is exhausted.
        if (dialog.n == null) {
            if (dialog.o == null || !dialog.o.next()) {

                dialog.b.removeAllViews();

                if (dialog.d != null && !dialog.q) {
                    dialog.q = true;
                    dialog.d.onLoadedAdInfo(false, "No fill");
                }
                dialog.dismiss();
            }
            return;
        }

        dialog.n.getSettings().setJavaScriptEnabled(true);
        dialog.n.getSettings().setBuiltInZoomControls(false);
        dialog.n.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        dialog.n.getSettings().setSupportMultipleWindows(true);

        // A private app directory serves as the WebView database path.
        String databasePath = dialog.a.getDir("database", Context.MODE_PRIVATE).getPath();

        dialog.n.getSettings().setDatabaseEnabled(true);
        dialog.n.getSettings().setDatabasePath(databasePath);
        dialog.n.getSettings().setDomStorageEnabled(true);

        dialog.n.getSettings().setBlockNetworkLoads(false);

        dialog.n.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        dialog.n.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The window flag is set only when a is an Activity, since a plain Context has no window.
        if (dialog.a instanceof Activity) {
            ((Activity) dialog.a).getWindow().setFlags(16777216, 16777216);
        }

        //스크롤바 삭제
        dialog.n.setVerticalScrollBarEnabled(false);
        dialog.n.setBackgroundColor(Color.WHITE);


        //이동(드래그) 터치 이벤트는 무시한다.
        dialog.n.setOnTouchListener(new MoveTouchListener());

        // Windows opened by page script get a child WebView whose only job is to hand its
        // navigations to an external viewer.
        dialog.n.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(dialog.a);
                view.addView(newWebView);

                // The new WebView must be set on the transport and the message sent, or the page's
                // window open does not complete.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        //au_id 파라미터 추가
                        if (url.contains("mediacategory.com")) {
                            // The AUID from preferences is appended with a leading &, so ...?x=1
                            // becomes ...?x=1&au_id=<AUID>.
                            url += "&au_id=" + SpManager.getString(dialog.a, "Key.AUID");
                        }

                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            dialog.a.startActivity(intent);

                            if (dialog.d != null) {
                                dialog.d.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
                            }
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the URL a chooser is started instead, and no
                            // click is reported.
                            dialog.a.startActivity(Intent.createChooser(intent, "Title"));
                        }


                        // For the linfo.php page the main WebView also steps back in its history.
                        if (url.contains("//img.mobon.net/ad/linfo.php")) {
                            dialog.n.goBack();
                        }

                        // Returning true stops the child WebView from loading the URL itself.
                        return true;
                    }
                });
                return true;
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Script syntax or reference errors and the adapter fail messages, with or without
                // the r suffix, count as failure, except a message that mentions wp_json.
                if ((message.contains("Uncaught SyntaxError:")
                        || message.contains("Uncaught ReferenceError:")
                        || message.equals("AdapterFailCallback_" + dialog.r)
                        || message.equals("AdapterFailCallback")
                ) && !message.contains("wp_json")
                ) {

                    // n may already have been torn down by another failure path.
                    if (dialog.n == null) {
                        return;
                    }

                    // Pause, destroy and null n, so later callbacks see null and return early.
                    dialog.n.onPause();
                    dialog.n.destroy();
                    dialog.n = null;

                    dialog.b.removeAllViews();

                    // The next entry in o is tried first; no fill is reported only when o is null
                    // or has no next entry.
                    if (dialog.o == null || !dialog.o.next()) {
                        if (dialog.d != null && !dialog.q) {
                            dialog.q = true;
                            dialog.d.onLoadedAdInfo(false, "No fill");
                        }
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.n.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // In the main WebView a handled URL returns true after the click is reported; if
                // no app handles it, a chooser is started and the default handling decides whether
                // the page loads it.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                //au_id 파라미터 추가
                if (url.contains("mediacategory.com")) {
                    url += "&au_id=" + SpManager.getString(dialog.a, "Key.AUID");
                }

                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    dialog.a.startActivity(intent);
                    if (dialog.d != null) {
                        dialog.d.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
                    }
                    return true;
                } catch (ActivityNotFoundException e) {
                    dialog.a.startActivity(Intent.createChooser(intent, "title"));
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finishing the id page leads straight to the ad load; any other finished page
                // makes b visible, undoing the INVISIBLE set before the id request.
                if (url.contains("/servlet/auid")) {

                    if (adapterName.equals("mbadapter")) {
                        InterstitialDialog.g(dialog, dialog.n, auId);
                    } else {
                        InterstitialDialog.h(dialog, dialog.n, auId);
                    }

                } else {
                    dialog.b.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedError : " + error.getDescription());
                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedError url : " + request.getUrl());

                //에러코드 -1은 무시한다.
                int code = error.getErrorCode();
                // Error code -1 and subresource errors are ignored; only main-frame failures tear
                // the WebView down.
                if (code == -1) {
                    return;
                }
                if (!request.isForMainFrame()) {
                    return;
                }

                dialog.b.removeAllViews();

                // A blank page replaces the failed page before teardown.
                view.loadUrl("about:blank");

                if (dialog.n == null) {
                    return;
                }

                dialog.n.onPause();
                dialog.n.destroy();
                dialog.n = null;

                if (dialog.o == null || !dialog.o.next()) {
                    if (dialog.d != null && !dialog.q) {
                        dialog.q = true;
                        dialog.d.onLoadedAdInfo(false, "No fill");
                    }
                    dialog.dismiss();
                }

            }

            /********************************************
             * @apiNote
             * SSL 장애 발생한 경우에 대처한다.
             * Webview 사용하지 않는다.
             *******************************************/
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The connection never continues past an SSL error, and the same teardown and
                // fallback as other errors follows.
                handler.cancel();

                LogPrint.d("!!!!!!!!!!!!!!!!!!!!!!! onReceivedSslError : ");

                if (dialog.n == null) {
                    return;
                }

                dialog.n.onPause();
                dialog.n.destroy();
                dialog.n = null;

                dialog.b.removeAllViews();

                if (dialog.o == null || !dialog.o.next()) {
                    if (dialog.d != null && !dialog.q) {
                        dialog.q = true;
                        dialog.d.onLoadedAdInfo(false, "No fill");
                    }
                    dialog.dismiss();
                }
            }
        });


        // Third-party cookies are enabled on n before any page loads.
        cookieManager.setAcceptThirdPartyCookies(dialog.n, true);

        String cookies = cookieManager.getCookie("https://mediacategory.com");
        String auid = SpManager.getString(dialog.a, "Key.AUID");

        // The id page is requested when the cookie string or the stored AUID is empty, or when the
        // cookies lack the AUID; for example, cookies "a=1" with AUID "x9" trigger the request,
        // while "auid=x9" goes straight to g or h.
        if (TextUtils.isEmpty(cookies) || TextUtils.isEmpty(auid) || !cookies.contains(auid)) {
            // b stays hidden until onPageFinished sees a page other than the id page.
            dialog.b.setVisibility(View.INVISIBLE);

            StringBuilder builder = new StringBuilder();
            // The URL is the protocol prefix from Url plus the id servlet path, with the stored
            // ADID as the adid parameter.
            builder.append(Url.DOMAIN_PROTOCOL);
            builder.append("www.mediacategory.com/servlet/auid");
            builder.append("?");
            builder.append("adid=");
            builder.append(SpManager.getString(dialog.a, "Key.ADID"));

            String url = builder.toString();
            dialog.n.loadUrl(url);
        } else {
            if (adapterName.equals("mbadapter")) {
                InterstitialDialog.g(dialog, dialog.n, auId);
            } else {
                InterstitialDialog.h(dialog, dialog.n, auId);
            }
        }
    }
}
