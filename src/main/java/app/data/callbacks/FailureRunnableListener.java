/*
 * Adapts a no-argument callback to a task failure listener: on failure the exception is ignored
 * and the callback runs if one was given.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FailureRunnableListener implements OnFailureListener {

    public final Function0 callback;

    @Override
    public final void onFailure(Exception exception) {
        Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(exception, "it");

        // Built with null, the listener does nothing when the task fails.
        if (callback != null) {
            callback.invoke();
        }
    }

    public FailureRunnableListener(Function0 callback) {
        this.callback = callback;
    }
}
