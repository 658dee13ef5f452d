/*
 * Image request listener that, on failure and on success alike, starts a fresh load of json's
 * "img" value through F into a_4. That load is fit-centered, cross-faded and shown over a white
 * placeholder. Neither callback marks the event as handled.
 */
package ad.banner.internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.load.resource.drawable.DrawableTransitionOptions;
import com.imgmodule.request.RequestListener;
import com.imgmodule.request.target.Target;
import com.mobon.sdk.RectBannerView;

import org.json.JSONObject;

public class ImageLoadListener implements RequestListener {

    public final RectBannerView banner;
    public final JSONObject json;

    public ImageLoadListener(RectBannerView banner, JSONObject json) {
        this.banner = banner;
        this.json = json;
    }

    /**
     * A failed request still triggers the same reload, so a_4 receives a second attempt at the
     * image.
     */
    @Override
    public boolean onLoadFailed(ImageModuleException e, Object model, Target target, boolean isFirstResource) {
        // 광고 이미지를 배너 이미지뷰에 다시 로드
        banner.F.load(json.optString("img")).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(new ColorDrawable(Color.WHITE))
                .into(banner.a_4);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast result is not used; the reload below does not depend on the delivered resource.
        Drawable drawable = (Drawable) resource;
        // 광고 이미지를 배너 이미지뷰에 다시 로드
        banner.F.load(json.optString("img")).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(new ColorDrawable(Color.WHITE))
                .into(banner.a_4);
        // Returning false leaves the event unconsumed, as in the failure path.
        return false;
    }
}
