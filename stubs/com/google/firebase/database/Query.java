// Stands in for the Firebase Realtime Database client; works in-process on a JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A read of the node at path, its children optionally ordered by one child key and filtered on it.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderKey;
    final String equalValue;

    Query(FirebaseDatabase db, List<String> path, String orderKey, String equalValue) {
        this.db = db;
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(db, path, key, equalValue);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderKey, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // Runs again after every setValue anywhere in the tree, whether or not this node changed;
        // Firebase fires only when data at this location changes.
        db.watchers.put(listener, new Runnable() {
            @Override
            public void run() {
                deliver(listener);
            }
        });
        deliver(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.watchers.remove(listener);
    }

    // The snapshot is taken when the posted callback runs, so it shows the tree at that moment.
    private void deliver(final ValueEventListener listener) {
        db.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot());
            }
        });
    }

    private DataSnapshot snapshot() {
        Object node = db.root();
        for (String key : path)
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        if (!(node instanceof JSONObject))
            return new DataSnapshot(key, node, new ArrayList<DataSnapshot>());
        final JSONObject map = (JSONObject) node;
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = map.keys(); it.hasNext(); ) {
            String k = it.next();
            if (equalValue == null || equalValue.equals(orderValue(map.opt(k))))
                keys.add(k);
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int c = orderKey == null ? 0 : compareValues(orderValue(map.opt(a)), orderValue(map.opt(b)));
                return c != 0 ? c : a.compareTo(b);
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys)
            children.add(new DataSnapshot(k, map.opt(k)));
        return new DataSnapshot(key, map, children);
    }

    private Object orderValue(Object child) {
        return child instanceof JSONObject ? ((JSONObject) child).opt(orderKey) : null;
    }

    // Missing values first, then numbers by value, then strings; anything else last.
    private static int compareValues(Object a, Object b) {
        // Booleans rank with objects here, after strings and tied among themselves, whereas
        // Firebase orders false, then true, between missing values and numbers.
        int ra = rank(a), rb = rank(b);
        if (ra != rb)
            return ra - rb;
        if (ra == 1)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 2)
            return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null)
            return 0;
        if (v instanceof Number)
            return 1;
        if (v instanceof String)
            return 2;
        return 3;
    }
}
