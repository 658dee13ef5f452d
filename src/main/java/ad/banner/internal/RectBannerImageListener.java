/*
 * Listens for the image load of a RectBannerView. On success it sets the banner's L, which
 * RectBannerRetryTask reads to skip its retry. When B is set and the image's palette colour is not
 * 16777215, it hides the placeholder and uses that colour as the banner background. It then shows
 * i if present. A load failure is only printed with the URL.
 */
package ad.banner.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.request.RequestListener;
import com.imgmodule.request.target.Target;
import com.mobon.manager.LogPrint;
import com.mobon.sdk.CommonUtils;
import com.mobon.sdk.RectBannerView;

public class RectBannerImageListener implements RequestListener {
    public final RectBannerView bannerView;
    public final String imageUrl;
    public final ImageView placeholderView;

    public RectBannerImageListener(RectBannerView bannerView, String imageUrl, ImageView placeholderView) {
        this.bannerView = bannerView;
        this.imageUrl = imageUrl;
        this.placeholderView = placeholderView;
    }


    @Override
    public boolean onLoadFailed(ImageModuleException e, Object model, Target target, boolean isFirstResource) {
        System.out.println("!!!!!!!!! RectView image load fail : " + imageUrl);
        return false;
    }


    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        try {
            LogPrint.d("drawImage() onResourceReady ");

            // L is set before a_4 is checked, so the retry is suppressed even when a_4 is null and
            // nothing else here runs.
            bannerView.L = true;

            if (bannerView.a_4 == null) {
                LogPrint.d("drawImage() mContentIv null ");
            } else {
                if (bannerView.B) {
                    if (drawable != null) {
                        // The cast assumes a BitmapDrawable. Any exception here is caught below
                        // and only printed; L is already set by then, and i is not made visible.
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        int color = CommonUtils.setPalette(bitmap);

                        if (color != 16777215) {
                            if (placeholderView != null) {
                                placeholderView.setVisibility(View.GONE);
                            }
                            bannerView.setBackgroundColor(color);
                        }
                    }
                }

                if (bannerView.i != null) {
                    bannerView.i.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
