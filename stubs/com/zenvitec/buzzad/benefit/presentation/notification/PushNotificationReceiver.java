// Stand-in for the rewards SDK: receives BuzzAdPush.showRewardNotification's broadcast and posts
// the reward notification; tapping it opens the app's current activity (b).
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider;
import com.zenvitec.dagger.base.Injection;

public class PushNotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_SHOW_REWARD_NOTIFICATION = "com.zenvitec.buzzad.benefit.presentation.notification.ACTION_SHOW_REWARD_NOTIFICATION";
    /** log tag */
    public String a_4 = "PushNotificationReceiver";
    public LaunchActivityLifecycleObserver launchActivityLifecycleObserver;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object provider = Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit");
        if (provider instanceof PushComponentProvider) {
            ((PushComponentProvider) provider).getPushComponent().inject(this);
        }
        if (!ACTION_SHOW_REWARD_NOTIFICATION.equals(intent.getAction())) {
            return;
        }
        int reward = intent.getIntExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD", 0);
        RewardNotificationConfig config = (RewardNotificationConfig) intent.getSerializableExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD_NOTIFICATION_CONFIG");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("buzzad_reward", "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "buzzad_reward") : new Notification.Builder(context);
        builder.setSmallIcon(config != null ? config.smallIcon : android.R.drawable.star_on)
                .setContentTitle(config != null ? config.title : "")
                .setContentText("+" + reward)
                .setAutoCancel(true);
        manager.notify(reward, builder.build());
    }

    /** Opens the notification's intent over the given activity. */
    public void b(Activity activity, Intent intent) {
        Intent launch = new Intent(intent).setClass(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(launch);
    }
}
