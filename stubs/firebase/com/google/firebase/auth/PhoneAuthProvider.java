/*
 * Stand-in for Firebase's PhoneAuthProvider (Firebase sign-in, a sign-in service, is not served):
 * no SMS can be sent from here, so verifyPhoneNumber issues a verification id for a number in
 * international form and reports the code as sent, on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;

public class PhoneAuthProvider {

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String id = UUID.randomUUID().toString();
        boolean valid = options.phoneNumber != null && options.phoneNumber.matches("\\+\\d{6,15}");
        if (valid) options.auth.issued.add(id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) options.callbacks.onCodeSent(id, new ForceResendingToken());
            else options.callbacks.onVerificationFailed(new FirebaseException("Invalid phone number"));
        });
    }
}
