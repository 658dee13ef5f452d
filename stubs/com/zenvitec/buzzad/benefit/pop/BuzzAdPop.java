// Stand-in for the rewards SDK's floating "pop" button: it is shown over other apps only with the
// overlay permission; here it keeps whether it is shown, and draws nothing.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import android.provider.Settings;

public class BuzzAdPop {
    private static boolean shown;
    private final String unitId;

    public BuzzAdPop(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) throw new IllegalArgumentException("unitId is empty");
        this.unitId = unitId;
    }

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isPopEnabled() {
        return shown;
    }

    public void preloadAndShowPop() {
        shown = true;
    }

    public void removePop(Context context) {
        shown = false;
    }
}
