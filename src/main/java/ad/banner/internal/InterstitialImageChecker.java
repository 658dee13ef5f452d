package ad.banner.internal;

import android.graphics.drawable.BitmapDrawable;

import com.mobon.db.BaconDB;
import com.mobon.sdk.CommonUtils;
import com.mobon.sdk.InterstitialDialog;

/**
 * A setPalette result of 16777215 counts as "No Image". The failure is reported once via q and the
 * dialog dismissed. Otherwise the install icon is stored when CommonUtils.f passes.
 */
public class InterstitialImageChecker implements Runnable {
    public final InterstitialDialog.l iconLoader;

    public InterstitialImageChecker(InterstitialDialog.l iconLoader) {
        this.iconLoader = iconLoader;
    }

    @Override
    public void run() {
        if (iconLoader.val$d.getDrawable() != null) {
            // The drawable must be a BitmapDrawable, or the cast throws.
            int color = CommonUtils.setPalette(((BitmapDrawable) iconLoader.val$d.getDrawable()).getBitmap());
            if (color == 16777215) {
                if (iconLoader.this$0.d != null && !iconLoader.this$0.q) {
                    iconLoader.this$0.q = true;
                    iconLoader.this$0.d.onLoadedAdInfo(false, "No Image");
                }
                iconLoader.this$0.dismiss();
                return;
            }
        }
        if (CommonUtils.f(iconLoader.this$0.a)) {
            InterstitialDialog.d(iconLoader.this$0);
            BaconDB baconDB = new BaconDB(iconLoader.this$0.a);
            baconDB.insertInstallIcon(iconLoader.val$b, iconLoader.val$c);
        }
    }
}
