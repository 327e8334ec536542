// A small working replacement for the Firebase Realtime Database client, kept in this process:
// one tree of values addressed by /-separated paths, objects stored and read back through Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : FirebaseDatabase.GSON.fromJson(node, valueType);
    }
}
