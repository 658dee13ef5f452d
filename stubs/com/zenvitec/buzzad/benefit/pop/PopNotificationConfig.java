// Stand-in for the rewards SDK's pop notification settings.
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

public class PopNotificationConfig {
    private final int notificationId;

    private PopNotificationConfig(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public static class Builder {
        private int notificationId;

        public Builder(Context context) {
        }

        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public PopNotificationConfig build() {
            return new PopNotificationConfig(notificationId);
        }
    }
}
