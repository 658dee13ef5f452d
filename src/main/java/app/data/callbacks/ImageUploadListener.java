/*
 * After an image upload finishes, looks up the uploaded file's download URL in storage and
 * forwards it as a string through UriStringCallback on the main thread. A failed upload ends here
 * with no callback.
 */
package app.data.callbacks;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ImageUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {

    public final HistoryRepository repository;

    public final String code;

    public final Uri uri;

    public final Function1 callback;

    @Override
    public final void onComplete(Task task) {
        HistoryRepository repository = this.repository;
        String code = this.code;
        Uri uri = this.uri;
        Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "$code");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // Builds the reference history/<userId>/<code>/<last path segment of uri>. For code
            // "11" and a uri ending in "photo.jpg" that is history/<userId>/11/photo.jpg; it has
            // to name the uploaded file for getDownloadUrl to succeed.
            Task<Uri> downloadUrlTask = repository.getHelper().getStorage().child("history/" + ((Object) repository.getHelper().getUserId()) + '/' + code + '/' + ((Object) uri.getLastPathSegment())).getDownloadUrl();
            UriStringCallback uriCallback = new UriStringCallback(callback);
            Task taskImpl = (Task) downloadUrlTask;
            Objects.requireNonNull(taskImpl);
            // Only a success listener is attached, so a failed URL lookup never reaches the
            // callback.
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, uriCallback);
        }
    }

    public ImageUploadListener(HistoryRepository repository, String code, Uri uri, Function1 callback) {
        this.repository = repository;
        this.code = code;
        this.uri = uri;
        this.callback = callback;
    }
}
