/*
 * Tints the parent of a view with a palette color sampled from that view's drawing cache, then
 * shows h. RectBannerView.d runs instead when there is no cache or the sampled color is 0xFFFFFF.
 */
package ad.banner.internal;

import android.graphics.Bitmap;
import android.view.View;

import com.mobon.sdk.CommonUtils;
import com.mobon.sdk.RectBannerView;

public class BackgroundColorTask implements Runnable {

    public final RectBannerView banner;
    public final View view;

    public BackgroundColorTask(RectBannerView banner, View view) {
        this.banner = banner;
        this.view = view;
    }

    @Override
    public void run() {
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            Bitmap screenShot = Bitmap.createBitmap(bitmap);
            if (screenShot != null) {
                int color = CommonUtils.setPalette(screenShot);
                if (color != 0xFFFFFF) {
                    ((View) view.getParent()).setBackgroundColor(color);
                    banner.h.setVisibility(View.VISIBLE);
                } else {
                    RectBannerView.d(banner, view);
                }
                // The sampled bitmap is recycled on both branches once the color has been read.
                screenShot.recycle();
            }
        } else {
            RectBannerView.d(banner, view);
        }
    }
}
