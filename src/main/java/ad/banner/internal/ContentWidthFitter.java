/*
 * Resizes the t_contents layout inside h so its width equals the measured pixel width of b's text
 * plus the layout's own horizontal margins.
 */
package ad.banner.internal;

import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobon.sdk.R;
import com.mobon.sdk.RectBannerView;

public class ContentWidthFitter implements Runnable {

    public final RectBannerView banner;

    public ContentWidthFitter(RectBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        Rect bounds = new Rect();
        // Bounds come from b's own paint, so font size and typeface are included; for example,
        // 120px of text with 8px margins on each side gives a width of 136.
        banner.b.getPaint().getTextBounds(banner.b.getText().toString(), 0, banner.b.getText().length(), bounds);
        LinearLayout t_contents = banner.h.findViewById(R.id.t_contents);

        // Nothing changes when t_contents is absent, has no params, or its params are not
        // RelativeLayout params.
        if (t_contents != null && t_contents.getLayoutParams() != null) {
            if (t_contents.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) t_contents.getLayoutParams();
                lay.width = bounds.width() + lay.leftMargin + lay.rightMargin;
                // Setting the params back requests a new layout with the changed width.
                t_contents.setLayoutParams(lay);
            }
        }
    }
}
