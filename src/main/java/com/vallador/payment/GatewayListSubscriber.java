/*
 * Turns the server's gateway-list reply into either the gateway list on screen or a blocking
 * alert. onNext parses the raw String with PaymentFetchDataActivity.read on the emitting thread,
 * then runs every check and UI step inside runOnUiThread. onError goes straight to the same alert
 * with a fixed message. The alert's OK button is PaymentAlertListener id 0, which dismisses the
 * alert and finishes the activity held here.
 */
package com.vallador.payment;

import androidx.appcompat.app.AlertDialog;

import com.vallador.networkResponce.PaymentGatewayResponse;
import com.vallador.utils.VariableBag;

import rx.Subscriber;

/**
 * Subscriber of the gateway list. It shows the gateways on the UI thread, or a "Payment Alert" whose
 * OK closes the screen when the server refuses, lists none or can't be reached.
 */
class GatewayListSubscriber extends Subscriber<Object> {
    public final PaymentFetchDataActivity activity;

    public GatewayListSubscriber(PaymentFetchDataActivity paymentFetchDataActivity) {
        this.activity = paymentFetchDataActivity;
    }

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
        activity.runOnUiThread(() -> alert("Something went wrong, please try again"));
    }

    @Override // rx.Observer
    public final void onNext(Object obj) {
        PaymentGatewayResponse response = PaymentFetchDataActivity.read((String) obj, PaymentGatewayResponse.class);
        activity.runOnUiThread(() -> {
            // Checks run in order: first a null parse, then a status other than
            // VariableBag.SUCCESS_CODE, which shows the server's own message, then a null or empty
            // gateway list. Only a reply that passes all three is stored on the activity.
            if (response == null || !VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                alert(response == null ? "Something went wrong, please try again" : response.getMessage());
            } else if (response.getPaymentGateway() == null || response.getPaymentGateway().isEmpty()) {
                alert("No payment gateway is available");
            } else {
                activity.gateways = response.getPaymentGateway();
                activity.showGateways();
            }
        });
    }

    private void alert(String message) {
        new AlertDialog.Builder(activity)
                .setTitle("Payment Alert")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new PaymentAlertListener(this, 0))
                .show();
    }
}
