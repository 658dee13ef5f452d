/*
 * Receives the result of a banner request on the looper of the thread that built it. Message 1
 * posts creation of the web ad view to the main thread and starts the advertising ID lookup; any
 * other message reports failure code 3000 to the listener.
 */
package ads.banner;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import ads.id.AdIdTask;

public class BannerHandler extends Handler
{
    public final BannerView banner;
    
    public BannerHandler(final BannerView banner) {
        super();
        this.banner = banner;
    }
    
    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            this.banner.mainHandler.post((Runnable)new WebViewStarter(this.banner));
            new AdIdTask(this.banner.context, new TaskCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
        }
        else {
            this.banner.notifyListener(this, this.banner.adData, "device_ad_interval", "3000", "");
        }
    }
}
