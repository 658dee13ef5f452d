/*
 * Resets the owner's counters and then either posts requestPackages to the main looper or arms the
 * owner's single retry timer. The delay is measured against the per-publisher, per-media
 * pkgRequestTime that the package response listener writes.
 */
package app.ads.loader;


import java.util.Calendar;

/**
 * The package counterpart of ScheduledLoadTask. It requests at once when pkgInfo is null;
 * otherwise it waits until delayMinutes have passed since the stored pkgRequestTime.
 */
public class PkgLoadTask implements Runnable
{
    public final AdPackageManager owner;
    public final AdPackageManager.PackageCallback callback;

    public PkgLoadTask(AdPackageManager owner, AdPackageManager.PackageCallback callback)
    {
        this.owner = owner;
        this.callback = callback;

    }

    @Override
    public void run()
    {
        // loaded is set here, but the retry branch calls scheduleRetry, whose cancelTimer clears
        // it again.
        owner.loadCount = 0;
        owner.loaded = true;
        if(owner.pkgInfo == null)
        {
            owner.handler.post(new Runnable()
                               {
                                   @Override
                                   public void run()
                                   {
                                       owner.requestPackages(callback);
                                   }
                               });
        } else
        {
            // Defaults to 0 when no time has been stored, which makes abtime the full current
            // epoch time and so forces an immediate request.
            long oldTime = owner.context.getSharedPreferences("AdPkgManData", 0).getLong("pkgRequestTime_" + owner.adData.publisher + "_" + owner.adData.media, 0L);
            Calendar cal1 = Calendar.getInstance();
            long nowTime = cal1.getTimeInMillis();
            long abtime = cal1.getTimeInMillis() - oldTime;
            long gapTime = Long.valueOf(AdPackageManager.PackageSettings.delayMinutes * 60000);
            long rabTime = abtime / (1000 * 60) % 60;
            Calendar now = Calendar.getInstance();
            // Worked example: delayMinutes 5 gives gapTime 300000. If the last request was 120000
            // ms ago, abtime minus gapTime is negative, so remain is 180000 and the timer fires in
            // three minutes.
            if((abtime - gapTime) >= 0)
            {
                owner.handler.post(new Runnable()
                                   {
                                       @Override
                                       public void run()
                                       {
                                           owner.requestPackages(callback);
                                       }
                                   });
            } else
            {
                long remain = (gapTime - abtime);
                long remainMin = remain / (1000 * 60) % 60;
                // The full millisecond remainder is passed on; remainMin holds only the minutes
                // within the hour.
                owner.scheduleRetry(remain, callback);
            }
        }
    }
}
