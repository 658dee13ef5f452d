/*
 * Converts the documents of a Firestore query into DBRegion objects and passes the list to the
 * callback. A failed task or a null callback gives no call; a null snapshot gives an empty list.
 */
package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBRegion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RegionListCallback implements OnCompleteListener<QuerySnapshot> {

    public final Function1 callback;

    @Override
    public final void onComplete(Task task) {
        Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            ArrayList result = new ArrayList();
            QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            if (snapshot != null) {
                for (DocumentSnapshot document : snapshot.getDocuments()) {
                    Map<String, Object> map = document.getData();
                    String id = document.getId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "document.id");
                    // A document without data throws here, and the list is never delivered.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                    // String.valueOf turns a missing field into the text "null" rather than null,
                    // so region_name and fill_color are never null here.
                    String regionName = String.valueOf(map.get("region_name"));
                    String fillColor = String.valueOf(map.get("fill_color"));
                    // Besides id, name and color, every region gets the same fixed values: false,
                    // 1L and a new empty list.
                    DBRegion region = new DBRegion(id, regionName, fillColor, false, 1L, new java.util.ArrayList());
                    result.add(region);
                }
            }
            if (callback != null) {
                callback.invoke(result);
            }
        }
    }

    public RegionListCallback(Function1 callback) {
        this.callback = callback;
    }
}
