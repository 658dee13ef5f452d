package app.ui.common;

import f.f.a.a.i_2;
import f.f.a.a.k_2;

import java.util.List;

/**
 * Shared stateless listener whose m() ignores both the result and the list.
 */
public final class NoOpResultListener implements k_2 {

    public static final NoOpResultListener instance = new NoOpResultListener();

    @Override
    public final void m(i_2 result, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$noName_0");
    }
}
