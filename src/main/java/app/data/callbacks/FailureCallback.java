/*
 * Failure listener that runs an optional no-argument callback when a task fails. The exception is
 * checked for null and then dropped.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FailureCallback implements OnFailureListener {

    public final Function0 callback;

    @Override
    public final void onFailure(Exception exception) {
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(exception, "it");
        // A null callback is allowed and makes the failure a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }

    public FailureCallback(Function0 callback) {
        this.callback = callback;
    }
}
