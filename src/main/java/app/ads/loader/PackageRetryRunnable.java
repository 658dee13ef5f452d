/*
 * Posted to the main looper by PackageRetryTask; it starts the next requestPackages cycle with the
 * callback the task was created with.
 */
package app.ads.loader;

public class PackageRetryRunnable implements Runnable
{
    public final PackageRetryTask task;

    public PackageRetryRunnable(PackageRetryTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        task.owner.requestPackages(task.callback);
    }
}
