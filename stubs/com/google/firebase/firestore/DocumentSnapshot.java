// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore is not served):
// a copy of one document's fields as read from the in-memory store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return Paths.lastSegment(path);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : DataMapper.copy(data);
    }

    public boolean contains(String field) {
        return data != null && DataMapper.hasField(data, field);
    }

    public Object get(String field) {
        return data == null ? null : DataMapper.copyValue(DataMapper.field(data, field));
    }

    public <T> T get(String field, Class<T> valueType) {
        return DataMapper.toObject(get(field), valueType);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DataMapper.toObject(getData(), valueType);
    }
}
