// Stand-in for Cloud Firestore's Transaction (Firestore is not served here; see README,
// "Stand-ins"): collects writes, copying the data at once, for FirebaseFirestore.runTransaction
// to apply together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<FirebaseFirestore.Write> writes = Collections.synchronizedList(new ArrayList<>());

    Transaction() {
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(new FirebaseFirestore.Write(documentRef.path, DocumentMapper.toDocument(data), false));
        return this;
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        writes.add(new FirebaseFirestore.Write(documentRef.path, DocumentMapper.toDocument(DocumentReference.fields(field, value, moreFieldsAndValues)), true));
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        writes.add(new FirebaseFirestore.Write(documentRef.path, null, false));
        return this;
    }
}
