/*
 * Runnable that reports a successful load when the banner's v is non-null: r and then s, each only
 * if set, get onLoadedAdInfo(true, "") with an empty message.
 */
package ad.banner.internal;

import com.mobon.sdk.RectBannerView;

public class AdLoadSuccessNotifier implements Runnable {

    public final RectBannerView banner;

    public AdLoadSuccessNotifier(RectBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.v != null) {
            if (banner.r != null) {
                banner.r.onLoadedAdInfo(true, "");
            }
            if (banner.s != null) {
                banner.s.onLoadedAdInfo(true, "");
            }
        }
    }
}
