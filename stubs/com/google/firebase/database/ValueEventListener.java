// A small working replacement for the Firebase Realtime Database client, kept in this process:
// one tree of values addressed by /-separated paths, objects stored and read back through Gson.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
