// Stand-in for Cloud Firestore (client and server are not served here; see README, "Stand-ins"):
// one in-process document store for the app, answering through play-services-tasks Tasks.
// Plain reads and writes complete at once; transactions run on a thread of their own.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** The Application this store belongs to: one store per app process. */
    private final Object app;
    /** Documents by path ("users/u1/accounts/shop"); stored maps are replaced, never changed. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore(Object app) {
        this.app = app;
    }

    /** The store of the running Application; a new Application (a new process) starts empty. */
    public static synchronized FirebaseFirestore getInstance() {
        Object app = currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseFirestore(app);
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function on a new thread. Its writes are applied together when it returns; when it
     * throws, none are and the task fails with what it threw.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        new Thread(() -> {
            Transaction transaction = new Transaction();
            try {
                TResult result = updateFunction.apply(transaction);
                commit(transaction.writes);
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "firestore-transaction").start();
        return source.getTask();
    }

    Task<Void> write(Write write) {
        try {
            commit(Collections.singletonList(write));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents directly in the collection, by id. */
    synchronized List<QueryDocumentSnapshot> documentsIn(String collectionPath) {
        String prefix = collectionPath + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.subMap(prefix, prefix + '\uffff').entrySet()) {
            String id = e.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0) result.add(new QueryDocumentSnapshot(id, e.getValue()));
        }
        return result;
    }

    /** Applies all writes or, when an update finds no document, none. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new HashMap<>();
        for (Write write : writes) {
            Map<String, Object> current = staged.containsKey(write.path) ? staged.get(write.path) : documents.get(write.path);
            if (write.data == null || !write.update) {
                staged.put(write.path, write.data);
            } else if (current == null) {
                throw new FirebaseFirestoreException("No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND);
            } else {
                Map<String, Object> merged = new LinkedHashMap<>(current);
                merged.putAll(write.data);
                staged.put(write.path, merged);
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
            if (e.getValue() == null) documents.remove(e.getKey());
            else documents.put(e.getKey(), e.getValue());
        }
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A set (data), an update (data, update) or a delete (no data) of one document. */
    static final class Write {
        final String path;
        final Map<String, Object> data;
        final boolean update;

        Write(String path, Map<String, Object> data, boolean update) {
            this.path = path;
            this.data = data;
            this.update = update;
        }
    }
}
