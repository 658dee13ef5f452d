// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served by any
// registry): a file store kept in a local folder, the system property "firebase.storage.dir"
// (default: <java.io.tmpdir>/firebase-storage), which starts with the files shipped in the class
// path folder firebase-storage/ where it lacks them. Download URLs are file: URIs of the stored
// files, with a token that each upload to a path renews.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final File root;
    final Map<String, String> tokens = new ConcurrentHashMap<>(); // path -> download token of its last upload

    private FirebaseStorage(File root) {
        this.root = root.getAbsoluteFile();
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("firebase.storage.dir",
                    new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
            instance = new FirebaseStorage(new File(dir));
            instance.addShippedFiles();
        }
        return instance;
    }

    private void addShippedFiles() {
        URL shipped = FirebaseStorage.class.getClassLoader().getResource("firebase-storage");
        if (shipped == null || !"file".equals(shipped.getProtocol())) return;
        try {
            File[] files = new File(shipped.toURI()).listFiles(File::isFile);
            root.mkdirs();
            for (File file : files) {
                try {
                    Files.copy(file.toPath(), new File(root, file.getName()).toPath());
                } catch (FileAlreadyExistsException kept) {
                    // the store's own file stays
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot add the shipped files to " + root, e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Takes a download URL this store handed out (a file: URI under its folder) or a gs:// URL. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        android.net.Uri uri = android.net.Uri.parse(fullUrl);
        String path;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null
                && uri.getPath().startsWith(root.getAbsolutePath() + "/")) {
            path = uri.getPath().substring(root.getAbsolutePath().length() + 1);
        } else if ("gs".equals(uri.getScheme())) {
            path = uri.getPath() == null ? "" : uri.getPath();
        } else {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return getReference().child(path);
    }
}
