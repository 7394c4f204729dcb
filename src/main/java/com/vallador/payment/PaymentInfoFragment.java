/*
 * Shows a payment's purpose, description, amount and wallet balance in a dialog fragment. Its
 * cancel button only notifies the callback passed in, so closing the fragment is left to that
 * callback.
 */
package com.vallador.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vallador.R;

import java.util.Locale;

/** The details of a payment: what it is for, its amount and the wallet balance it may use. */
public class PaymentInfoFragment extends DialogFragment {

    /** Told when the member closes the details. */
    public interface CancelFragmentDialog {
        /**
         * Called from the fragment's cancel button; the fragment does not dismiss itself.
         */
        void onCancel();
    }

    private final PaymentPayload paymentPayload;
    private final CancelFragmentDialog cancelFragmentDialog;

    public PaymentInfoFragment(PaymentPayload paymentPayload, CancelFragmentDialog cancelFragmentDialog) {
        this.paymentPayload = paymentPayload;
        this.cancelFragmentDialog = cancelFragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(R.layout.fragment_payment_info, container, false);
        ((TextView) view.findViewById(R.id.paymentInfoFragmentTvInfo)).setText(String.format(Locale.US,
                "Payment for: %s\n%s\nAmount: ₹%.2f\nWallet balance: ₹%.2f", paymentPayload.getPaymentForName(),
                paymentPayload.getPaymentDesc(), PaymentFetchDataActivity.number(paymentPayload.getPaymentAmount()),
                PaymentFetchDataActivity.number(paymentPayload.getWalletAmount())));
        // Cancel is only forwarded; whoever receives onCancel decides how the fragment closes.
        view.findViewById(R.id.paymentInfoFragmentBtnCancel).setOnClickListener(v -> cancelFragmentDialog.onCancel());
        return view;
    }
}
