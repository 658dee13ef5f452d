/*
 * Serialises the documents of a Firestore query into a JSON array string and passes it to the
 * callback. Each document becomes one object holding its id as region_code and its fill_color
 * field. A failed task produces no call, and a null snapshot gives "[]".
 */
package app.data.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegionColorJsonCallback implements OnCompleteListener<QuerySnapshot> {

    public final Function1<? super String, kotlin.Unit> callback;

    @Override
    public final void onComplete(Task task) {
        try {
            Function1<? super String, kotlin.Unit> callback = this.callback;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
            if (task.isSuccessful()) {
                JSONArray result = new JSONArray();
                QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
                if (snapshot != null) {
                    for (DocumentSnapshot document : snapshot.getDocuments()) {
                        Map<String, Object> map = document.getData();
                        JSONObject obj = new JSONObject();

                        // For example, a document with id "11" and fill_color "#ff0000" adds
                        // {"region_code":"11","fill_color":"#ff0000"}.
                        obj.put("region_code", document.getId());
                        // A document with no data makes this throw, which aborts the whole
                        // conversion and skips the callback.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                        // A missing fill_color is null here, and put with a null value leaves the
                        // key out of the object.
                        obj.put("fill_color", map.get("fill_color"));

                        result.put(obj);
                    }
                }
                if (callback != null) {
                    String jsonString = result.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonString, "result.toString()");
                    callback.invoke(jsonString);
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, and onComplete declares none;
            // sneakyThrow lets any Throwable pass on as is.
            throw sneakyThrow(thrown);
        }
    }

    public RegionColorJsonCallback(Function1<? super String, kotlin.Unit> callback) {
        this.callback = callback;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
