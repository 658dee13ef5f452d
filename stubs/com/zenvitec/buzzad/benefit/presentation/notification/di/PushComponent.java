// Stand-in for the rewards SDK: the push component (the SDK's generated injector).
package com.zenvitec.buzzad.benefit.presentation.notification.di;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;

public interface PushComponent {
    void inject(BuzzAdPush buzzAdPush);

    void inject(PushNotificationReceiver receiver);
}
