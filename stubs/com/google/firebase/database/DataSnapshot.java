// Stands in for the Firebase Realtime Database client; works in-process on a JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One node of the tree as read: its key, its value (a JSONObject or a leaf) and its children.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    // Children in key order, as the tree gives them when no query orders them.
    DataSnapshot(String key, Object value) {
        this(key, value, new ArrayList<DataSnapshot>());
        if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); )
                keys.add(it.next());
            Collections.sort(keys);
            for (String k : keys)
                children.add(new DataSnapshot(k, ((JSONObject) value).opt(k)));
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }

    /**
     * Builds a valueType with its no-arg constructor and sets each field named like a child key; a
     * String field takes the child's text. A leaf read as a String gives its text.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null)
            return null;
        // A number read as a String gives its text here; the real client throws instead.
        if (!(value instanceof JSONObject))
            return valueType == String.class ? valueType.cast(String.valueOf(value)) : valueType.cast(value);
        JSONObject map = (JSONObject) value;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Private fields are filled here too; the real client maps only public fields and
            // setters.
            for (Class<?> c = valueType; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Object child = map.opt(field.getName());
                    if (child == null || Modifier.isStatic(field.getModifiers()))
                        continue;
                    field.setAccessible(true);
                    field.set(object, field.getType() == String.class ? String.valueOf(child) : child);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + valueType.getName() + " from " + key, e);
        }
    }
}
