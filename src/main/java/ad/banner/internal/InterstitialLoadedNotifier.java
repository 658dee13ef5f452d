/*
 * Reports a successful load to dialog.d unless the dialog's q is already set; it neither reads nor
 * sets p.
 */
package ad.banner.internal;

import com.mobon.sdk.InterstitialDialog;

public class InterstitialLoadedNotifier implements Runnable {

    public final InterstitialDialog dialog;

    public InterstitialLoadedNotifier(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.q) {
            dialog.d.onLoadedAdInfo(true, "");
        }
    }
}
