// Stand-in for the rewards SDK: the periodic work that posts reward notifications. The rewards
// service that says what to post is outside; the stand-in work ends successfully.
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class NotificationWorker extends Worker {
    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
