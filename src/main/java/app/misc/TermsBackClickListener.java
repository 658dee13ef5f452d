/*
 * Click handler that makes a view act like the system back key for the terms screen by calling its
 * onBackPressed.
 */
package app.misc;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TermsBackClickListener implements View.OnClickListener {
    public final NewTermsActivity activity;

    public TermsBackClickListener(NewTermsActivity newTermsActivity) {
        this.activity = newTermsActivity;
    }

    @Override
    public final void onClick(View view) {
        NewTermsActivity newTermsActivity = this.activity;
        int defaultValue = NewTermsActivity.defaultValue;
        // A null activity fails here with a null-pointer exception before any navigation.
        Intrinsics.checkNotNullParameter(newTermsActivity, "this$0");
        newTermsActivity.onBackPressed();
    }
}
