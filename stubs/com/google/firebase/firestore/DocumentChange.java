// Stand-in for Cloud Firestore's DocumentChange (Firestore is not served here; see README,
// "Stand-ins"): a document of a one-time query result, reported as ADDED.
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type {
        ADDED
    }

    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public Type getType() {
        return Type.ADDED;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
