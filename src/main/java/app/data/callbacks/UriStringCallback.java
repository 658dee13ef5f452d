package app.data.callbacks;

import android.net.Uri;

import f.k.b.d.l.f_2;

import l.v.b.l_2;

public final class UriStringCallback implements f_2 {

    public final l_2 callback;

    @Override
    public final void onSuccess(Object obj) {
        l_2 callback = this.callback;
        Uri uri = (Uri) obj;

        // Without a callback the Uri is ignored; otherwise it is passed on in string form.
        if (callback != null) {
            String url = uri.toString();
            callback.invoke(url);
        }
    }

    public UriStringCallback(l_2 callback) {
        this.callback = callback;
    }
}
