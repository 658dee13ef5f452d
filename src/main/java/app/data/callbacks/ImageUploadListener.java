package app.data.callbacks;

import android.net.Uri;

import f.k.b.d.l.d_2;
import f.k.b.d.l.i0;
import f.k.b.d.l.i_2;
import f.k.b.d.l.k_2;

import java.util.Objects;

import l.v.b.l_2;

public final class ImageUploadListener implements d_2 {

    public final HistoryRepository repository;

    public final String code;

    public final Uri uri;

    public final l_2 callback;

    @Override
    public final void a(i_2 task) {
        HistoryRepository repository = this.repository;
        String code = this.code;
        Uri uri = this.uri;
        l_2 callback = this.callback;
        l.v.c.i_2.e(repository, "this$0");
        l.v.c.i_2.e(code, "$code");
        l.v.c.i_2.e(task, "task");
        // When u() is false the callback is never invoked.
        if (task.u()) {
            // For example, userId u1, code 11 and a uri ending in photo.jpg give
            // history/u1/11/photo.jpg. A null userId or null segment appears in the path as the
            // text "null".
            i_2<Uri> downloadUrlTask = repository.helper.storage.a("history/" + ((Object) repository.helper.userId) + '/' + code + '/' + ((Object) uri.getLastPathSegment())).c();
            UriStringCallback uriCallback = new UriStringCallback(callback);
            i0 taskImpl = (i0) downloadUrlTask;
            Objects.requireNonNull(taskImpl);
            taskImpl.k(k_2.a, uriCallback);
        }
    }

    public ImageUploadListener(HistoryRepository repository, String code, Uri uri, l_2 callback) {
        this.repository = repository;
        this.code = code;
        this.uri = uri;
        this.callback = callback;
    }
}
