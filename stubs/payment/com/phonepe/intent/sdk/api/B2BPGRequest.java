/* Stand-in for the PhonePe SDK's pay request (see PhonePe): the Base64 body, its checksum and the API path. */
package com.phonepe.intent.sdk.api;

public class B2BPGRequest {

    final String data;
    final String checksum;
    final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
