package app.register.password;

import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.selmerex.koreamapv2.renew.ui.register.activity.NewRegisterActivity;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i_2;

public final class RegisterCompleteListener implements d_2 {

    public final NewRegisterActivity activity;

    @Override
    public final void a(i_2 task) {
        NewRegisterActivity activity = this.activity;
        int i = NewRegisterActivity.unusedFlag;
        l.v.c.i_2.e(activity, "this$0");
        l.v.c.i_2.e(task, "task");
        // When u() is true and a user exists, its M() becomes the userId and is passed to
        // FirebaseAnalytics. The screen then closes with RESULT_OK (-1). With no user, nothing
        // happens.
        if (task.u()) {
            FirebaseUser firebaseUser = activity.auth.f_4;
            if (firebaseUser != null) {
                activity.getRegionViewModel().userId = firebaseUser.M();
                FirebaseAnalytics.getInstance(activity).a(firebaseUser.M());
                activity.setResult(-1);
                activity.onBackPressed();
                return;
            }
            return;
        }
        Exception exception = task.p();
        if (exception != null) {
            exception.printStackTrace();
        }

        Exception failure = task.p();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, l.v.c.i_2.j(failure == null ? null : failure.getMessage(), "."), 0).show();
    }

    public RegisterCompleteListener(NewRegisterActivity activity) {
        this.activity = activity;
    }
}
