/*
 * Shared, stateless success listener for Void tasks; one static instance serves every caller.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidSuccessListener implements OnSuccessListener<Void> {

    public static final VoidSuccessListener instance = new VoidSuccessListener();

    @Override
    public final void onSuccess(Void obj) {
        // Nothing to do on success.
    }
}
