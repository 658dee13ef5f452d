// Stand-in for the rewards SDK: what one reward notification shows.
package com.zenvitec.buzzad.benefit.presentation.notification.domain;

import android.graphics.Bitmap;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;

public class NotificationInfo {
    private final PushRemoteConfigEntry pushRemoteConfigEntry;
    private final Bitmap iconBitmap;

    public NotificationInfo(PushRemoteConfigEntry pushRemoteConfigEntry, Bitmap iconBitmap) {
        this.pushRemoteConfigEntry = pushRemoteConfigEntry;
        this.iconBitmap = iconBitmap;
    }

    public PushRemoteConfigEntry getPushRemoteConfigEntry() {
        return pushRemoteConfigEntry;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }
}
