/*
 * Delivers a non-failure event to the banner's listener on the main thread. run is started on a
 * separate thread and only posts to the view's mainHandler, where onAdEvent gets the ad name, or
 * 'examplebanner' when no AdData was given. The view's listener is read when the posted runnable
 * runs, so it must still be set then.
 */
package ads.banner;

import com.mmc.man.data.AdData;

public class EventNotifier implements Runnable
{
    public final BannerView view;
    public final AdData data;
    public final Object source;
    public final String eventName;
    public final String errorCode;
    public final String detail;
    
    public EventNotifier(final BannerView view, final AdData data, final Object source, final String eventName, final String errorCode, final String detail) {
        super();
        this.view = view;
        this.data = data;
        this.source = source;
        this.eventName = eventName;
        this.errorCode = errorCode;
        this.detail = detail;
    }
    
    @Override
    public void run() {
        this.view.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (EventNotifier.this.data != null) {
                    EventNotifier.this.view.listener.onAdEvent(EventNotifier.this.source, EventNotifier.this.data.adName, EventNotifier.this.eventName, EventNotifier.this.errorCode, EventNotifier.this.detail);
                }
                else {
                    EventNotifier.this.view.listener.onAdEvent(EventNotifier.this.source, "examplebanner", EventNotifier.this.eventName, EventNotifier.this.errorCode, EventNotifier.this.detail);
                }
            }
        });
    }
}
