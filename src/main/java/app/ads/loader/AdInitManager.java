/*
 * Drives the periodic fetch of an init configuration. requestAd sends one HTTP request on the
 * thread-pool executor and InitInfoCallback handles the response. scheduleRetry then arms a single
 * Timer whose LoadTimerTask posts the next requestAd onto the main looper; scheduling cancels any
 * earlier timer, so each instance holds at most one pending retry. applyInitInfo copies adInfo
 * fields into static settings read elsewhere, and loadFromCache restores adInfo from the
 * preferences the callback writes. context and adData must be set before any request.
 */
package app.ads.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mmc.man.data.AdData;

import sdk.ads.core.AdCache;
import sdk.ads.core.DefaultUrls;
import ad.request2.AdRequestTask;
import ad.request3.AdRequest;
import ad.request3.HttpRequest;
import ad.model.AdResult;
import ad.parse.InitInfoParser;
import ad.request.AdRequestBuilder;
import ad.webbridge.MraidAdView;

import java.util.Timer;
import java.util.TimerTask;

public class AdInitManager
{

    public AdRequestTask loader;

    public Timer timer = null;
    public TimerTask timerTask = null;

    public AdResult adInfo = null;
    /**
     * Incremented by every requestAd and reset to 0 by ScheduledLoadTask.
     */
    public int loadCount = 0;
    public AdData adData = null;
    public Context context = null;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by ScheduledLoadTask and cleared again by cancelTimer, so arming a retry resets it to
     * false.
     */
    public boolean loaded = false;
    public boolean failed = false;
    /**
     * When false, scheduleRetry does nothing, so the cycle ends after the request in flight.
     */
    public boolean enabled = true;

    /**
     * Cancels the timer and its task and drops both references, so a later scheduleRetry starts
     * from a clean state.
     */
    public void cancelTimer()
    {
        if(timer != null)
        {
            timer.cancel();
            timer.purge();
        }

        if(timerTask != null)
        {
            timerTask.cancel();
        }

        loaded = false;
        timer = null;
        timerTask = null;
    }

    /**
     * Static so LoadTimerTask and InitInfoCallback can re-arm a given owner; delayTime is in
     * milliseconds and the callback travels to the next requestAd.
     */
    public static void scheduleRetry(AdInitManager owner, long delayTime, LoadCallback callback)
    {
        if(owner.enabled)
        {
            owner.cancelTimer();

            owner.timer = new Timer();
            owner.timerTask = new LoadTimerTask(owner, callback);

            owner.timer.schedule(owner.timerTask, delayTime);
        }
    }

    /**
     * Builds the init URL from DefaultUrls.adId and the owner's context and adData, then runs it
     * asynchronously. If building or starting the request throws, the exception is logged and
     * nothing reschedules, so the cycle stops there.
     */
    public static void requestAd(final AdInitManager owner, final LoadCallback callback)
    {
        owner.loadCount++;

        Thread thread = new Thread(new ElapsedTimeTask(owner));

        thread.start();

        AdRequestBuilder requestBuilder = new AdRequestBuilder(owner.context, owner.adData);
        Message msg = new Message();
        msg.obj = owner.adData;

        try
        {
            String url = DefaultUrls.adId;
            HttpRequest request = new AdRequest(owner.context, requestBuilder.buildInitUrl(url, true), msg, owner.adData);
            request.listener = new InitInfoCallback(owner, callback);

            // The Handler is created on the calling thread, which therefore needs a looper;
            // LoadTimerTask and ScheduledLoadTask satisfy this by posting requestAd to the main
            // looper.
            owner.loader = new AdRequestTask(owner.context, new android.os.Handler(), false, false);
            owner.loader.progressDialog = new PlaceholderListener(owner);
            owner.loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpRequest[] { request });
        } catch(Exception e)
        {
            Log.e("AdInitManager", Log.getStackTraceString(e));
        }
    }

    /**
     * Restores adInfo from the stored initInfo when it is not empty. Any exception stops the load part
     * way and is logged.
     */
    public void loadFromCache()
    {
        try
        {
            if(!"".equals(context.getSharedPreferences("AdInitInfoManData", 0).getString("initInfo", "")))
            {
                InitInfoParser parser = new InitInfoParser();

                parser.parseInitInfo(context.getSharedPreferences("AdInitInfoManData", 0).getString("initInfo", ""));
                adInfo = parser.initInfo;
                // Pushes the cached values into the static settings, just as a fresh network load
                // does.
                applyInitInfo();
            }
        } catch(Exception e)
        {
            Log.e("AdInitManager", Log.getStackTraceString(e));
        }
    }

    public static interface LoadCallback
    {
    }

    /**
     * adInfo must be non-null. Each setting is applied only when its field is present, so absent
     * fields keep whatever value an earlier call set.
     */
    public final void applyInitInfo()
    {
        if(adInfo.extraText != null)
        {
            if(!"".equals(adInfo.extraText))
            {
            }
        }

        if(adInfo.responseTime != null && !"".equals(adInfo.responseTime))
        {
            try
            {
                // responseTime must be an integer string, for example "2500" gives 2500; a
                // non-numeric value falls back to 3000.
                MraidAdView.timeout = Integer.valueOf(adInfo.responseTime);
            } catch(Exception e)
            {
                MraidAdView.timeout = 3000;
                Log.getStackTraceString(e);
            }
        }

        if(adInfo.browserForLanding != null)
        {
            // Assigned whenever the field is non-null, including an empty value.
            AdCache.rawCategoryUrls = adInfo.browserForLanding;
        }

        if(adInfo.pkgTargetUse != null)
        {
            if(!"".equals(adInfo.pkgTargetUse))
            {
                // "1" enables package loading and any other non-empty value disables it; null or
                // empty leaves the previous setting.
                if("1".equals(adInfo.pkgTargetUse))
                {
                    AdPackageManager.PackageSettings.loadEnabled = true;
                } else
                {
                    AdPackageManager.PackageSettings.loadEnabled = false;
                }
            }
        }

        if(adInfo.pkgTargetPeriod != null)
        {
            if(!"".equals(adInfo.pkgTargetPeriod))
            {
                // Value in minutes; for example "5" later becomes a 300000 ms delay in
                // requestPackages. A non-numeric value throws NumberFormatException out of this
                // method.
                AdPackageManager.PackageSettings.delayMinutes = Long.valueOf(adInfo.pkgTargetPeriod);
            }
        }
    }
}
