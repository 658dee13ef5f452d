/*
 * Looks up the advertising ID off the main thread, then sets up a banner's loaders and loads its
 * web view on the main thread. doInBackground returns null on any failure, and onPostExecute then
 * keeps the previous DefaultUrls.adId. onPostExecute replaces the banner's AdInitManager,
 * AdPackageManager and optional LocationHelper and starts their background loads. It then builds
 * base and ssp requests for prepareWebView, and the callback must be a TaskCallback because it is
 * cast without a check.
 */
package ads.id;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import ad.model.AdResult;
import ads.banner.BannerView;
import ads.banner.InitCallbackBridge;
import ads.banner.LoadCallbackBridge;
import ads.banner.TaskCallback;
import ads.banner.ViewBridge;
import sdk.ads.core.DefaultUrls;
import ad.request.LocationHelper;
import app.ads.loader.AdInitManager;
import app.ads.loader.AdPackageManager;
import app.ads.loader.PkgInfoLoader;
import app.ads.loader.PkgLoadTask;
import app.ads.loader.ScheduledLoadTask;

import java.util.Objects;

public class AdIdTask extends AsyncTask<Void, Void, AdIdInfo>
{
    public Context context;
    public AdIdCallback callback;
    
    public AdIdTask(final Context context, final AdIdCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
    }
    
    @Override
    protected AdIdInfo doInBackground(final Void... array) {
        AdIdInfo u = null;
        try {
            u = new AdIdClient(this.context).getInfo();
        }
        catch (Exception ex) {
            Log.getStackTraceString((Throwable)ex);
        }
        return u;
    }
    
    @Override
    protected void onPostExecute(final AdIdInfo adIdInfo) {
        super.onPostExecute(adIdInfo);
        final TaskCallback taskCallback = (TaskCallback)this.callback;
        // A null callback throws here, before any banner state is touched.
        Objects.requireNonNull(taskCallback);
        if (adIdInfo != null) {
            // DefaultUrls.adId is static, so every later request build uses the new ID, including
            // refreshWebData.
            DefaultUrls.adId = adIdInfo.adId;
        }
        final BannerView banner = taskCallback.owner.banner;
        // stop the loaders of a previous request before starting new ones
        final AdInitManager oldLoader = banner.loader;
        if (oldLoader != null) {
            oldLoader.cancelTimer();
        }
        final AdPackageManager oldPackageManager = banner.interstitialLoader;
        if (oldPackageManager != null) {
            oldPackageManager.cancelTimer();
        }
        final LocationHelper oldHelper = banner.statsHelper;
        if (oldHelper != null) {
            oldHelper.checkLocationPermission();
        }
        // The getLocation call below uses the same test, so statsHelper is set whenever it runs.
        if ("1".equals(banner.adData.locationOption)) {
            banner.statsHelper = new LocationHelper();
        }
        banner.loader = new AdInitManager();
        banner.interstitialLoader = new AdPackageManager();
        final AdInitManager loader = banner.loader;
        loader.context = banner.context;
        loader.adData = banner.adData;
        // The adInfo read below is whatever loadFromCache left; the fresh load starts later on its
        // own thread.
        loader.loadFromCache();
        final AdPackageManager packageManager = banner.interstitialLoader;
        packageManager.context = banner.context;
        packageManager.adData = banner.adData;
        // PkgInfoLoader runs on its own thread and is not waited for, so package info may arrive
        // after this method returns.
        new Thread(new PkgInfoLoader(packageManager)).start();
        final AdResult setting = banner.loader.adInfo;
        if (setting != null) {
            final String value = setting.pkgTargetUse;
            if (value != null && !"".equals(value)) {
                // PackageSettings.loadEnabled is static and shared by every banner. It changes only when
                // setting.value is non-empty.
                if ("1".equals(banner.loader.adInfo.pkgTargetUse)) {
                    AdPackageManager.PackageSettings.loadEnabled = true;
                }
                else {
                    AdPackageManager.PackageSettings.loadEnabled = false;
                }
            }
        }
        final AdInitManager initManager = banner.loader;
        final LoadCallbackBridge loadCallback = new LoadCallbackBridge(taskCallback);
        // The loaded and failed flags are reset before each load thread starts, so they reflect
        // only this load.
        initManager.loaded = false;
        initManager.failed = false;
        new Thread(new ScheduledLoadTask(initManager, loadCallback)).start();
        final AdPackageManager packageLoader = banner.interstitialLoader;
        final InitCallbackBridge packageCallback = new InitCallbackBridge(taskCallback);
        packageLoader.loaded = false;
        packageLoader.failed = false;
        new Thread(new PkgLoadTask(packageLoader, packageCallback)).start();
        // webAdView is set by WebViewStarter, which BannerHandler posted to the main handler
        // before it executed this task.
        if (banner.webAdView != null) {
            // Any failure while building or loading requests is logged. The listener gets error 499
            // in that case.
            try {
                if ("1".equals(banner.adData.locationOption)) {
                    banner.statsHelper.getLocation(banner.context, new ViewBridge(banner));
                }
                banner.baseData = banner.requestBuilder.buildAdRequest(DefaultUrls.adId, "base", true);
                final String sspData = banner.sspData = banner.requestBuilder.buildAdRequest(DefaultUrls.adId, "ssp", true);
                banner.webAdView.prepareWebView(banner.baseData, sspData, banner.adData, DefaultUrls.adId, banner.mainHandler);
            }
            catch (Exception ex) {
                Log.getStackTraceString(ex);
                banner.notifyListener(banner, banner.adData, "error", "499", String.valueOf(ex.getMessage()));
            }
        }
        else {
            banner.notifyListener(banner, banner.adData, "error", "499", "webview is null");
        }
    }
}
