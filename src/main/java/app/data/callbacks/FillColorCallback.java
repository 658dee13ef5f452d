/*
 * Reads the fill_color field from one Firestore document and passes it to the callback. The call
 * happens only when the task succeeded, the callback is set, and the document, its data and the
 * field are all non-null; otherwise nothing is called.
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FillColorCallback implements OnCompleteListener<DocumentSnapshot> {

    public final Function1<? super String, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        Function1<? super String, kotlin.Unit> callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && callback != null) {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();

            if (document != null) {
                Map<String, Object> region = document.getData();

                if (region != null) {
                    // The stored value must be a String, since any other type makes this cast
                    // throw ClassCastException.
                    String color = (String) region.get("fill_color");

                    if (color != null) {
                        callback.invoke(color);
                    }
                }
            }
        }
    }

    public FillColorCallback(Function1<? super String, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
