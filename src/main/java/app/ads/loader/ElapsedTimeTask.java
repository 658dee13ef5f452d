/*
 * Started on its own thread by AdInitManager.requestAd for every request; it needs owner.context
 * to be set.
 */
package app.ads.loader;


import java.util.Calendar;

/**
 * Computes elapsed milliseconds since the stored initInfoRequestTime; the results stay in locals.
 */
public class ElapsedTimeTask implements Runnable
{
    public final AdInitManager owner;

    public ElapsedTimeTask(AdInitManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        long oldTime = owner.context.getSharedPreferences("AdInitInfoManData", 0).getLong("initInfoRequestTime", 0L);
        Calendar cal1 = Calendar.getInstance();
        long nowTime = cal1.getTimeInMillis();
        long abtime = cal1.getTimeInMillis() - oldTime;
        // Whole minutes past the hour of elapsed time; for example, abtime 3900000 ms is 65
        // minutes and gives 5.
        long rabTime = abtime / (1000 * 60) % 60;
    }
}
