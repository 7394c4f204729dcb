/*
 * Stand-in for Firebase's Realtime Database (see FirebaseDatabase): a path in the tree.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

public class DatabaseReference {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("^/+|/+$", "");
        for (String key : this.path.split("/")) {
            if (key.isEmpty() || key.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + path);
            }
        }
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        long time;
        synchronized (database) {
            time = database.lastPushTime = Math.max(System.currentTimeMillis(), database.lastPushTime + 1);
        }
        StringBuilder key = new StringBuilder();
        // Keys here are only the 8 time characters, while Firebase push ids add 12 random ones, 20
        // in all.
        for (int i = 0; i < 8; i++, time /= 64) key.insert(0, PUSH_CHARS.charAt((int) (time % 64)));
        return child(key.toString());
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path.split("/"), value == null ? null : new Gson().toJsonTree(value));
        return done();
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        // Each entry is written and reported to listeners on its own, whereas Firebase applies the
        // whole map atomically, as one update.
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            JsonElement value = entry.getValue() == null ? null : new Gson().toJsonTree(entry.getValue());
            database.write((path + "/" + entry.getKey()).split("/"), value);
        }
        return done();
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(listener);
    }

    /** Completed on the main thread, after the listeners the write told. */
    private Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        database.main.post(() -> source.setResult(null));
        return source.getTask();
    }
}
