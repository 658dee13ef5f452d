/*
 * Manages opt-in to periodic push notifications: a consent check, a two-step register dialog where
 * the user picks delivery hours, an unregister dialog, and the WorkManager and push-service
 * scheduling behind them. The constructor fills its injected fields from the push component and
 * registers a lifecycle observer. PushRepository is created lazily and stores the enabled flag,
 * the chosen hours and the fetched hour options. registerWithDialog leads through
 * proceedRegisterWithDialog and fetchAndShowRegisterDialog to showRegisterStep2Dialog, whose
 * confirm button saves the hours and calls register. enqueuePeriodicWork, cancelNotificationWork
 * and isRegistered all key on getWorkName, so they act on one unique periodic work.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.notification.R;
import com.zenvitec.buzzad.benefit.presentation.notification.bi.PushEventTracker;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.dagger.base.qualifier.AppId;
import com.zenvitec.lib.BuzzLog;

import app.push.notification.PushPrivacyPolicyListener;
import app.push.notification.PushRegisterCancelDialogListener;
import app.push.notification.PushRegisterCancelListener;
import app.push.notification.PushRegisterConfirmDialogListener;
import app.push.notification.PushUnregisterConfirmListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BuzzAdPush {

    /**
     * Outcome callback for the register and unregister flows; in the register flows, onCanceled
     * also fires when the activity is already finishing before a dialog can be shown.
     */
    public interface OnRegisterListener {
        void onCanceled();
        void onSuccess();
    }

    @Deprecated
    public static void cancelAllWork(Context context) {
    }

    /**
     * Worker class that enqueuePeriodicWork schedules every 15 minutes.
     */
    public final Class<? extends NotificationWorker> notificationWorkerClass;
    /**
     * Supplies the button colors used by all three dialogs and the logos of the step-one and
     * unregister dialogs.
     */
    public final PushDialogConfig pushDialogConfig;
    @Inject
    @AppId
    public String appId;
    @Inject
    public Context context;
    @Inject
    public PrivacyPolicyManager privacyPolicyManager;
    @Inject
    public LaunchActivityLifecycleObserver launchActivityLifecycleObserver;
    public final PushServiceUseCase pushServiceUseCase;
    /**
     * Created on first use by getPushRepository and then reused for the lifetime of this object.
     */
    public PushRepository pushRepository = null;

    /**
     * @param notificationWorkerClass worker class scheduled as the periodic notification work
     * @param pushDialogConfig        colors and images used by the register and unregister dialogs
     */
    public BuzzAdPush(Class<? extends NotificationWorker> notificationWorkerClass, PushDialogConfig pushDialogConfig) {
        // Uses DefaultPushService as the push service class.
        this(DefaultPushService.class, notificationWorkerClass, pushDialogConfig);
    }

    public BuzzAdPush(Class<? extends PushService> pushServiceClass, Class<? extends NotificationWorker> notificationWorkerClass, PushDialogConfig pushDialogConfig) {
        this.notificationWorkerClass = notificationWorkerClass;
        this.pushDialogConfig = pushDialogConfig;
        this.pushServiceUseCase = new PushServiceUseCase(pushServiceClass);

        // The provider map entry under this key is cast to PushComponentProvider, so a missing
        // entry or a different type fails here with an exception.
        PushComponentProvider pushComponentProvider = (PushComponentProvider) Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit");
        // Injection must happen before the next statement, which dereferences the injected context
        // and observer.
        pushComponentProvider.getPushComponent().inject(this);

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(launchActivityLifecycleObserver);
    }

    /**
     * The context argument matters only on the first call; later calls return the cached
     * repository whatever context is passed. Its preference store is keyed by the core app id from
     * BuzzAdBenefitBase.
     */
    public PushRepository getPushRepository(Context context) {
        if (pushRepository == null) {
            PreferenceStore preferenceStore = new PreferenceStore(context, BuzzAdBenefitBase.getInstance().getCore().getAppId());
            PushHourParser pushHourParser = new PushHourParser(context);
            pushRepository = new PushRepository(preferenceStore, pushHourParser);
        }
        return pushRepository;
    }

    public final String getWorkName() {
        // Appends the injected app id to a fixed prefix. For example, app id 42 gives the name
        // ending in work42, so each app id gets its own unique periodic work.
        return "com.zenvitec.buzzad.benefit.presentation.notification.work" + appId;
    }

    public void showRegisterStep2Dialog(final Activity activity, final OnRegisterListener onRegisterListener) {
        // No dialog is shown on a finishing activity; the caller is told the flow was canceled
        // instead.
        if (activity.isFinishing()) {
            onRegisterListener.onCanceled();
            return;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_register_step_2, null);

        // 시간 선택 영역
        ViewGroup layoutNotiPlusCheckbox = (ViewGroup) view.findViewById(R.id.layoutNotiPlusCheckbox);
        final CheckBox selectAllCheckbox = (CheckBox) layoutNotiPlusCheckbox.findViewById(R.id.checkboxNotiPlusAll);
        // checkBoxList and displayPushHours are filled in step, so index i of each refers to the
        // same hour option. The confirm handler relies on that pairing.
        final ArrayList<CheckBox> checkBoxList = new ArrayList<>();
        final PushHourParser pushHourParser = new PushHourParser(activity);
        final ArrayList<Integer> displayPushHours = new ArrayList<>();
        // Options come from the repository, possibly just refreshed by fetchAndShowRegisterDialog.
        // An empty list yields a dialog with only the select-all box and a confirm button that
        // stays disabled.
        List<Integer> pushHourOptions = getPushHoursOption(activity);
        for (int i = 0; i < pushHourOptions.size(); i++) {
            displayPushHours.add(pushHourOptions.get(i));
            LayoutInflater inflater = activity.getLayoutInflater();
            CheckBox checkbox = (CheckBox) inflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_register_step_2_checkbox, null);
            String pushHourString = pushHourParser.convertHourToString(pushHourOptions.get(i));
            checkbox.setText(pushHourString);
            layoutNotiPlusCheckbox.addView(checkbox);
            checkBoxList.add(checkbox);
        }

        // 다이얼로그
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.bz_notiplus_settings_dialog_register_step_2_confrim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Collects the checked hours in option order. For options 9, 12 and 18
                        // with the first and last checked, hours becomes [9, 18].
                        ArrayList<Integer> hours = new ArrayList<>();
                        for (int i = 0; i < displayPushHours.size(); i++) {
                            if (checkBoxList.get(i).isChecked()) {
                                hours.add(displayPushHours.get(i));
                            }
                        }

                        // The hours are stored and the listener is notified. Then register enables
                        // push, schedules the work and shows the confirmation toast.
                        setPushHours(activity, hours);
                        onRegisterListener.onSuccess();

                        register(activity);
                    }
                })
                .setNegativeButton(R.string.bz_notiplus_settings_dialog_register_step_2_cancel, new CancelClickListener(onRegisterListener))
                .setCancelable(false) // 다이얼로그 밖 터치 및 뒤로가기 버튼을 막음
                .create();
        // Button colors are set after show. updateConfirmButtonState then overrides the positive
        // button's color according to whether any hour is checked.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorConfirm()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorCancel()));
        updateConfirmButtonState(BuzzAdPush.this, activity, checkBoxList, dialog);

        selectAllCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every hour box takes the select-all state. setChecked does not trigger their
                // click listeners, so no feedback loop arises.
                boolean checked = selectAllCheckbox.isChecked();
                for (CheckBox checkBox : checkBoxList) {
                    checkBox.setChecked(checked);
                }
                updateConfirmButtonState(BuzzAdPush.this, activity, checkBoxList, dialog);
            }
        });

        for (CheckBox checkBox : checkBoxList) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Select-all becomes checked only when every hour box is checked; for example,
                    // unchecking one of three boxes clears it.
                    boolean checked = true;
                    for (CheckBox checkBox : checkBoxList) {
                        if (!checkBox.isChecked()) {
                            checked = false;
                            break;
                        }
                    }
                    selectAllCheckbox.setChecked(checked);
                    updateConfirmButtonState(BuzzAdPush.this, activity, checkBoxList, dialog);
                }
            });
        }
    }

    public void cancelNotificationWork(Context context) {
        // Cancels by the same unique name used in enqueuePeriodicWork, so only the work for this
        // app id is affected.
        WorkManagerImpl.getInstance(context).cancelUniqueWork(getWorkName());
    }

    public void fetchAndShowRegisterDialog(final Activity activity, final OnRegisterListener onRegisterListener, PushRepository pushRepository) {
        if (activity.isFinishing()) {
            onRegisterListener.onCanceled();
        } else if (pushRepository.needToFetch()) {
            fetchPushHoursOptionIfNeeded(activity, new PushRepository.OnFetchResultListener() {
                @Override
                public void onFetchSuccess() {
                    showRegisterStep2Dialog(activity, onRegisterListener);
                }

                @Override
                public void onFetchFail() {
                    showRegisterStep2Dialog(activity, onRegisterListener);
                }
            });
        } else {
            showRegisterStep2Dialog(activity, onRegisterListener);
        }
    }

    public void enqueuePeriodicWork(Context context) {
        // 15 minutes is the shortest repeat interval WorkManager accepts for periodic work.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(notificationWorkerClass, 15, TimeUnit.MINUTES).build();
        // REPLACE cancels any existing work under this name and schedules the new request, so
        // registering again restarts the schedule instead of duplicating it.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(getWorkName(), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    public void fetchPushHoursOptionIfNeeded(Activity activity, PushRepository.OnFetchResultListener onFetchResultListener) {
        // Delegates to the cached repository, which reports the outcome through the listener.
        getPushRepository(activity).fetchPushHoursOption(activity, onFetchResultListener);
    }

    public List<Integer> getPushHoursOption(Activity activity) {
        return getPushRepository(activity).getPushHoursOption();
    }

    public boolean isRegistered(Context context) {
        String workName = getWorkName();

        try {
            // get() blocks the calling thread until WorkManager returns the work list.
            List<WorkInfo> workInfos = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork(workName).get();
            if (workInfos != null && workInfos.size() > 0) {
                WorkInfo workInfo = workInfos.get(0);
                WorkInfo.State state = workInfo.getState();

                // Only the first entry is checked. Registered means ENQUEUED or RUNNING, so work
                // in any other state counts as not registered.
                return state.equals(WorkInfo.State.ENQUEUED) || state.equals(WorkInfo.State.RUNNING);
            }
        } catch (InterruptedException | ExecutionException e) {
            BuzzLog.e("BuzzAdPush", "Exception from isRegistered()", e);
        }
        // A null or empty list, or an interrupted or failed lookup, ends here as not registered.
        return false;
    }

    public void proceedRegisterWithDialog(final Activity activity, Boolean needRegisterDialog, final OnRegisterListener onRegisterListener) {
        // needRegisterDialog is unboxed, so passing null throws NullPointerException.
        if (needRegisterDialog) {
            final PushRepository pushRepository = getPushRepository(activity);
            if (activity.isFinishing()) {
                onRegisterListener.onCanceled();
            } else {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_register_step_1, null);
                ImageView imageViewLogo = ((ImageView) view.findViewById(R.id.imageViewLogo));
                imageViewLogo.setImageResource(pushDialogConfig.getImageRegisterLogo());

                // The step-one confirm and cancel behaviour lives in
                // PushRegisterConfirmDialogListener and PushRegisterCancelDialogListener. They
                // receive this object, the activity, the callback and the repository as shown.
                final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setView(view)
                        .setPositiveButton(R.string.bz_notiplus_settings_dialog_register_step_1_confrim, new PushRegisterConfirmDialogListener(this, activity, onRegisterListener, pushRepository))
                        .setNegativeButton(R.string.bz_notiplus_settings_dialog_register_step_1_cancel, new PushRegisterCancelDialogListener(onRegisterListener))
                        .setCancelable(false) // 다이얼로그 밖 터치 및 뒤로가기 버튼을 막음
                        .create();
                dialog.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorConfirm()));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorCancel()));
            }
        } else {
            // Without the step-one dialog, the flow goes straight to the hour selection.
            fetchAndShowRegisterDialog(activity, onRegisterListener, getPushRepository(activity));
        }

        // SETTING_STARTED is tracked on every path, including when the activity was finishing and
        // the flow was canceled.
        PushEventTracker pushEventTracker = new PushEventTracker();
        pushEventTracker.trackEvent(PushEventTracker.EventType.APP, PushEventTracker.EventName.SETTING_STARTED);
    }

    public void register(Activity activity) {
        PushEventTracker pushEventTracker = new PushEventTracker();
        pushEventTracker.trackEvent(PushEventTracker.EventType.APP, PushEventTracker.EventName.ENABLED);

        // The enabled flag is persisted here, and registerWorkerIfNeeded later reads it to restore
        // the same scheduling.
        getPushRepository(activity).setPushEnabled(true);

        enqueuePeriodicWork(activity);
        // The service is started only when the use case says it is needed, but its update work is
        // enqueued every time.
        if (pushServiceUseCase.isServiceStartNeeded(activity)) {
            pushServiceUseCase.startService(activity);
        }
        pushServiceUseCase.enqueueServiceUpdateWork(activity);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added. On 5 March, MONTH is 2 and the toast shows
        // month 3, day 5.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        Toast.makeText(activity, activity.getString(R.string.bz_notiplus_register_complete, month, day), Toast.LENGTH_SHORT).show();
    }

    public void registerWithDialog(final Activity activity, final OnRegisterListener onRegisterListener) {
        // Defaults to showing the step-one dialog.
        registerWithDialog(activity, Boolean.TRUE, onRegisterListener);
    }

    public void registerWithDialog(final Activity activity, Boolean needRegisterDialog, final OnRegisterListener onRegisterListener) {
        // Without granted consent, the consent UI is shown and the arguments are handed to
        // PushPrivacyPolicyListener. Otherwise the flow continues immediately.
        if (!privacyPolicyManager.isConsentGranted()) {
            privacyPolicyManager.showConsentUI(activity, new PushPrivacyPolicyListener(this, activity, needRegisterDialog, onRegisterListener));
        } else {
            proceedRegisterWithDialog(activity, needRegisterDialog, onRegisterListener);
        }
    }

    public void registerWorkerIfNeeded(Context context) {
        // Does nothing unless the stored flag says push is enabled. When it is, this repeats the
        // scheduling in register without event tracking or a toast.
        if (getPushRepository(context).isPushEnabled()) {
            enqueuePeriodicWork(context);

            if (pushServiceUseCase.isServiceStartNeeded(context)) {
                pushServiceUseCase.startService(context);
            }
            pushServiceUseCase.enqueueServiceUpdateWork(context);
        }
    }

    public void setPushHours(Activity activity, List<Integer> pushHours) {
        getPushRepository(activity).setPushHours(pushHours);
    }

    public void unregister(Activity activity) {
        // Undoes each step of register: it stops the periodic work, the service and its update
        // work, then clears the enabled flag so registerWorkerIfNeeded will not reschedule.
        cancelNotificationWork(activity);
        pushServiceUseCase.stopService(activity);
        pushServiceUseCase.cancelServiceUpdateWork(activity);
        getPushRepository(activity).setPushEnabled(false);
    }

    public void unregisterWithDialog(final Activity activity, final OnRegisterListener onRegisterListener) {
        // Confirm and cancel behaviour is delegated to PushUnregisterConfirmListener and
        // PushRegisterCancelListener, built from this object, the activity and the callback.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_unregister, null);
        ImageView imageViewLogo = ((ImageView) view.findViewById(R.id.imageViewLogo));
        imageViewLogo.setImageResource(pushDialogConfig.getImageUnregisterLogo());

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.bz_notiplus_settings_dialog_unregister_confrim, new PushUnregisterConfirmListener(this, activity, onRegisterListener))
                .setNegativeButton(R.string.bz_notiplus_settings_dialog_unregister_cancel, new PushRegisterCancelListener(onRegisterListener))
                .setCancelable(false) // 다이얼로그 밖 터치 및 뒤로가기 버튼을 막음
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorConfirm()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, pushDialogConfig.getColorCancel()));
    }

    /**
     * Enables the confirm button and gives it the confirm color when at least one box is checked.
     * Otherwise, including for an empty list, it disables the button and paints it in the cancel
     * color taken from the given BuzzAdPush.
     */
    public static void updateConfirmButtonState(BuzzAdPush push, Context context, List<CheckBox> checkBoxList, AlertDialog dialog) {
        boolean checkedAny = false;
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox.isChecked()) {
                checkedAny = true;
                break;
            }
        }
        if (checkedAny) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, push.pushDialogConfig.getColorConfirm()));
        } else {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, push.pushDialogConfig.getColorCancel()));
        }
    }

    public static void showRewardNotification(Context context, RewardNotificationConfig rewardNotificationConfig, final int reward) {
        // Sends a broadcast carrying the reward amount and the notification config. setComponent
        // makes it explicit, addressed only to PushNotificationReceiver in the calling app's
        // package.
        Intent intent = new Intent("com.zenvitec.buzzad.benefit.presentation.notification.ACTION_SHOW_REWARD_NOTIFICATION");
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD", reward);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD_NOTIFICATION_CONFIG", rewardNotificationConfig);
        intent.setComponent(new ComponentName(context.getPackageName(), PushNotificationReceiver.class.getName()));
        context.sendBroadcast(intent);
    }
}
