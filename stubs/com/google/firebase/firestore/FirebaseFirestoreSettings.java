// Stand-in for com.google.firebase.firestore.FirebaseFirestoreSettings (firebase-firestore is not
// served): the settings object the app applies; the in-memory store keeps it and always hands out
// Timestamps for stored dates.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private final boolean timestampsInSnapshotsEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        this.timestampsInSnapshotsEnabled = builder.timestampsInSnapshotsEnabled;
    }

    public boolean areTimestampsInSnapshotsEnabled() {
        return timestampsInSnapshotsEnabled;
    }

    public static final class Builder {
        private boolean timestampsInSnapshotsEnabled = true;

        public Builder() {
        }

        public Builder setTimestampsInSnapshotsEnabled(boolean enabled) {
            this.timestampsInSnapshotsEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
