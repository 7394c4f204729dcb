/*
 * Supplies an OnFailureListener whose handler returns without reading the exception.
 */
package com.vallador.activity

import com.google.android.gms.tasks.OnFailureListener

class IgnoreFailureListener : OnFailureListener {
    // Failures are ignored.
    override fun onFailure(e: Exception) {
    }
}
