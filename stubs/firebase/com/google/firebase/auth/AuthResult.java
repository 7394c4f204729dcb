/*
 * Stand-in for Firebase's AuthResult (Firebase sign-in, a sign-in service, is not served).
 */
package com.google.firebase.auth;

public interface AuthResult {
}
