package sdk.ads.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browsers for landing pages: the ';'-separated package list of init info (rawCategoryUrls), the
 * list MraidAdView builds from it (categoryUrls), and openUrl, which opens a landing page in the
 * first of them that is installed, else in any browser.
 */
public class AdCache {
    public static String rawCategoryUrls = "";
    public static List<String> categoryUrls = new ArrayList<>();
    /** the list as last saved; openUrl reads this copy */
    private static volatile List<String> saved = Collections.emptyList();

    public static void save() {
        saved = new ArrayList<>(categoryUrls);
    }

    public static void openUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();
        for (String pkg : saved) {
            try {
                pm.getPackageInfo(pkg, 0);
                intent.setPackage(pkg);
                break;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: try the next one
            }
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("AdCache", "Cannot open landing page", e);
        }
    }
}
