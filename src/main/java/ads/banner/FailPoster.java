/*
 * Runs on the main thread and calls the owner's onAdFailCode with the notifier's fields. It uses
 * the ad name from the notifier's AdData, or 'examplebanner' when that data is null.
 */
package ads.banner;

public class FailPoster implements Runnable {
    public final FailNotifier notifier;
    
    public FailPoster(final FailNotifier notifier) {
        super();
        this.notifier = notifier;
    }
    
    @Override
    public void run() {
        if (this.notifier.data != null) {
            this.notifier.owner.listener.onAdFailCode(this.notifier.source, this.notifier.data.adName, this.notifier.eventName, this.notifier.errorCode, this.notifier.detail);
        }
        else {
            this.notifier.owner.listener.onAdFailCode(this.notifier.source, "examplebanner", this.notifier.eventName, this.notifier.errorCode, this.notifier.detail);
        }
    }
}
