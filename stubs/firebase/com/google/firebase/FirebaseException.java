/*
 * Stand-in for Firebase's FirebaseException (Firebase sign-in, a sign-in service, is not served).
 */
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
