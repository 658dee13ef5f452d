/*
 * Decides when AdInitManager next fetches its init configuration. With no adInfo it posts
 * requestAd to the main looper at once. Otherwise it waits out the rest of confPeriod, measured
 * from the stored initInfoRequestTime, through the owner's single retry timer.
 */
package app.ads.loader;


import java.util.Calendar;

public class ScheduledLoadTask implements Runnable
{
    public final AdInitManager owner;
    public final AdInitManager.LoadCallback callback;

    public ScheduledLoadTask(AdInitManager owner, AdInitManager.LoadCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        owner.loadCount = 0;
        // loaded is set here, but the waiting branch calls scheduleRetry, whose cancelTimer clears
        // it again.
        owner.loaded = true;
        if(owner.adInfo == null)
        {
            owner.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    AdInitManager.requestAd(owner, callback);
                }
            });
        } else
        {
            // Defaults to 0 when nothing has been stored, so abtime is the full current epoch time
            // and a request is posted at once.
            long oldTime = owner.context.getSharedPreferences("AdInitInfoManData", 0).getLong("initInfoRequestTime", 0L);
            Calendar cal1 = Calendar.getInstance();
            long nowTime = cal1.getTimeInMillis();
            long abtime = cal1.getTimeInMillis() - oldTime;
            // confPeriod is milliseconds and must be numeric; a non-numeric value throws out of
            // run.
            long gapTime = Long.valueOf(owner.adInfo.confPeriod);
            long rabTime = abtime / (1000 * 60) % 60;
            Calendar now = Calendar.getInstance();
            // Worked example: confPeriod "600000" with the last request 450000 ms ago gives abtime
            // minus gapTime of -150000, so the timer is armed for 150000 ms.
            if((abtime - gapTime) >= 0)
            {
                owner.handler.post(new Runnable()
                                   {
                                       @Override
                                       public void run()
                                       {
                                           AdInitManager.requestAd(owner, callback);
                                       }
                                   }
                );
            } else
            {
                // remain holds only the minutes within the hour, so 150000 ms gives 2; the
                // millisecond difference is what goes to scheduleRetry.
                long remain = (gapTime - abtime) / (1000 * 60) % 60;
                AdInitManager.scheduleRetry(owner, gapTime - abtime, callback);
            }
        }
    }
}
