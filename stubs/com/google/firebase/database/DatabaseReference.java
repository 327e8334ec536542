// A small working replacement for the Firebase Realtime Database client, kept in this process:
// one tree of values addressed by /-separated paths, objects stored and read back through Gson.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    // Answers once, later on the main looper; a path with '.', '#', '$', '[' or ']' is refused.
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path.matches(".*[.#$\\[\\]].*")) {
                    listener.onCancelled(new DatabaseError("Invalid path: " + path
                            + " holds '.', '#', '$', '[' or ']'"));
                } else {
                    listener.onDataChange(new DataSnapshot(database.read(path)));
                }
            }
        });
    }
}
