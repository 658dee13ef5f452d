/*
 * Hosts a web-based ad and drives its request cycle. bindAd stores the AdData and listener, sizes
 * type-2 ads to the screen and makes the request builder. requestAd then checks app state,
 * settings and network and starts ExpiryChecker with a BannerHandler. That handler's message 1
 * creates the MraidAdView on the main thread and starts AdIdTask, which fills loader,
 * interstitialLoader, statsHelper and the request strings. Failures reach the listener through
 * notifyListener on mainHandler. destroy tears this state down and also runs on detach, while
 * exposure tracking and window focus feed playState and the page.
 */
package ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.mmc.man.data.AdData;

import ad.request.DeviceInfo;
import ads.listener.AdEventListener;
import sdk.ads.core.DefaultUrls;
import sdk.ads.core.ImpressionTracker;
import sdk.ads.core.ScrollChangeListener;
import sdk.ads.core.ViewabilityTracker;
import ad.request.AdKeyBuilder;
import ad.request.ExpiryChecker;
import ad.request.AdRequestBuilder;
import ad.request.LocationHelper;
import app.ads.loader.AdInitManager;
import app.ads.loader.AdPackageManager;
import ad.webbridge.MraidAdView;

public class BannerView extends RelativeLayout
{
    public static final int DEFAULT_STATE = 0;
    public Context context;
    /**
     * Created on the main thread by WebViewStarter; null before that and after a full destroy.
     */
    public MraidAdView webAdView;
    public AdInitManager loader;
    public AdPackageManager interstitialLoader;
    public AdRequestBuilder requestBuilder;
    public AdData adData;
    public AdEventListener listener;
    /**
     * Guards attachTo so the view is added only once; a full destroy clears it.
     */
    public boolean attached;
    /**
     * Bound to the main looper. Listener events and web view creation are posted here, and
     * notifyListener only logs when it is null.
     */
    public Handler mainHandler;
    public ViewabilityTracker lifecycleObserver;
    public ImpressionTracker scrollWatcher;
    /**
     * Passed to WebViewSetup when the web view is created.
     */
    public String mode;
    /**
     * Created by AdIdTask only when locationOption is '1'; destroy calls checkLocationPermission
     * on it before clearing it.
     */
    public LocationHelper statsHelper;
    /**
     * baseData and sspData hold the last base and ssp requests built for the page, rebuilt by
     * AdIdTask and by refreshWebData.
     */
    public String baseData;
    public String sspData;
    /**
     * Set to -1 by requestAd and destroy, and to 0 once tracking has paused the web ad; the 0
     * value stops repeated setPlaying(false) calls.
     */
    public int playState;
    
    /**
     * A null context is only logged here; requestAd later reports it as error 499 'Context is
     * null'.
     */
    public BannerView(final Context context) {
        super(context, null, 0);
        this.webAdView = null;
        this.context = null;
        this.requestBuilder = null;
        this.attached = false;
        this.mainHandler = null;
        this.mode = "1";
        this.baseData = "";
        this.sspData = "";
        this.playState = -1;
        if (context != null) {
            this.context = context;
        }
        else {
            Log.e("MZ_", "admanview context is null");
        }
        this.mode = "1";
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Adds this view to viewGroup once until a full destroy. An existing parent is removed first
     * because Android's addView throws for a view that already has a parent.
     */
    public void attachTo(final ViewGroup viewGroup) {
        if (!this.attached) {
            if (this.getParent() != null) {
                ((ViewGroup)this.getParent()).removeView(this);
            }
            Log.v("MZ_", "admanview addBannerView");
            viewGroup.addView(this);
            this.attached = true;
        }
    }
    
    /**
     * Replaces any existing exposure tracker, so at most one scroll listener from this view stays
     * registered; passing false only removes the current one.
     */
    public void enableExposureTracking(final boolean b) {
        this.releaseScrollWatcher();
        if (b) {
            final ImpressionTracker tracker = new ImpressionTracker(this.context);
            this.scrollWatcher = tracker;
            tracker.exposureListener = new ImpressionTracker.ExposureListener() {
                // Pauses the web ad once when it leaves view; playState 0 blocks further calls
                // until requestAd or destroy resets it to -1.
                public void onHidden() {
                    final BannerView view = BannerView.this;
                    final MraidAdView webAdView = view.webAdView;
                    if (webAdView != null && view.playState != 0) {
                        view.playState = 0;
                        webAdView.setPlaying(false);
                    }
                }
                
                // Forwards the tracker's state to the page's bridgeExposureEvent as a string, for
                // example 2 as '2'. This happens only for adType 1, 2 or 3 and only when web view,
                // bridge and handler all exist.
                public void onExposure(final int state) {
                    final MraidAdView webAdView = BannerView.this.webAdView;
                    if (webAdView != null) {
                        final AdData data = webAdView.adData;
                        if (data != null) {
                            if (!"2".equals(data.adType) && !"1".equals(webAdView.adData.adType) && !"3".equals(webAdView.adData.adType)) {
                                final String adType = webAdView.adData.adType;
                            }
                            else if (webAdView.webView != null && webAdView.bridge != null && webAdView.handler != null) {
                                final String exposure = Integer.toString(state);
                                webAdView.bridge.javascriptCall(webAdView.handler, webAdView.webView, "bridgeExposureEvent", exposure);
                            }
                            else {
                                final String webViewMessage = "bridgeExposureEvent : webviewArea is " + webAdView.webView;
                                final String bridgeMessage = "bridgeExposureEvent : bridgeCall is " + webAdView.bridge;
                            }
                        }
                    }
                }
            };
            // View, focus and active flags are set before start() so it runs with them; the scroll
            // listener is added afterwards only if start() left no view tree observer.
            tracker.view = this;
            tracker.windowFocused = true;
            tracker.active = true;
            tracker.start();
            if (tracker.viewTreeObserver == null) {
                (tracker.viewTreeObserver = tracker.view.getViewTreeObserver()).addOnScrollChangedListener(tracker.scrollChangedListener = new ScrollChangeListener(tracker));
            }
        }
    }
    
    /**
     * Every call stops the trackers and timers and drops the loaders. Only when b is true is the
     * web view unhooked from its bridge, detached and destroyed, with its errors ignored, and this
     * view emptied and marked unattached so attachTo can add it again. s is only logged.
     */
    public void destroy(final String s, final boolean b) {
        Log.v("MZ_", "admanview destroy -> " + s);
        this.playState = -1;
        this.releaseLifecycleObserver();
        this.releaseScrollWatcher();
        if (this.loader != null) {
            this.loader.cancelTimer();
        }
        this.loader = null;
        if (this.interstitialLoader != null) {
            this.interstitialLoader.cancelTimer();
        }
        this.interstitialLoader = null;
        if (this.statsHelper != null) {
            this.statsHelper.checkLocationPermission();
        }
        this.statsHelper = null;
        if (b) {
            final MraidAdView webAdView = this.webAdView;
            if (webAdView != null) {
                try {
                    webAdView.active = false;
                    webAdView.status = 0;
                    webAdView.cancelPendingHide();
                    if (webAdView.webView != null && webAdView.bridge != null) {
                        webAdView.webView.removeJavascriptInterface("BridgeCall");
                        if (webAdView.webView.getParent() != null) {
                            ((ViewGroup)webAdView.webView.getParent()).removeView(webAdView.webView);
                        }
                        webAdView.webView.setLayerType(0, null);
                        webAdView.webView.removeAllViews();
                        webAdView.webView.destroy();
                        webAdView.webView = null;
                    }
                }
                catch (Exception ex) {
                }
            }
            this.webAdView = null;
            this.removeAllViews();
            this.attached = false;
        }
    }
    
    public void releaseScrollWatcher() {
        if (this.scrollWatcher != null) {
            this.scrollWatcher.stop();
            this.scrollWatcher = null;
        }
    }
    
    public void releaseLifecycleObserver() {
        if (this.lifecycleObserver != null) {
            this.lifecycleObserver.stop();
            this.lifecycleObserver.release();
            this.lifecycleObserver = null;
        }
    }
    
    /**
     * Reports a failure through onAdFailCode. A new thread runs a FailNotifier that posts a
     * FailPoster to mainHandler, so the listener runs later on the main thread and never inside
     * this call; with no handler or listener the call only logs.
     */
    public final void notifyListener(final Object o, final AdData adData, final String s, final String s2, final String s3) {
        if (this.mainHandler != null) {
            if (this.listener != null) {
                new Thread(new FailNotifier(this, adData, o, s, s2, s3)).start();
            }
            else {
                Log.v("MZ_", "admanview : adlistener\ubbf8\uc801\uc6a9");
            }
        }
        else {
            Log.v("MZ_", "admanview : eventhandler is null");
        }
    }
    
    /** The package lists changed, so the page gets requests rebuilt with them. */
    public void onPackagesLoaded() {
        this.refreshWebData();
    }

    /**
     * Full teardown for the host's destroy, like a detach but without the destroy event to the
     * listener.
     */
    public void onHostDestroy() {
        Log.v("MZ_", "admanview call ondestroy");
        this.destroy("ondestroy()", true);
    }
    
    /**
     * Needs bindAd first, since a null adData is reported as 499 'adData is null'. When every
     * check passes, a fresh BannerHandler on this thread's looper goes to ExpiryChecker on a new
     * thread. Any exception is reported as 499 with its stack trace, including the one Handler's
     * constructor throws on a thread without a looper.
     */
    public void requestAd() {
        this.playState = -1;
        try {
            if (this.context != null) {
                String mode = "1";
                if (this.adData != null) {
                    if ("1".equals(this.adData.adType)) {
                        mode = this.mode;
                    }
                    else if ("2".equals(this.adData.adType)) {
                        mode = this.mode;
                    }
                    else if ("3".equals(this.adData.adType)) {
                        mode = this.mode;
                    }
                    else if ("4".equals(this.adData.adType)) {
                        mode = this.mode;
                    }
                    else {
                        mode = "1";
                    }
                }
                if (this.adData != null) {
                    if (!"2".equals(this.adData.adType)) {
                        Log.v("MZ_", "admanview call request");
                    }
                    else if ("2".equals(this.adData.adType)) {
                        if ("1".equals(this.adData.sizeOption)) {
                            Log.v("MZ_", "admanview call request");
                        }
                    }
                    final PowerManager powerManager = (PowerManager)this.context.getSystemService("power");
                    // Checks run in order, and each failure stops the request. isInBackground true gives
                    // 5000, an invalid setting gives 2000, and isNetworkConnected false gives 1000.
                    if (!DeviceInfo.isInBackground(this.context)) {
                        if (this.adData.isSettingValid()) {
                            "1".equals(this.adData.adType);
                            if ("2".equals(this.adData.adType) && "2".equals(this.adData.adType)) {
                                "1".equals(this.adData.sizeOption);
                            }
                            DeviceInfo.isNetworkConnected(this.context);
                            if (DeviceInfo.isNetworkConnected(this.context)) {
                                try {
                                    final AdKeyBuilder keyBuilder = new AdKeyBuilder();
                                    final Context requestContext = this.context;
                                    final AdData requestData = this.adData;
                                    final Handler handler = new BannerHandler(this);
                                    if (requestContext != null && requestData != null) {
                                        new Thread(new ExpiryChecker(keyBuilder, requestContext, requestData, handler)).start();
                                    }
                                    else {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                                catch (Exception ex3) {
                                    this.notifyListener(this, this.adData, "error", "499", Log.getStackTraceString((Throwable)ex3));
                                    Log.getStackTraceString((Throwable)ex3);
                                }
                            }
                            else {
                                this.notifyListener(this, this.adData, "devicenetworkerror", "1000", "");
                            }
                        }
                        else {
                            this.notifyListener(this, this.adData, "device_setting_error", "2000", "");
                        }
                    }
                    else {
                        this.notifyListener(this, this.adData, "app_lifecycle_back", "5000", "");
                    }
                }
                else {
                    this.notifyListener(this, null, "error", "499", "adData is null");
                }
            }
            else {
                this.notifyListener(this, this.adData, "error", "499", "Context is null");
            }
        }
        catch (Exception ex4) {
            this.notifyListener(this, this.adData, "error", "499", Log.getStackTraceString((Throwable)ex4));
            Log.getStackTraceString((Throwable)ex4);
        }
    }
    
    /**
     * Rebuilds the base and ssp requests with the current static ad ID and pushes them to the
     * page, only for adType '1' with a live web view. adData is read outside the try, so it must
     * be set; failures while building or pushing are only logged.
     */
    public void refreshWebData() {
        if ("1".equals(this.adData.adType) && this.webAdView != null) {
            try {
                this.baseData = this.requestBuilder.buildAdRequest(DefaultUrls.adId, "base", true);
                final String sspData = this.sspData = this.requestBuilder.buildAdRequest(DefaultUrls.adId, "ssp", true);
                this.webAdView.pushData(this.baseData, sspData);
            }
            catch (Exception ex) {
                Log.getStackTraceString((Throwable)ex);
            }
        }
    }
    
    /**
     * Stores the data and listener and makes the request builder, so it must come before
     * requestAd. Only sizeOption '0' with adType '2' rewrites adData.width and height from the
     * screen size in dp; for example, 1080x1920 px at density 3 gives 360x640. Any failure, such
     * as a null adData, is only logged, and requestBuilder then keeps its old value.
     */
    public void bindAd(final AdData adData, final AdEventListener listener) {
        try {
            this.adData = adData;
            this.listener = listener;
            if (this.context != null) {
                if ("0".equals(adData.sizeOption)) {
                    final Context widthContext = this.context;
                    int screenWidth;
                    try {
                        final DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager)widthContext.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                        screenWidth = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                    }
                    catch (Exception ex) {
                        // A failure to read metrics skips sizing and the builder step, and the
                        // outer catch only logs it.
                        throw new Exception();
                    }
                    final float width = screenWidth;
                    final Context heightContext = this.context;
                    int screenHeight;
                    try {
                        final DisplayMetrics displayMetrics2 = new DisplayMetrics();
                        ((WindowManager)heightContext.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics2);
                        screenHeight = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
                    }
                    catch (Exception ex2) {
                        throw new Exception();
                    }
                    final float height = screenHeight;
                    adData.toString();
                    if ("2".equals(adData.adType)) {
                        int fitWidth;
                        int fitHeight;
                        if ("1".equals(adData.ratioOption)) {
                            // largest multiple of 160 that fits the width, in a 2:3 frame
                            int tallHeight = 0;
                            int n = 1;
                            int n2 = 1;
                            fitWidth = 0;
                            // With width 360 and height 640 the loop gives 320, and 320x480 fits.
                            // With width 640 and height 360, 640 gives 960, which is too tall, so
                            // the 240 loop gives 240 and the frame becomes 160x240.
                            while (160 * n2 <= width) {
                                fitWidth = 160 * n2;
                                ++n2;
                            }
                            fitHeight = (int)(fitWidth * 1.5);
                            if (fitHeight > height) {
                                // too tall: use the largest multiple of 240 that fits the height
                                while (240 * n <= height) {
                                    tallHeight = 240 * n;
                                    ++n;
                                }
                                fitWidth = (int)(tallHeight / 1.5);
                                fitHeight = tallHeight;
                            }
                        }
                        else {
                            // Free ratio keeps the full height and narrows the width to height/1.5
                            // when the screen is less than 1.5 times taller than wide. 640x360
                            // gives 240x360, while 360x640 stays 360x640.
                            fitWidth = (int)(height / width < 1.5 ? (int)(height / 1.5) : width);
                            fitHeight = (int)height;
                        }
                        adData.width = fitWidth;
                        adData.height = fitHeight;
                    }
                }
                adData.toString();
                this.requestBuilder = new AdRequestBuilder(this.context, adData);
            }
            else {
                Log.e("MZ_", "Context is null");
            }
        }
        catch (Exception ex) {
            Log.getStackTraceString((Throwable)ex);
        }
    }
    
    /**
     * Runs a full destroy, then reports 'destroy' through onAdEvent on the main thread with the
     * same handler and listener checks as notifyListener. destroy leaves adData in place, so the
     * event still carries the ad name.
     */
    @Override
    public void onDetachedFromWindow() {
        Log.v("MZ_", "banner : ondetachedfromwindow");
        this.destroy("ondetachedfromwindow()", true);
        final AdData adData = this.adData;
        if (this.mainHandler != null) {
            if (this.listener != null) {
                new Thread(new EventNotifier(this, adData, this, "destroy", "destroy", "")).start();
            }
            else {
                Log.v("MZ_", "admanview  adlistener\ubbf8\uc801\uc6a9");
            }
        }
        else {
            Log.v("MZ_", "admanview  eventhandler is null");
        }
        super.onDetachedFromWindow();
    }
    
    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        if (this.lifecycleObserver != null) {
            this.lifecycleObserver.currentState = "none";
            this.lifecycleObserver.windowFocused = hasWindowFocus;
            this.lifecycleObserver.handleStateChanged();
        }
        if (this.scrollWatcher != null) {
            this.scrollWatcher.currentState = "statusnone";
            this.scrollWatcher.windowFocused = hasWindowFocus;
            this.scrollWatcher.handleStateChanged();
        }
    }
}
