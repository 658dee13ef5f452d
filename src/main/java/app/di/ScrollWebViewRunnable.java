/*
 * Scrolls the main web view to a horizontal offset of one full screen width and to the vertical
 * map scroll position kept by the activity.
 */
package app.di;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import app.databinding.ActivityMainBinding;
import com.selmerex.koreamapv2.MainActivity;

public final class ScrollWebViewRunnable implements Runnable {

    public final MainActivity activity;

    public ScrollWebViewRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        WebView webView = ((ActivityMainBinding) mainActivity.getBinding()).webView;
        // The width comes from the system display metrics, not the activity's, and null metrics
        // give an x of 0. For example, a 1080-pixel-wide screen scrolls to x 1080.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        webView.scrollTo(displayMetrics == null ? 0 : displayMetrics.widthPixels, mainActivity.getMapScrollY());
    }
}
//~ ScrollWebViewRunnable.java
