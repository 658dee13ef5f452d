// Stand-in for the rewards SDK's floating "pop" button: it is shown over other apps only with the
// overlay permission; here it keeps whether it is shown, and draws nothing. Showing starts the
// host's control service named in the pop config (its foreground notification); removing stops it.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import android.provider.Settings;

public class BuzzAdPop {
    private static boolean shown;
    private final Context context;
    private final String unitId;

    public BuzzAdPop(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) throw new IllegalArgumentException("unitId is empty");
        this.context = context.getApplicationContext();
        this.unitId = unitId;
    }

    /** The host's control service for this unit, once init has been given its pop config. */
    private Intent controlServiceIntent() {
        BuzzAdBenefit benefit = BuzzAdBenefit.getInstance();
        PopConfig config = benefit == null ? null : benefit.getConfig().getPopConfig();
        if (config == null || config.getControlService() == null) return null;
        return new Intent(context, config.getControlService()).putExtra(PopControlService.EXTRA_UNIT_ID, unitId);
    }

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isPopEnabled() {
        return shown;
    }

    public void preloadAndShowPop() {
        shown = true;
        Intent service = controlServiceIntent();
        if (service == null) return;
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(service);
        else context.startService(service);
    }

    public void removePop(Context context) {
        shown = false;
        Intent service = controlServiceIntent();
        if (service != null) context.stopService(service);
    }
}
