/*
 * Timer task armed by AdPackageManager.scheduleRetry. When the delay ends it posts a
 * PackageRetryRunnable to the owner's main-looper handler instead of calling requestPackages on
 * the Timer thread.
 */
package app.ads.loader;

import java.util.TimerTask;

public class PackageRetryTask extends TimerTask
{
    public final AdPackageManager owner;
    public final AdPackageManager.PackageCallback callback;

    public PackageRetryTask(AdPackageManager owner, AdPackageManager.PackageCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        owner.handler.post(new PackageRetryRunnable(this));
    }
}
