// Stands in for the Firebase Realtime Database client; works in-process on a JSON tree.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A place in the tree, named by its path of keys from the root.
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long pushCount;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/"))
            if (!key.isEmpty())
                childPath.add(key);
        return new DatabaseReference(db, childPath);
    }

    /**
     * A child under a new key: 8 characters of the current time, then 12 of a counter, in
     * characters whose order matches their ASCII order, so keys sort in creation order.
     */
    public DatabaseReference push() {
        long count;
        synchronized (DatabaseReference.class) {
            count = pushCount++;
        }
        // The last 12 characters come from a counter here; the real client uses random ones.
        return child(encode(System.currentTimeMillis(), 8) + encode(count, 12));
    }

    private static String encode(long n, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (n % 64));
            n /= 64;
        }
        return new String(chars);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes value here, creating missing parents (null removes the node), then tells every
     * addValueEventListener listener.
     */
    public void setValue(Object value) {
        Object json = toJson(value);
        try {
            JSONObject node = db.root();
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.opt(key);
                if (!(next instanceof JSONObject)) {
                    next = new JSONObject();
                    node.put(key, next);
                }
                node = (JSONObject) next;
            }
            String last = path.get(path.size() - 1);
            if (json == null)
                node.remove(last);
            else
                node.put(last, json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot write " + value, e);
        }
        // Every watcher is re-delivered after any write, wherever it lands; the real client tells
        // only listeners whose data changed.
        db.changed();
    }

    // Leaves stay as they are; any other object becomes a JSONObject of its fields, without nulls.
    private static Object toJson(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean)
            return value;
        JSONObject json = new JSONObject();
        try {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
                        continue;
                    field.setAccessible(true);
                    Object child = toJson(field.get(value));
                    if (child != null)
                        json.put(field.getName(), child);
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot write " + value, e);
        }
        return json;
    }
}
