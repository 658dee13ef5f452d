/*
 * Runs on the main thread to create the banner's MraidAdView from its current context and AdData
 * and to wire it to the listener and view. It then queues WebViewSetup with the banner's mode on
 * the ad view's handler and adds the web view as a child. Any exception reaches the listener as
 * error 499.
 */
package ads.banner;

import android.util.Log;

import ad.webbridge.MraidAdView;
import ad.webbridge.WebViewSetup;

public class WebViewStarter implements Runnable
{
    public final BannerView view;
    
    public WebViewStarter(final BannerView view) {
        super();
        this.view = view;
    }
    
    @Override
    public void run() {
        try {
            this.view.webAdView = new MraidAdView(this.view.context, this.view.adData);
            final MraidAdView webAdView = this.view.webAdView;
            final String mode = this.view.mode;
            webAdView.adListener = this.view.listener;
            webAdView.adView = this.view;
            webAdView.handler.post(new WebViewSetup(webAdView, this.view, mode));
            this.view.addView(this.view.webAdView.webView);
        }
        catch (Exception ex) {
            this.view.notifyListener(this.view, this.view.adData, "error", "499", Log.getStackTraceString((Throwable)ex));
            Log.getStackTraceString((Throwable)ex);
        }
    }
}
