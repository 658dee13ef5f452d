/*
 * Checks the image in iconLoader.d. When setPalette on its bitmap returns 16777215, the Runnable
 * reports "No Image" (guarded by the dialog's q) and dismisses the dialog. Otherwise, when
 * CommonUtils.f is true for the dialog's a, it calls InterstitialDialog.d and records iconLoader's
 * b and c through BaconDB.insertInstallIcon.
 */
package ad.banner.internal;

import android.graphics.drawable.BitmapDrawable;

import com.mobon.db.BaconDB;
import com.mobon.sdk.CommonUtils;
import com.mobon.sdk.InterstitialDialog;

public class InterstitialImageChecker implements Runnable {
    public final InterstitialDialog.l iconLoader;

    public InterstitialImageChecker(InterstitialDialog.l iconLoader) {
        this.iconLoader = iconLoader;
    }

    @Override
    public void run() {
        if (iconLoader.d.getDrawable() != null) {
            int color = CommonUtils.setPalette(((BitmapDrawable) iconLoader.d.getDrawable()).getBitmap());
            if (color == 16777215) {
                if (iconLoader.dialog.d != null && !iconLoader.dialog.q) {
                    iconLoader.dialog.q = true;
                    iconLoader.dialog.d.onLoadedAdInfo(false, "No Image");
                }
                iconLoader.dialog.dismiss();
                return;
            }
        }
        if (CommonUtils.f(iconLoader.dialog.a)) {
            InterstitialDialog.d(iconLoader.dialog);
            BaconDB baconDB = new BaconDB(iconLoader.dialog.a);
            baconDB.insertInstallIcon(iconLoader.b, iconLoader.c);
        }
    }
}
