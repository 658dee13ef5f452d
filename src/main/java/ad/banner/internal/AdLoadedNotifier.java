/*
 * Runnable that reports a successful load through d.onLoadedAdInfo(true, "") when it runs, unless
 * the dialog's q flag is already set.
 */
package ad.banner.internal;

import com.mobon.sdk.InterstitialDialog;

public class AdLoadedNotifier implements Runnable {

    /**
     * {@link InterstitialDialog}
     */
    public final InterstitialDialog dialog;

    public AdLoadedNotifier(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {

        if (!dialog.q) {
            dialog.d.onLoadedAdInfo(true, "");
        }
    }
}
