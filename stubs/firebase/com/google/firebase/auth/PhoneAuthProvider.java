/*
 * Stand-in for Firebase's PhoneAuthProvider (Firebase sign-in, a sign-in service, is not served):
 * no SMS can be sent from here, so verifyPhoneNumber issues a verification id for a number in
 * international form and reports the code as sent, on the main thread.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, OnVerificationStateChangedCallbacks callbacks) {
        String id = UUID.randomUUID().toString();
        boolean valid = phoneNumber.matches("\\+\\d{6,15}");
        if (valid) FirebaseAuth.getInstance().issued.add(id);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) callbacks.onCodeSent(id, new ForceResendingToken());
            else callbacks.onVerificationFailed(new FirebaseException("Invalid phone number"));
        });
    }
}
