/*
 * Fetches a list of ad groups per section and keeps, in the AdPkgManData preferences, the numbers
 * of the groups whose package targeting and filtering rules match the apps installed on the
 * device. requestPackages sends the request only when PackageSettings.loadEnabled is set, which
 * AdInitManager.applyInitInfo controls. The response listener evaluates each group with
 * matchesPackages, writes or removes one key per section, and stores the raw text with the request
 * time; every branch of the listener then schedules the next run. scheduleRetry arms one Timer
 * whose PackageRetryTask posts requestPackages back onto the main looper, so the cycle repeats
 * until enabled is false.
 */
package app.ads.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mmc.man.data.AdData;

import sdk.ads.core.DefaultUrls;
import ad.request2.AdRequestTask;
import ad.request3.HttpRequest;
import ad.request3.ResponseListener;
import ad.request3.SecondaryAdRequest;
import ad.model.AdGroup;
import ad.model.AdResponse;
import ad.model.AdSection;
import ad.request.AdRequestBuilder;
import ads.banner.InitCallbackBridge;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class AdPackageManager
{
    /**
     * Static and shared by every instance. AdInitManager.applyInitInfo sets both values from the
     * init config.
     */
    public static class PackageSettings
    {
        /**
         * Minutes between package requests; requestPackages and PkgLoadTask multiply it by 60000
         * to get milliseconds.
         */
        public static long delayMinutes = 1;
        /**
         * Starts false, so no package request is sent until the init config enables it; until then
         * requestPackages only re-arms its timer.
         */
        public static boolean loadEnabled = false;
    }

    public interface PackageCallback
    {
    }

    public AdRequestTask loader;
    /**
     * Holds the last parsed response; it is replaced on NETWORK_SUCCESS, and PkgInfoLoader can
     * restore it from preferences.
     */
    public AdResponse pkgInfo = null;
    public int loadCount = 0;
    public AdData adData = null;
    public Context context = null;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by PkgLoadTask and cleared again by cancelTimer whenever a retry is armed.
     */
    public boolean loaded = false;
    public boolean failed = false;
    public boolean enabled = true;

    public Timer timer = null;
    public TimerTask retryTask = null;

    /**
     * Cancels any pending retry and drops the references, so scheduleRetry never leaves two timers
     * running.
     */
    public void cancelTimer()
    {
        if(timer != null)
        {
            timer.cancel();
            timer.purge();
        }

        if(retryTask != null)
        {
            retryTask.cancel();
        }

        loaded = false;
        timer = null;
        retryTask = null;
    }

    /**
     * getPackageInfo throws for a package that is not installed. The catch turns that into a false
     * result, so any lookup failure counts as not installed.
     */
    public boolean isPackageInstalled(Context context, String packageName)
    {
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch(Exception e)
        {
            Log.getStackTraceString(e);
        }
        return packageInfo != null;
    }

    /**
     * dbType "1" treats the list as a targeting rule and any other value as a filter rule.
     * andEnabled chooses all-packages or any-package matching. pkgList must be non-null, since
     * split would throw.
     */
    public boolean matchesPackages(Context context, String dbType, String pkgList, boolean andEnabled)
    {
        boolean result = true;
        // The caret is escaped because split takes a regex. Worked example with "a^b" and only a
        // installed: AND target gives false, AND filter gives true because b is missing, OR target
        // gives true, and OR filter gives false because a is present.
        String[] pkgs = pkgList.split("\\^");
        // AND mode: a target passes only if every package is installed, and returns false at the
        // first missing one. A filter passes as soon as one package is missing and fails only when
        // all are installed.
        if(andEnabled)
        {
            for(int n = 0; n < pkgs.length; n++)
            {
                if("1".equals(dbType))
                {
                    if(!isPackageInstalled(context, pkgs[n]))
                    {
                        result = false;
                        return result;
                    }
                } else
                {
                    if(!isPackageInstalled(context, pkgs[n]))
                    {
                        result = true;
                        return result;
                    }
                }
            }

            if("1".equals(dbType))
            {
                result = true;
            } else
            {
                result = false;
            }
        } else
        {
            // OR mode: a target passes as soon as one package is installed, and fails if none is.
            // A filter fails as soon as one package is installed and passes only when none is.
            for(int n = 0; n < pkgs.length; n++)
            {
                if("1".equals(dbType))
                {
                    if(isPackageInstalled(context, pkgs[n]))
                    {
                        result = true;
                        return result;
                    }
                } else
                {
                    if(isPackageInstalled(context, pkgs[n]))
                    {
                        result = false;
                        return result;
                    }
                }
            }

            if("1".equals(dbType))
            {
                result = false;
            } else
            {
                result = true;
            }
        }
        return result;
    }

    public void requestPackages(final PackageCallback callback)
    {
        // Converts minutes to milliseconds, for example 1 gives 60000 and 5 gives 300000; every
        // retry in this call uses this value.
        final long delayTime = Long.valueOf(PackageSettings.delayMinutes * 60000);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                long oldTime = context.getSharedPreferences("AdPkgManData", 0).getLong("pkgRequestTime_" + adData.publisher + "_" + adData.media, 0L);
                Calendar cal1 = Calendar.getInstance();
                long nowTime = cal1.getTimeInMillis();
                long abtime = cal1.getTimeInMillis() - oldTime;
                long rabTime = abtime / (1000 * 60) % 60;
                Calendar now = Calendar.getInstance();
            }
        }).start();

        // When loading is disabled no request is sent and the timer is re-armed with a null
        // callback. Later cycles started from that timer therefore never reach onPackagesLoaded.
        if(PackageSettings.loadEnabled)
        {
            loadCount++;

            AdRequestBuilder requestBuilder = new AdRequestBuilder(context, adData);
            Message msg = new Message();
            msg.obj = adData;

            try
            {
                String url = DefaultUrls.adId;
                // The package list URL is built from the same DefaultUrls.adId base that
                // AdInitManager uses.
                HttpRequest request = new SecondaryAdRequest(context, requestBuilder.buildPkgAgListUrl(url, true), msg, adData);
                request.listener = new ResponseListener()
                {
                    @Override
                    public void onRequestState(Context context, HttpRequest.ResultCode state, HttpRequest request, Message msg)
                    {
                        if(state == HttpRequest.ResultCode.NETWORK_SUCCESS)
                        {
                            // request.result must be an AdResponse; its sections are walked in
                            // order and each one is handled on its own.
                            pkgInfo = (AdResponse) request.result;
                            int sectionSize = pkgInfo.sections.getSectionCount();

                            for(int n = 0; n < sectionSize; n++)
                            {
                                AdSection section = (AdSection) pkgInfo.sections.sections.get(n);
                                String sectionNo = section.sectionNo;
                                int adgroupSize = section.adGroups.getGroupCount();
                                String adgroupList = "";

                                for(int m = 0; m < adgroupSize; m++)
                                {
                                    AdGroup adgroup = (AdGroup) section.adGroups.groups.get(m);

                                    // A group is kept unless a rule switched on with "1" fails.
                                    // The target rule uses dbType "1" and the filter rule uses
                                    // "0", and both share the group's andEnabled flag.
                                    boolean adgroupPkgTg = true;
                                    boolean adgroupPkgFl = true;
                                    if("1".equals(adgroup.pkgTarget))
                                    {
                                        adgroupPkgTg = matchesPackages(context, "1", adgroup.pkgTargetList, adgroup.andEnabled);
                                    }

                                    if("1".equals(adgroup.pkgFilter))
                                    {
                                        adgroupPkgFl = matchesPackages(context, "0", adgroup.pkgFilterList, adgroup.andEnabled);
                                    }

                                    if(!adgroupPkgTg || !adgroupPkgFl)
                                    {
                                        continue;
                                    }
                                    // Each kept number gets a trailing "$"; for example, groups 12
                                    // and 15 give "12$15$".
                                    adgroupList += (adgroup.adGroupNo + "$");
                                }
                                adgroupList = adgroupList.trim();
                                // Any kept group makes the list at least two characters long. The
                                // last character is dropped before storing, so "12$15$" is stored
                                // as "12$15" and "7$" as "7". With no kept group the length check
                                // is -1 and the section's key is removed instead.
                                if(adgroupList.length() - 1 > 0)
                                {
                                    // store the matching ad group numbers of this section
                                    Context appContext = AdPackageManager.this.context;
                                    String groupNos = adgroupList.substring(0, adgroupList.length() - 1);
                                    Calendar.getInstance().getTimeInMillis();
                                    try
                                    {
                                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdPkgManData", 0);
                                        if(sharedPreferences != null)
                                        {
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            if(editor != null)
                                            {
                                                // Key format is
                                                // adgroupNo_<publisher>_<media>_<sectionNo>, so each
                                                // publisher, media and section pair keeps its own
                                                // list.
                                                editor.putString("adgroupNo_" + adData.publisher + "_" + adData.media + "_" + sectionNo, groupNos);
                                                editor.commit();
                                            }
                                        }
                                    } catch(Exception e)
                                    {
                                        Log.getStackTraceString(e);
                                    }
                                } else
                                {
                                    Context appContext = AdPackageManager.this.context;
                                    Calendar.getInstance().getTimeInMillis();
                                    try
                                    {
                                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdPkgManData", 0);
                                        if(sharedPreferences != null)
                                        {
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            if(editor != null)
                                            {
                                                // Removing the key keeps a list from an earlier
                                                // response from outliving a response where no group
                                                // in this section matched.
                                                editor.remove("adgroupNo_" + adData.publisher + "_" + adData.media + "_" + sectionNo);
                                                editor.commit();
                                            }
                                        }
                                    } catch(Exception e)
                                    {
                                        Log.getStackTraceString(e);
                                    }
                                }
                            }
                            // After all sections, the raw response text and the current time are
                            // saved. PkgLoadTask compares against the time to decide when to fetch
                            // again, and PkgInfoLoader parses the text back into pkgInfo.
                            Context appContext = AdPackageManager.this.context;
                            String text = pkgInfo.text;
                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                            try
                            {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdPkgManData", 0);
                                if(sharedPreferences != null)
                                {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    if(editor != null)
                                    {
                                        String timeKey = "pkgRequestTime_" + adData.publisher + "_" + adData.media;
                                        String infoKey = "pkgInfo_" + adData.publisher + "_" + adData.media;
                                        editor.putLong(timeKey, timeInMillis);
                                        editor.putString(infoKey, text);
                                        editor.commit();
                                    }
                                }
                            } catch(Exception e)
                            {
                                Log.getStackTraceString(e);
                            }
                            long gapTime = delayTime;
                            scheduleRetry(gapTime, callback);
                        } else if(state == HttpRequest.ResultCode.NETWORK_DATA_NULL)
                        {
                            Context appContext = AdPackageManager.this.context;
                            Calendar.getInstance().getTimeInMillis();
                            try
                            {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("AdPkgManData", 0);
                                if(sharedPreferences != null)
                                {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    if(editor != null)
                                    {
                                        String timeKey = "pkgRequestTime_" + adData.publisher + "_" + adData.media;
                                        String infoKey = "pkgInfo_" + adData.publisher + "_" + adData.media;
                                        editor.remove(timeKey);
                                        editor.remove(infoKey);
                                        editor.commit();
                                    }
                                }
                            } catch(Exception e)
                            {
                                Log.getStackTraceString(e);
                            }
                            long gapTime = delayTime;
                            scheduleRetry(gapTime, callback);
                        } else if(state == HttpRequest.ResultCode.TIMEOUT)
                        {
                            long gapTime = delayTime;
                            scheduleRetry(gapTime, callback);
                        } else
                        {
                            // Any other state clears the whole AdPkgManData file. That removes
                            // entries for every publisher and media pair and all adgroupNo lists.
                            AdPackageManager.this.context.getSharedPreferences("AdPkgManData", 0).edit().clear().commit();

                            String cTxt = "Package api ";
                            cTxt += state;
                            long gapTime = delayTime;
                            scheduleRetry(gapTime, callback);
                        }
                        // Runs after every state. A non-null callback must be an
                        // InitCallbackBridge, otherwise the cast throws.
                        if(callback != null)
                        {
                            ((InitCallbackBridge) callback).callback.owner.banner.onPackagesLoaded();
                        }
                    }

                    @Override
                    public void onRequestComplete(Context context, HttpRequest request, Message msg)
                    {
                        // Same handling as an unrecognized state: clear the whole file, re-arm the
                        // timer, then notify the callback.
                        AdPackageManager.this.context.getSharedPreferences("AdPkgManData", 0).edit().clear().commit();
                        long gapTime = delayTime;
                        scheduleRetry(gapTime, callback);
                        if(callback != null)
                        {
                            ((InitCallbackBridge) callback).callback.owner.banner.onPackagesLoaded();
                        }
                    }
                };

                // The Handler is created on the calling thread, which needs a looper;
                // PackageRetryTask and PkgLoadTask post requestPackages to the main looper for
                // this reason.
                loader = new AdRequestTask(context, new Handler(), false, false);
                // Empty progress hooks, so a package request shows no indicator.
                loader.progressDialog = new AdRequestTask.Progress()
                {
                    @Override
                    public void show()
                    {

                    }

                    @Override
                    public void hide()
                    {

                    }
                };
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpRequest[] { request });
            } catch(Exception e)
            {
                // If building or starting the request throws, only a log entry remains; no retry
                // is armed, so the cycle stops.
                Log.e("AdPackageManager", Log.getStackTraceString(e));
            }
        } else
        {
            scheduleRetry(delayTime, null);
        }
    }

    /**
     * delayTime is in milliseconds. Cancelling first keeps at most one pending retry, and with
     * enabled false nothing is armed.
     */
    public final void scheduleRetry(long delayTime, PackageCallback callback)
    {
        if(enabled)
        {
            cancelTimer();

            timer = new Timer();
            retryTask = new PackageRetryTask(this, callback);
            timer.schedule(retryTask, delayTime);
        }
    }
}
