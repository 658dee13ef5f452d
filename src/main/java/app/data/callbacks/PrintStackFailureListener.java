package app.data.callbacks;

import f.k.b.d.l.e_2;

import l.v.c.i_2;

/**
 * Shared failure listener that only prints the stack trace.
 */
public final class PrintStackFailureListener implements e_2 {

    public static final PrintStackFailureListener instance = new PrintStackFailureListener();

    @Override
    public final void onFailure(Exception exception) {
        i_2.e(exception, "it");
        exception.printStackTrace();
    }
}
