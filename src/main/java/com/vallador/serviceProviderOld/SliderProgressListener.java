/*
 * Adapts a two-argument function call into ServiceProviderDetailActivity.scrollIndicator, bound to
 * a stored target.
 */
package com.vallador.serviceProviderOld;

import kotlin.jvm.functions.Function2;

public final class SliderProgressListener implements Function2 {
    public final int switching_field;
    public final Object target;

    public SliderProgressListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Every switching_field value reaches the default branch. The arguments must be an Integer
        // and a Float or the casts throw, and scrollIndicator's result is returned.
        switch (this.switching_field) {
            default:
                return ServiceProviderDetailActivity.scrollIndicator((ServiceProviderDetailActivity) this.target, (Integer) obj, (Float) obj2);
        }
    }
}
