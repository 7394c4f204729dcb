/*
 * Shows the outcome of a payment from its intent extras: a success or failure title, the message,
 * what was paid for, the amount and the order id.
 */
package com.vallador.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallador.R;

import java.util.Locale;

/** The outcome of a payment (Tools.redirectToResult): made or failed, the message, and what was paid. */
public class PaymentResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        String status = getIntent().getStringExtra("status");
        // Success is status "1" or "Success" in any case; a missing or other status shows failure.
        // The amount extra is in hundredths, so 150050 shows as ₹1500.50, and a missing amount
        // shows 0.00.
        boolean made = "1".equals(status) || "Success".equalsIgnoreCase(status);
        ((TextView) findViewById(R.id.paymentResultTvTitle)).setText(made ? "Payment successful" : "Payment failed");
        ((TextView) findViewById(R.id.paymentResultTvMessage)).setText(getIntent().getStringExtra("message"));
        ((TextView) findViewById(R.id.paymentResultTvDetail)).setText(String.format(Locale.US, "%s\n₹%.2f\nOrder %s",
                getIntent().getStringExtra("paymentForName"), getIntent().getLongExtra("amount", 0) / 100.0,
                getIntent().getStringExtra("orderId")));
        findViewById(R.id.paymentResultBtnDone).setOnClickListener(v -> finish());
    }
}
