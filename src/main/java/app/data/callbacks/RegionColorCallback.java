/*
 * After a Void write succeeds, passes the region code and color given at construction to a
 * two-argument callback, in the order (code, color). A failed task or a null callback produces no
 * call.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function2;

public final class RegionColorCallback implements OnCompleteListener<Void> {

    public final Function2<? super String, ? super String, kotlin.Unit> callback;

    public final String code;

    public final String color;

    @Override
    public final void onComplete(Task task) {
        Function2<? super String, ? super String, kotlin.Unit> callback = this.callback;
        String code = this.code;
        String color = this.color;
        // Both strings must be non-null; these checks throw before the task's result is looked at.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "$code");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "$color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful() && callback != null) {
            callback.invoke(code, color);
        }
    }

    public RegionColorCallback(Function2<? super String, ? super String, kotlin.Unit> callback, String code, String color) {
        this.callback = callback;
        this.code = code;
        this.color = color;
    }
}
