// Stand-in for the rewards SDK: the draw-over-other-apps permission the pop icon needs.
package com.zenvitec.buzzad.benefit.pop.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class OverlayPermissionUseCase {
    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system setting for the result under requestCode when the permission is missing. */
    public void requestPermissionIfNeeded(Activity activity, int requestCode) {
        if (!hasPermission(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), requestCode);
        }
    }
}
