/*
 * Success listener that turns the resulting Uri into its string form and passes it to the
 * callback; with a null callback nothing happens.
 */
package app.data.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class UriStringCallback implements OnSuccessListener {

    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        Uri uri = (Uri) obj;

        if (callback != null) {
            String url = uri.toString();
            callback.invoke(url);
        }
    }

    public UriStringCallback(Function1 callback) {
        this.callback = callback;
    }
}
