// Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore is not served): writes
// collected and applied together to the in-memory store on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        return set(ref, data, SetOptions.OVERWRITE);
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        check();
        // Mapped now, so later changes to the object do not reach the batch.
        java.util.Map<String, Object> fields = DataMapper.toDocument(data);
        writes.add(() -> firestore.write(ref.getPath(), fields, options.merge));
        return this;
    }

    public Task<Void> commit() {
        check();
        committed = true;
        synchronized (firestore) {
            for (Runnable write : writes) write.run();
        }
        return Tasks.forResult(null);
    }

    private void check() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
