// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage is not served): one
// path of the local-folder store (see FirebaseStorage).
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (clean.isEmpty()) return this;
        if (clean.equals("..") || clean.startsWith("../") || clean.contains("/../") || clean.endsWith("/..")) {
            throw new IllegalArgumentException("Invalid storage path: " + pathString);
        }
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(notFound());
        String token = storage.tokens.get(path);
        Uri uri = Uri.fromFile(file);
        return Tasks.forResult(token == null ? uri : uri.buildUpon().appendQueryParameter("token", token).build());
    }

    public UploadTask putBytes(byte[] bytes) {
        return upload(new ByteArrayInputStream(bytes));
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    /**
     * The metadata argument is ignored and only the bytes are stored, while the SDK records the
     * given content type with the object.
     */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        try {
            return upload(open(uri));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    public Task<Void> delete() {
        File file = file();
        if (!file.isFile() || !file.delete()) return Tasks.forException(notFound());
        return Tasks.forResult(null);
    }

    /**
     * The whole copy runs on the calling thread before the task is returned, so every UploadTask
     * is complete when the caller gets it, whereas the SDK uploads in the background.
     */
    private UploadTask upload(InputStream in) {
        if (path.isEmpty()) throw new IllegalArgumentException("Cannot upload to the root reference.");
        File file = file();
        long bytes = 0;
        file.getParentFile().mkdirs();
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) > 0; bytes += n) out.write(buffer, 0, n);
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
        storage.tokens.put(path, UUID.randomUUID().toString());
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(bytes)));
    }

    private File file() {
        return new File(storage.root, path);
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = currentApplication().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    /** The running app, for content: URIs (the real SDK takes it from FirebaseApp). */
    private static Application currentApplication() throws IOException {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException("No application to read content from", e);
        }
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                new IOException("Object does not exist at location " + getPath()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
