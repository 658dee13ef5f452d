/*
 * Timer task armed by AdInitManager.scheduleRetry. It runs on the Timer thread and posts requestAd
 * onto the owner's main-looper handler, because requestAd creates a Handler that needs a looper on
 * its thread.
 */
package app.ads.loader;

import java.util.TimerTask;

public class LoadTimerTask extends TimerTask
{
    public final AdInitManager owner;
    public final AdInitManager.LoadCallback callback;

    public LoadTimerTask(AdInitManager owner, AdInitManager.LoadCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        owner.handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                AdInitManager.requestAd(owner, callback);
            }
        });
    }
}
