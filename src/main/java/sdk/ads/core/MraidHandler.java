package sdk.ads.core;

import android.content.Context;
import android.net.Uri;

/**
 * Handles "mraid://command?url=..." links of the ad page: open shows the url in a browser.
 */
public class MraidHandler {
    public interface Callback {
    }

    public Context context;
    public Callback callback;

    public MraidHandler(Context context) {
        this.context = context;
    }

    public void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        if ("open".equals(uri.getHost())) {
            AdCache.openUrl(context, uri.getQueryParameter("url"));
        }
    }
}
