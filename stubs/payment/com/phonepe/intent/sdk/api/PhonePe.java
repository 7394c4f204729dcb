/*
 * Stand-in for the PhonePe SDK's entry point, which no registry serves: PhonePe is a payment
 * service and can't be had here. It keeps what init is given and builds the implicit Intent that
 * opens the PhonePe app by its package name; nothing here makes a payment succeed.
 */
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;

import com.phonepe.intent.sdk.api.models.PhonePeEnvironment;

public class PhonePe {

    private static PhonePeEnvironment environment;
    private static String merchantId;
    private static String appId;

    public static void init(Context context, PhonePeEnvironment environment, String merchantId, String appId) {
        PhonePe.environment = environment;
        PhonePe.merchantId = merchantId;
        PhonePe.appId = appId;
    }

    public static Intent getImplicitIntent(Context context, B2BPGRequest request, String packageName) throws PhonePeInitException {
        if (environment == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        return new Intent(Intent.ACTION_VIEW).setPackage(packageName)
                .putExtra("environment", environment.name()).putExtra("merchantId", merchantId).putExtra("appId", appId)
                .putExtra("data", request.data).putExtra("checksum", request.checksum).putExtra("url", request.url);
    }
}
