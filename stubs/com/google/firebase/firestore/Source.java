// Stand-in for Cloud Firestore's Source (Firestore is not served here; see README, "Stand-ins"):
// where a query reads from; the in-process store is client and server at once.
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
