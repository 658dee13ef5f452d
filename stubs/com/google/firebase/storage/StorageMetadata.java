// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage is not served): the
// metadata given with an upload; the local-folder store keeps only the bytes.
package com.google.firebase.storage;

public class StorageMetadata {
    private StorageMetadata() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder setContentType(String contentType) {
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
