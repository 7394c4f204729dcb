/*
 * RxJava subscriber for a single string response: onNext decrypts it with GzipUtils, parses the
 * JSON into a CommonResponse with Gson, and reads its message.
 */
package com.vallador.fireChat;

import com.vallador.networkResponce.CommonResponse;
import com.vallador.utils.GzipUtils;
import com.google.gson.Gson;

import rx.Subscriber;

class EncryptedResponseSubscriber extends Subscriber<String> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String encryptedResponse) {
        // Any failure while decrypting or parsing comes out as a RuntimeException that wraps the
        // cause.
        try {
            CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(encryptedResponse), CommonResponse.class);
            response.getMessage();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
