/*
 * Asks the server to start a penalty payment's transaction. The fields and the reply handling come
 * unchanged from InitiateTransaction, and only the action name passed to RestCall.initiatePayment
 * is replaced. The constructor only builds the field map, nothing is sent until execute is called,
 * and the listener then gets the parsed reply and a success flag from InitiateTransaction.post.
 */
package com.vallador.payment;

import com.vallador.network.RestCall;
import com.vallador.networkResponce.CommonResponse;

import java.util.function.BiConsumer;

/** InitiateTransaction for a penalty, which the server starts with its own action. */
public class InitiatePenaltyTransaction extends InitiateTransaction {

    /**
     * The parameter list mirrors InitiateTransaction exactly and is forwarded position by
     * position. penaltyId is just one of the 46 values, so a caller still supplies all the others,
     * and any left null are sent as empty strings.
     */
    public InitiatePenaltyTransaction(PaymentPayload payload, RestCall call, String societyId, String userId, String unitId, String paymentFor,
                                      String paymentForName, String paymentTypeFor, String transactionId, String paymentDesc, String userFullName,
                                      String userMobile, String userEmail, String paymentDateTime, String paymentMethodUpi, String paymentMethodCard,
                                      String paymentMethodNetBanking, String paymentMethodWallet, String paymentStatus, String paymentFailedError,
                                      String paymentDiscount, String transactionAmount, String receivedBillId, String receivedMaintenanceId,
                                      String balancesheetId, String month, String bookedDate, String facilityType, String person, String facilityId,
                                      String companyName, String penaltyId, String billId, String maintenanceId, String lateFee, String eventDayId,
                                      String eventId, String bookingStartTimeDays, String bookingEndTimeDays, String customAmount,
                                      String paymentGetwayName, String transactionCharges, String discountAmount, boolean useWalletBalance,
                                      String walletAmount, String walletAmountUsed, String languageId, String userRole,
                                      BiConsumer<CommonResponse, Boolean> listener) {
        super(payload, call, societyId, userId, unitId, paymentFor, paymentForName, paymentTypeFor, transactionId,
              paymentDesc, userFullName, userMobile, userEmail, paymentDateTime, paymentMethodUpi, paymentMethodCard,
              paymentMethodNetBanking, paymentMethodWallet, paymentStatus, paymentFailedError, paymentDiscount,
              transactionAmount, receivedBillId, receivedMaintenanceId, balancesheetId, month, bookedDate, facilityType,
              person, facilityId, companyName, penaltyId, billId, maintenanceId, lateFee, eventDayId, eventId,
              bookingStartTimeDays, bookingEndTimeDays, customAmount, paymentGetwayName, transactionCharges, discountAmount,
              useWalletBalance, walletAmount, walletAmountUsed, languageId, userRole, listener);
    }

    /**
     * Because execute calls action() on the runtime class, this string replaces
     * "initiateTransaction" for every request this class makes. The base method is
     * package-private, so the override must stay in this package to work.
     */
    @Override
    String action() {
        return "initiatePenaltyTransaction";
    }
}
