// A small working replacement for the Firebase Realtime Database client, kept in this process:
// one tree of values addressed by /-separated paths, objects stored and read back through Gson.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
