/*
 * Success listener that maps the resulting document onto DBRegion and hands it to the callback.
 * With a null callback, the document is not mapped at all.
 */
package app.data.callbacks;

import com.selmerex.koreamapv2.db.vo.DBRegion;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.functions.Function1;

public final class RegionCallback implements OnSuccessListener {

    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        DocumentSnapshot document = (DocumentSnapshot) obj;

        if (callback != null) {
            DBRegion region = document.toObject(DBRegion.class);
            // toObject gives null for a document that does not exist, so the callback may receive
            // null.
            callback.invoke(region);
        }
    }

    public RegionCallback(Function1 callback) {
        this.callback = callback;
    }
}
