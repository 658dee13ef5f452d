// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served by
// any registry): a small document store kept in this process's memory. Documents live under their
// full path ("regions/uid/region/11"); every call completes at once through a gms Task.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path to its stored fields (already in store form, see DataMapper). */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.collection(collectionPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data == null ? null : DataMapper.copy(data);
    }

    synchronized void write(String documentPath, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(documentPath);
        documents.put(documentPath, merge && old != null ? DataMapper.merge(old, data) : DataMapper.copy(data));
    }

    synchronized void remove(String documentPath) {
        documents.remove(documentPath);
    }

    /** The documents directly inside a collection, in document id order, as copies. */
    synchronized List<Map.Entry<String, Map<String, Object>>> list(String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            String path = e.getKey();
            if (!path.startsWith(prefix)) break;
            if (path.indexOf('/', prefix.length()) >= 0) continue; // deeper (sub-collection) document
            out.add(new java.util.AbstractMap.SimpleEntry<>(path, DataMapper.copy(e.getValue())));
        }
        return out;
    }
}
