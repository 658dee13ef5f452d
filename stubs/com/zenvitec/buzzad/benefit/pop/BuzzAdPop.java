// Stand-in for the rewards SDK's floating "pop" button: it is shown over other apps only with the
// overlay permission; here it keeps whether it is shown, and draws nothing. Showing starts the
// host's control service named in the pop config (its foreground notification); removing stops it.
// A show asked for before init has handed over the pop config is kept, and carried out with that
// config's unit once init hands it over.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import android.provider.Settings;

public class BuzzAdPop {
    private static boolean shown;
    /** a show asked for before the pop config came */
    private static boolean pending;
    private final Context context;
    private final String unitId;

    public BuzzAdPop(Context context, String unitId) {
        this.context = context.getApplicationContext();
        this.unitId = unitId;
    }

    /** The pop config init has handed over, or none. */
    private static PopConfig popConfig() {
        BuzzAdBenefit benefit = BuzzAdBenefit.getInstance();
        PopConfig config = benefit == null ? null : benefit.getConfig().getPopConfig();
        return config == null || config.getControlService() == null ? null : config;
    }

    /** The host's control service for the unit. */
    private static Intent controlServiceIntent(Context context, PopConfig config, String unitId) {
        return new Intent(context, config.getControlService()).putExtra(PopControlService.EXTRA_UNIT_ID, unitId);
    }

    private static void startControlService(Context context, PopConfig config, String unitId) {
        Intent service = controlServiceIntent(context, config, unitId);
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(service);
        else context.startService(service);
    }

    /** Init hands over its pop config: a show asked for before is carried out with the config's unit. */
    public static void onPopConfig(Context context) {
        PopConfig config = popConfig();
        if (!pending || config == null) return;
        pending = false;
        startControlService(context, config, config.getUnitId());
    }

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isPopEnabled() {
        return shown;
    }

    public void preloadAndShowPop() {
        shown = true;
        PopConfig config = popConfig();
        pending = config == null;
        if (config != null) startControlService(context, config, unitId == null || unitId.isEmpty() ? config.getUnitId() : unitId);
    }

    public void removePop(Context context) {
        shown = false;
        pending = false;
        PopConfig config = popConfig();
        if (config != null) context.stopService(controlServiceIntent(context, config, unitId));
    }
}
