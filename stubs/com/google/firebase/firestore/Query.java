// Stand-in for Cloud Firestore's Query (Firestore is not served here; see README, "Stand-ins"):
// range filters and ordering over one collection of the in-process store, compared in
// Firestore's order of kinds (null, booleans, numbers, timestamps, strings, lists, maps).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    private final Comparator<DocumentSnapshot> order;
    private final Direction lastDirection;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), null, null);
    }

    private Query(FirebaseFirestore firestore, String path, List<Predicate<Map<String, Object>>> filters, Comparator<DocumentSnapshot> order, Direction lastDirection) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.order = order;
        this.lastDirection = lastDirection;
    }

    /** Keeps documents whose field holds a value of the same kind, at or above the bound. */
    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        Object bound = DocumentMapper.toStored(value);
        return filtered(data -> data.containsKey(field) && rank(data.get(field)) == rank(bound) && compare(data.get(field), bound) >= 0);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        Object bound = DocumentMapper.toStored(value);
        return filtered(data -> data.containsKey(field) && rank(data.get(field)) == rank(bound) && compare(data.get(field), bound) <= 0);
    }

    /** Orders by the field; documents without the field are left out. Ties go by id. */
    public Query orderBy(String field, Direction direction) {
        Comparator<DocumentSnapshot> byField = (a, b) -> compare(a.data.get(field), b.data.get(field));
        if (direction == Direction.DESCENDING) byField = byField.reversed();
        List<Predicate<Map<String, Object>>> withField = new ArrayList<>(filters);
        withField.add(data -> data.containsKey(field));
        return new Query(firestore, path, withField, order == null ? byField : order.thenComparing(byField), direction);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.documentsIn(path)) {
            boolean matches = true;
            for (Predicate<Map<String, Object>> filter : filters) matches &= filter.test(document.data);
            if (matches) result.add(document);
        }
        if (order != null) {
            Comparator<DocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
            result.sort(order.thenComparing(lastDirection == Direction.DESCENDING ? byId.reversed() : byId));
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Every source reads the same store. */
    public Task<QuerySnapshot> get(Source source) {
        return get();
    }

    private Query filtered(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, path, more, order, lastDirection);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }

    /** Values of one kind compare by value (lists and maps do not compare among themselves). */
    private static int compare(Object a, Object b) {
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0) return byRank;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }
}
