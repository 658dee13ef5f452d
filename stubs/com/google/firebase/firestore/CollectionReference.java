// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore is not
// served): a collection path of the in-memory store, queried as a whole or opened by document id.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, Paths.document(path + "/" + documentPath));
    }
}
