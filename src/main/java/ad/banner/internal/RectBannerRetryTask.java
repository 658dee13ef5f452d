/*
 * Calls RectBannerView.a again with the same banner, URL and placeholder, but only while the
 * banner's L is still false; RectBannerImageListener sets L when an image is ready.
 */
package ad.banner.internal;

import android.widget.ImageView;

import com.mobon.manager.LogPrint;
import com.mobon.sdk.RectBannerView;

public class RectBannerRetryTask implements Runnable {
    public final RectBannerView bannerView;
    public final String imageUrl;
    public final ImageView placeholderView;

    public RectBannerRetryTask(RectBannerView bannerView, String imageUrl, ImageView placeholderView) {
        this.bannerView = bannerView;
        this.imageUrl = imageUrl;
        this.placeholderView = placeholderView;
    }


    @Override
    public void run() {
        if (!bannerView.L) {
            LogPrint.d("drawImage() not call retry ");
            RectBannerView.a(bannerView, imageUrl, placeholderView);
        }
    }
}
