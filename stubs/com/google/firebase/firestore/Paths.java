// Part of the Firestore stand-in (see FirebaseFirestore): checks and joins slash-separated paths.
package com.google.firebase.firestore;

final class Paths {
    private Paths() {
    }

    static String collection(String path) {
        return check(path, true);
    }

    static String document(String path) {
        return check(path, false);
    }

    private static String check(String path, boolean collection) {
        // Rejects leading or trailing slashes, which the Firestore SDK accepts by dropping the
        // empty segments.
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. It must have an " + (collection ? "odd" : "even") + " number of segments, but "
                    + path + " has " + segments);
        }
        return path;
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
