/*
 * Lets app code create a Firestore exception from its own message and status code.
 */
package com.pelnovel.stockmanager.misc;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class CustomFirebaseError extends FirebaseFirestoreException {
    public CustomFirebaseError(String message, Code code) {
        super(message, code);
    }
}
