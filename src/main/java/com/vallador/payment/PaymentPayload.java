package com.vallador.payment;

public class PaymentPayload {
}
