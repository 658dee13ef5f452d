// Stand-in for com.google.firebase.firestore.Query (firebase-firestore is not served): equality
// filters, ordering, a start-after cursor and a limit, run over the in-memory store on get().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> equalities; // {field, value in store form}
    private final List<Object[]> orders; // {field, Direction}
    private final DocumentSnapshot startAfter;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> equalities, List<Object[]> orders,
                  DocumentSnapshot startAfter, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.equalities = equalities;
        this.orders = orders;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(equalities);
        next.add(new Object[]{field, DataMapper.toStore(value)});
        return new Query(firestore, path, next, orders, startAfter, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, path, equalities, next, startAfter, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, equalities, orders, startAfter, limit);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist as a cursor.");
        }
        return new Query(firestore, path, equalities, orders, snapshot, limit);
    }

    /**
     * Runs the whole query on the caller's thread and returns a task that has already completed,
     * whereas the SDK answers asynchronously from the server or cache.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : firestore.list(path)) {
            if (matches(doc.getValue())) {
                found.add(new QueryDocumentSnapshot(firestore, doc.getKey(), doc.getValue()));
            }
        }
        Collections.sort(found, this::compare);
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot doc : found) {
            if (startAfter != null && compare(doc, startAfter) <= 0) continue;
            if (limit >= 0 && page.size() >= limit) break;
            page.add(doc);
        }
        return Tasks.forResult(new QuerySnapshot(page));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] eq : equalities) {
            String field = (String) eq[0];
            if (!DataMapper.hasField(data, field) || !DataMapper.sameValue(DataMapper.field(data, field), eq[1])) {
                return false;
            }
        }
        // A document that lacks an ordered field is left out, as the real store does.
        for (Object[] order : orders) {
            if (!DataMapper.hasField(data, (String) order[0])) return false;
        }
        return true;
    }

    /** Orders by the orderBy fields, then by document path in the direction of the last one. */
    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        Direction last = Direction.ASCENDING;
        for (Object[] order : orders) {
            String field = (String) order[0];
            last = (Direction) order[1];
            int c = DataMapper.compareValues(DataMapper.field(a.data, field), DataMapper.field(b.data, field));
            if (c != 0) return last == Direction.ASCENDING ? c : -c;
        }
        int c = a.path.compareTo(b.path);
        return last == Direction.ASCENDING ? c : -c;
    }
}
