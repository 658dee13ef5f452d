/*
 * Handles RegionAction values for the info screen. Only ClearAction.ClearAll does anything: it
 * signs the current user out of Firebase Authentication and then starts the activity that
 * AppUtils.createIntentFor builds. All other actions are ignored.
 */
package app.myinfo.actions;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity;

import app.util.AppUtils;
import app.region.ui.action.RegionAction;

import kotlin.jvm.internal.Intrinsics;

public final class MyInfoSignOutObserver implements Observer {
    public final MyInfoActivity myInfoActivity;

    public MyInfoSignOutObserver(MyInfoActivity myInfoActivity) {
        this.myInfoActivity = myInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyInfoActivity myInfoActivity = this.myInfoActivity;
        RegionAction regionAction = (RegionAction) obj;
        int i = MyInfoActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(myInfoActivity, "this$0");
        if (regionAction instanceof RegionAction.ClearAction.ClearAll) {
            // Signing out before the launch means the next screen already finds no signed-in user.
            FirebaseAuth.getInstance().signOut();
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            myInfoActivity.startActivity(AppUtils.createIntentFor(regionAction, myInfoActivity));
        }
    }
}
