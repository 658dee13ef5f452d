// Stand-in for the Mobon SDK: its image and number helpers.
package com.mobon.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.text.DecimalFormat;

public class CommonUtils {
    /** Colour of the bitmap's border pixels when they agree, else 0xFFFFFF (no single background). */
    public static int setPalette(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 0xFFFFFF;
        }
        int w = bitmap.getWidth() - 1, h = bitmap.getHeight() - 1;
        int c = bitmap.getPixel(0, 0);
        int[] corners = { bitmap.getPixel(w, 0), bitmap.getPixel(0, h), bitmap.getPixel(w, h) };
        for (int other : corners) {
            if (other != c) {
                return 0xFFFFFF;
            }
        }
        return Color.alpha(c) == 0 || (c & 0xFFFFFF) == 0xFFFFFF ? 0xFFFFFF : c;
    }

    /** true when the app may add a shortcut icon for an installed ad */
    public static boolean f(Context context) {
        return context != null && context.getPackageManager() != null;
    }

    /** "12345" -> "12,345"; text that is no number stays as it is */
    public static String getCommaNumeric(String value) {
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }
}
