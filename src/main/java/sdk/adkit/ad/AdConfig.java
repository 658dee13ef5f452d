package sdk.adkit.ad;

import android.os.Handler;
import android.os.Looper;

/** Click debounce of the ad page: clicks are taken while enabled; resetTask enables them again. */
public class AdConfig {
    public static boolean enabled = true;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };
}
