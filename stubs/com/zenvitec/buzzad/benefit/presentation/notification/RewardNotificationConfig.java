// Stand-in for the rewards SDK: how the reward notification looks.
package com.zenvitec.buzzad.benefit.presentation.notification;

import java.io.Serializable;

public class RewardNotificationConfig implements Serializable {
    public final int smallIcon;
    public final String title;

    public RewardNotificationConfig(int smallIcon, String title) {
        this.smallIcon = smallIcon;
        this.title = title;
    }
}
