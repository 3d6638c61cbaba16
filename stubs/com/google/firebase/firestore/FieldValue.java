// Stand-in for Cloud Firestore's FieldValue (Firestore is not served here; see README,
// "Stand-ins"): the server-timestamp marker, stored as the Timestamp of the write.
package com.google.firebase.firestore;

public final class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
