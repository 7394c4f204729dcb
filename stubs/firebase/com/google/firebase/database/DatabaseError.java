/*
 * Stand-in for Firebase's Realtime Database (see FirebaseDatabase); the stand-in refuses no reads,
 * so it never cancels a listener with one.
 */
package com.google.firebase.database;

public class DatabaseError {

    public DatabaseException toException() {
        return new DatabaseException("Listen cancelled");
    }
}
