/*
 * Records in the banner's L flag that an image resource arrived. A failed load leaves L unchanged,
 * and both callbacks return false so the event is not consumed here.
 */
package ad.banner.internal;

import android.graphics.drawable.Drawable;

import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.request.RequestListener;
import com.imgmodule.request.target.Target;
import com.mobon.sdk.RectBannerView;

public class ImageReadyListener implements RequestListener {

    public final RectBannerView banner;

    public ImageReadyListener(RectBannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onLoadFailed(ImageModuleException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast is unused; only the fact that a resource arrived matters.
        Drawable drawable = (Drawable) resource;
        // L is only ever set to true in this listener and is never cleared here.
        banner.L = true;
        return false;
    }
}
