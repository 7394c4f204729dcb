/*
 * Stand-in for Firebase's Realtime Database, which is not served: one tree of JSON values kept in
 * memory on this machine. Writes complete their Tasks and tell the listeners of every path they
 * touch, on the main thread as Firebase does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final JsonObject root = new JsonObject();
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}
    final Handler main = new Handler(Looper.getMainLooper());
    long lastPushTime;

    /**
     * No FirebaseApp is needed here, while Firebase's getInstance throws when the default app has
     * not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement read(String[] path) {
        JsonElement node = root;
        for (String key : path) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return node == null ? null : node.deepCopy();
    }

    /** Sets (or with null removes) the value at path, dropping parents left empty, and tells the listeners. */
    synchronized void write(String[] path, JsonElement value) {
        JsonObject[] parents = new JsonObject[path.length];
        JsonObject node = root;
        for (int i = 0; i < path.length - 1; i++) {
            parents[i] = node;
            JsonElement next = node.get(path[i]);
            if (next == null || !next.isJsonObject()) {
                if (value == null) return;
                next = new JsonObject();
                node.add(path[i], next);
            }
            node = next.getAsJsonObject();
        }
        if (value == null) {
            node.remove(path[path.length - 1]);
            for (int i = path.length - 2; i >= 0 && node.size() == 0; i--) {
                parents[i].remove(path[i]);
                node = parents[i];
            }
        } else {
            node.add(path[path.length - 1], value);
        }
        String written = String.join("/", path);
        // Listeners are told of every write that touches their path, even one that leaves the
        // value unchanged. Firebase raises value events only when the data changes.
        for (Object[] listener : new ArrayList<>(listeners)) {
            String at = (String) listener[0];
            if (written.startsWith(at + "/") || written.equals(at) || at.startsWith(written + "/")) notify(at, (ValueEventListener) listener[1]);
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        notify(path, listener);
    }

    synchronized void stopListening(ValueEventListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    private void notify(String path, ValueEventListener listener) {
        String[] keys = path.split("/");
        DataSnapshot snapshot = new DataSnapshot(keys[keys.length - 1], read(keys));
        main.post(() -> {
            synchronized (this) {
                if (listeners.stream().noneMatch(entry -> entry[1] == listener)) return;
            }
            listener.onDataChange(snapshot);
        });
    }
}
