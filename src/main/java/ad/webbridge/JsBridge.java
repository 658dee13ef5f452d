/*
 * Object exposed to an ad page's JavaScript in a WebView; it relays page calls to the
 * AdEventListener and calls page functions back. Each @JavascriptInterface method posts its work
 * to handler. The listener gets eventSink and adData.adName plus the page's three string
 * arguments. adForegroundCheck either answers the page through javascriptCall or reports
 * app_lifecycle_back to the listener. javascriptCall builds a javascript: URL and loads it into
 * the WebView on a handler's thread.
 */
package ad.webbridge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.mmc.man.data.AdData;

import ad.request.DeviceInfo;

import ads.listener.AdEventListener;
import ads.banner.BannerView;

/**
 * H5事件绑定对象
 */
public class JsBridge {

    /**
     * 广告事件上下文
     */
    public Context context = null;

    /**
     * 广告供给方注册监听接口对象
     */
    public AdEventListener listener = null;

    /**
     * 广告事件触发对象
     */
    public BannerView eventSink = null;

    /**
     * js桥版本号
     */
    public String bridgeVersion = "1";

    /**
     * 广告信息
     */
    public AdData adData;
    public Handler handler;
    public WebView webView;

    /**
     * listener, adData and handler must be non-null before the page calls in, because the posted
     * tasks use them directly; bridgeVersion is set to "1" here as well.
     */
    public JsBridge(Context context, Handler handler, AdData adData, BannerView sink, WebView webView, AdEventListener eventListener) {
        super();
        this.context = context;
        this.listener = eventListener;
        this.eventSink = sink;
        this.adData = adData;
        this.handler = handler;
        this.webView = webView;
        this.bridgeVersion = "1";
    }

    /* Begin - [js -> java]接口方法*/
    @JavascriptInterface
    public void adEvent(final String param1, final String param2, final String param3) {
        // adData.adName is read when the posted task runs, not when JavaScript calls in.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The three page arguments are forwarded in order without inspection; their
                // meaning is settled between the page and the listener.
                listener.onAdEvent(eventSink, adData.adName, param1, param2, param3);
            }
        });
    }

    @JavascriptInterface
    public void adLog(final String param1, final String param2, final String param3) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    @JavascriptInterface
    public void adSuccuss(final String param1, final String param2, final String param3) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.v("MZ_", "succuss : type " + param1 + " status " + param2);
                String paramStr1 = param1;
                String paramStr2 = param2;
                String paramStr3 = param3;
                // All three page arguments go to onAdSuccessCode unchanged, though only the first
                // two are logged.
                listener.onAdSuccessCode(eventSink, adData.adName, paramStr1, paramStr2, paramStr3);
            }
        });

    }

    @JavascriptInterface
    public void adFail(final String param1, final String param2, final String param3) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.v("MZ_", "adFail : type " + param1 + " status " + param2);
                String paramStr1 = param1;
                String paramStr2 = param2;
                String paramStr3 = param3;
                // Same pattern as adSuccuss, but routed to onAdFailCode.
                listener.onAdFailCode(eventSink, adData.adName, paramStr1, paramStr2, paramStr3);
            }
        });

    }

    @JavascriptInterface
    public void adMraid(final String param1, final String param2, final String param3) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // MRAID calls share the onAdEvent path with adEvent, so the listener can tell them
                // apart only by their arguments.
                listener.onAdEvent(eventSink, adData.adName, param1, param2, param3);
            }
        });
    }

    @JavascriptInterface
    public void adForegroundCheck(final String param1, final String param2, final String param3) {
        // When isInBackground returns false, the page gets an answer through bridgeCallForegroundReturn.
        // When it returns true, the listener is called through handler with
        // app_lifecycle_back and 5000.
        if (!DeviceInfo.isInBackground(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // new Handler() is created inside this task on handler's thread, so it uses
                    // that thread's Looper. The single param yields
                    // javascript:bridgeCallForegroundReturn('bridgeCallForegroundReturn').
                    javascriptCall(new Handler(), webView, "bridgeCallForegroundReturn", "bridgeCallForegroundReturn");
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // param1 and param2 are replaced, but the page's param3 still passes through.
                    listener.onAdEvent(eventSink, adData.adName, "app_lifecycle_back", "5000", param3);
                }
            });
        }
    }

    /* END - [js -> java]接口方法*/

    /**
     * 反向调用JS的方法
     *
     * @param params 参数数组
     */
    @JavascriptInterface
    public void javascriptCall(final Handler handler, final WebView webView, String functionName, final String... params) {
        // Example with functionName f and params a, b, c: i=0 appends f('a', ', i=1 appends b', ',
        // and i=2 appends c'), giving javascript:f('a', 'b', 'c').
        final StringBuilder script = new StringBuilder();
        script.append("javascript:");

        // Zero params give f() and one gives f('a'). The loop handles only two or more, because
        // with one value the first and last branches would both apply.
        int len = params.length;
        if (len == 0) {
            script.append(functionName + "()");
        } else if (len == 1) {
            script.append(functionName + "('").append(params[0]).append("')");
        } else {
            for (int i = 0; i < len; i++) {
                if (i == 0) {
                    script.append(functionName + "('").append(params[i]).append("', '");
                } else if (i == len - 1) {
                    script.append(params[i] + "')");
                } else {
                    script.append(params[i] + "', '");
                }
            }
        }
        // The script is built even when webView is null, but then nothing is posted. loadUrl runs
        // on the passed handler's thread, not the caller's.
        if (webView != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Exceptions from loadUrl are logged under tag MZ_ and not rethrown, so the
                    // page gets no call when loading fails.
                    try {
                        if (!"".equals(script.toString())) {
                            if (webView != null) {
                                webView.loadUrl(script.toString());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("MZ_", Log.getStackTraceString(e));
                    }
                }
            });

        }

    }
}
