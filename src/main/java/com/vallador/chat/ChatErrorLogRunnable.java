/*
 * Logs a Throwable at error level under the tag "retrofitCall" with an "onError: " prefix when
 * run. All nine branches, including the default for any value outside 0 to 7, write the same line,
 * so classId does not change the output.
 */
package com.vallador.chat;

import android.util.Log;

public final class ChatErrorLogRunnable implements Runnable {
    public final int classId;
    public final Throwable error;

    public ChatErrorLogRunnable(Throwable th, int i) {
        this.classId = i;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The message is built by string concatenation, which calls the throwable's toString and
        // prints "null" if error is null. Adding a new classId needs no new case because the
        // default already logs the same way.
        switch (this.classId) {
            case 0:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 1:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 2:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 3:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 4:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 5:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 6:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            case 7:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
            default:
                Log.e("retrofitCall", "onError: " + this.error);
                return;
        }
    }
}
