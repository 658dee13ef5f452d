/*
 * Defers the call RectBannerView.e(banner) until whatever handler or thread receives this Runnable
 * executes it.
 */
package ad.banner.internal;

import com.mobon.sdk.RectBannerView;

public class BannerEventTask implements Runnable {

    public final RectBannerView banner;

    public BannerEventTask(RectBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        RectBannerView.e(banner);
    }
}
