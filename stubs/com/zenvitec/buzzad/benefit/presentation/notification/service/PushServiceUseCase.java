// Stand-in for the rewards SDK: starts and stops the push service; the "update work" keeps it
// running (started again when it is not).
package com.zenvitec.buzzad.benefit.presentation.notification.service;

import android.content.Context;
import android.content.Intent;

public class PushServiceUseCase {
    private final Class<? extends PushService> serviceClass;

    public PushServiceUseCase(Class<? extends PushService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public boolean isServiceStartNeeded(Context context) {
        return !PushService.running;
    }

    public void startService(Context context) {
        context.startService(new Intent(context, serviceClass));
    }

    public void stopService(Context context) {
        context.stopService(new Intent(context, serviceClass));
    }

    public void enqueueServiceUpdateWork(Context context) {
        if (isServiceStartNeeded(context)) {
            startService(context);
        }
    }

    public void cancelServiceUpdateWork(Context context) {
    }
}
