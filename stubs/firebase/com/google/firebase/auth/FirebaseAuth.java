/*
 * Stand-in for Firebase's FirebaseAuth (Firebase sign-in, a sign-in service, is not served): it
 * signs in a phone credential whose verification id it issued, and refuses any other. The code in
 * it is checked by the app's own server.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashSet;
import java.util.Set;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    final Set<String> issued = new HashSet<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return issued.contains(credential.verificationId) ? Tasks.forResult(new AuthResult() { })
                : Tasks.forException(new FirebaseException("Unknown verification id"));
    }
}
