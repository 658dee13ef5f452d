/*
 * A shared, stateless failure listener that ignores the exception; use INSTANCE instead of
 * creating new ones.
 */
package app.ui.listener;

import com.google.android.gms.tasks.OnFailureListener;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception e) {
        // do nothing
    }
}
