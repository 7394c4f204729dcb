/* Stand-in for the PhonePe SDK's server choice (see PhonePe). */
package com.phonepe.intent.sdk.api.models;

public enum PhonePeEnvironment {
    SANDBOX, RELEASE
}
