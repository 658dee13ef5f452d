package app.data.callbacks;

import f.k.b.d.l.f_2;

/**
 * Stateless, so one shared instance serves every registration.
 */
public final class VoidSuccessListener implements f_2 {

    public static final VoidSuccessListener instance = new VoidSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        // Nothing to do on success.
    }
}
