/* Stand-in for the PhonePe SDK's error when a request is made before init (see PhonePe). */
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
