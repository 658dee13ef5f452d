/*
 * Carries one failure report from notifyListener. Its run is started on a new thread and only
 * posts a FailPoster to the owner's mainHandler, so the failure reaches the listener on the main
 * thread.
 */
package ads.banner;

import com.mmc.man.data.AdData;

public class FailNotifier implements Runnable
{
    public final BannerView owner;
    public final AdData data;
    public final Object source;
    public final String eventName;
    public final String errorCode;
    public final String detail;
    
    public FailNotifier(final BannerView owner, final AdData data, final Object source, final String eventName, final String errorCode, final String detail) {
        super();
        this.owner = owner;
        this.data = data;
        this.source = source;
        this.eventName = eventName;
        this.errorCode = errorCode;
        this.detail = detail;
    }
    
    @Override
    public void run() {
        this.owner.mainHandler.post(new FailPoster(this));
    }
}
