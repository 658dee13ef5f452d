// Stand-in for the Mobon SDK: its view and landing helpers.
package com.mobon.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

public class Utils {
    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Opens the landing url in a browser. */
    public static void getBrowserPackageName(Context context, String url, boolean inApp) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogPrint.d("landing", String.valueOf(e));
        }
    }
}
