/*
 * Checks that the PayUMoney pay screen, started with no extras, binds its loading view and shows
 * it.
 */
package com.vallador.payment.payUMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayWithPayUMoneyActivityTest {

    @Test
    public void startShowsTheBoundLoadingView() {
        // Built with no Intent extras; the test only needs the layout bound after setup().
        PayWithPayUMoneyActivity activity = Robolectric.buildActivity(PayWithPayUMoneyActivity.class).setup().get();
        assertNotNull(activity.PayWithPayUMoneyActivityLLoading);
        // The loading view is visible right after setup.
        assertEquals(View.VISIBLE, activity.PayWithPayUMoneyActivityLLoading.getVisibility());
    }
}
