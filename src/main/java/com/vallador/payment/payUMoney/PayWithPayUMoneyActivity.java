/*
 * Screen that inflates its layout and then hands itself to ButterKnife, so that the companion
 * binding class fills in the loading container field.
 */
package com.vallador.payment.payUMoney;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallador.R;
import com.vallador.network.RestCall;
import com.vallador.networkResponce.PaymentGatewayResponse;
import com.vallador.payment.PaymentPayload;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;

/**
 * Turns off the lint warning about enabling JavaScript in web views for this whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PayWithPayUMoneyActivity extends AppCompatActivity {


    /**
     * Public and non-final so the binding class in the same package can assign it directly.
     */
    @BindView(R.id.PayWithPayUMoneyActivityLLoading)
    public LinearLayout PayWithPayUMoneyActivityLLoading;

    private PaymentPayload paymentPayload;
    private PaymentGatewayResponse.PaymentsGateway payCurrentGateway;
    public RestCall call;

    public Tools tools;
    public PreferenceManager preferenceManager;
    public String payment_txnidStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_with_pay_u_money);
        // Must come after setContentView, because the binder looks up the loading view by id in
        // the window's view tree and throws if it is not there yet.
        ButterKnife.bind(this);
    }
}
