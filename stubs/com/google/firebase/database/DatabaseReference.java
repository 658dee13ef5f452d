// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served):
// the root location of the realtime database; the app calls nothing on it.
package com.google.firebase.database;

public class DatabaseReference {
    DatabaseReference() {
    }
}
