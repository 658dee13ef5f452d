/*
 * Shows an alert dialog on MyInfoActivity each time the observed LiveData emits. The dialog is set
 * up by a WithdrawalDialogSetup built from the activity and the view model. The emitted value
 * itself is never read, so a false emission opens the dialog just as a true one does.
 */
package app.myinfo.actions;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity;
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel;

import app.ui.dialog.DialogUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MyInfoBooleanObserver implements Observer {
    public final MyInfoActivity myInfoActivity;
    /**
     * View model passed to the dialog setup, so that the dialog's actions can act on it.
     */
    public final NewMyInfoViewModel newMyInfoViewModel;

    public MyInfoBooleanObserver(MyInfoActivity myInfoActivity, NewMyInfoViewModel newMyInfoViewModel) {
        this.myInfoActivity = myInfoActivity;
        this.newMyInfoViewModel = newMyInfoViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyInfoActivity myInfoActivity = this.myInfoActivity;
        NewMyInfoViewModel newMyInfoViewModel = this.newMyInfoViewModel;
        int i = MyInfoActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(myInfoActivity, "this$0");
        Intrinsics.checkNotNullParameter(newMyInfoViewModel, "$this_run");
        DialogUtilsKt.showAlertDialog(myInfoActivity, new WithdrawalDialogSetup(myInfoActivity, newMyInfoViewModel));
    }
}
