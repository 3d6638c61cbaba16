// Stand-in for Cloud Firestore's FirebaseFirestoreException (Firestore is not served here; see
// README, "Stand-ins"): a failed store operation and its status code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        NOT_FOUND,
        ABORTED
    }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(code + ": " + detailMessage);
    }
}
