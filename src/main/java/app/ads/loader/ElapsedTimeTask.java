package app.ads.loader;

import f.k.b.d.g.a.q72;

import java.util.Calendar;

/**
 * Computes elapsed milliseconds since the q72.c0 value; the results stay in locals.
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
        long oldTime = q72.c0(owner.context);
        Calendar cal1 = Calendar.getInstance();
        long nowTime = cal1.getTimeInMillis();
        long abtime = cal1.getTimeInMillis() - oldTime;
        // Example: 3900000 ms elapsed is 65 minutes, so rabTime is 5.
        long rabTime = abtime / (1000 * 60) % 60;
    }
}
