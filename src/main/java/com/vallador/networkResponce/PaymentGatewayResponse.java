package com.vallador.networkResponce;

public class PaymentGatewayResponse {

    public static class PaymentsGateway {
    }
}
