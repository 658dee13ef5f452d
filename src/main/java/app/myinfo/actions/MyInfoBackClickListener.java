/*
 * Click listener that calls the held MyInfoActivity's onBackPressed, so the button acts like the
 * system back key and follows whatever back handling the activity defines.
 */
package app.myinfo.actions;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyInfoBackClickListener implements View.OnClickListener {
    public final MyInfoActivity myInfoActivity;

    public MyInfoBackClickListener(MyInfoActivity myInfoActivity) {
        this.myInfoActivity = myInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyInfoActivity myInfoActivity = this.myInfoActivity;
        int i = MyInfoActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(myInfoActivity, "this$0");
        // Exiting is left to the activity's own back handling.
        myInfoActivity.onBackPressed();
    }
}
