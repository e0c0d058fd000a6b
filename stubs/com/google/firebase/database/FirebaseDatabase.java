// Stands in for the Firebase Realtime Database client; works in-process on a JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one database of the process. Its tree is read once, on first use, from the file named by the
 * system property "firebase.data", or else from the classpath resource "/firebase-data.json".
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private JSONObject root;
    // Each entry re-delivers one addValueEventListener registration after a write.
    final Map<ValueEventListener, Runnable> watchers = new LinkedHashMap<>();

    /**
     * No FirebaseApp is needed here; the real getInstance throws when no default app is
     * initialised.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    JSONObject root() {
        if (root == null) {
            String file = System.getProperty("firebase.data");
            try {
                InputStream in = file != null ? new FileInputStream(file)
                        : FirebaseDatabase.class.getResourceAsStream("/firebase-data.json");
                if (in == null)
                    throw new IllegalStateException("no /firebase-data.json on the classpath");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
                in.close();
                root = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot load the database tree", e);
            }
        }
        return root;
    }

    void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    void changed() {
        for (Runnable watcher : new ArrayList<>(watchers.values()))
            watcher.run();
    }
}
