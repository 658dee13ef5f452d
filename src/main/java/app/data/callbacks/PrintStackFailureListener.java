/*
 * Shared, stateless failure listener that prints the exception's stack trace; one static instance
 * serves all callers.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class PrintStackFailureListener implements OnFailureListener {

    public static final PrintStackFailureListener instance = new PrintStackFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        exception.printStackTrace();
    }
}
