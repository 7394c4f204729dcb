/*
 * Carries what is being paid for, the gateway keys and the wallet choice from the gateway list to
 * a pay screen, which receives the object as a Serializable extra. fromExtras fills every String
 * field from the intent extra with the same name. The activity then sets the wallet share, the
 * wallet flag and, once a gateway is chosen, the order id, gateway id, merchant keys, UPI id and
 * charges.
 */
package com.vallador.payment;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * What is being paid for and with which gateway, handed from the gateway list to a pay screen.
 * Amounts are rupees as text; walletAmount is the member's wallet balance.
 */
public class PaymentPayload implements Serializable {

    /**
     * Field names double as extra keys in fromExtras, so renaming a field changes which extra
     * fills it. Text fields default to "" and the two wallet amounts to "0", so a payload built
     * with no extras still returns text from every getter.
     */
    private String orderId = "", paymentTypeFor = "", paymentFor = "", paymentForName = "", paymentDesc = "",
            paymentAmount = "", paymentTransactionsAmount = "", paymentDiscount = "", paymentDiscountAmount = "",
            paymentLateFee = "", customAmount = "", maintenanceAmount = "", pacakgeAmount = "", pacakgeId = "",
            paymentBalanceSheetId = "", paymentBillId = "", paymentReceivedBillId = "", paymentMaintenanceId = "",
            paymentReceivedMaintenanceId = "", penaltyId = "", month = "", bookedDate = "", facilityType = "",
            facilityId = "", person = "", eventId = "", eventDayId = "", bookingStartTimeDays = "",
            bookingEndTimeDays = "", bookingSelectedIds = "", transaction_charges = "", transectionId = "",
            payment_getway_master_id = "", merchant_id = "", merchant_key = "", salt_key = "", upi_id = "",
            walletAmount = "0", walletAmountUsed = "0", joiingDate = "", advocate_code = "", sanad_date = "",
            refer_type = "", refer_type_id = "", refer_type_other = "", refer_user_id = "", pincode = "",
            old_member = "", old_membership_number = "";
    /**
     * Not a String, so fromExtras never fills it; it starts false and only the wallet checkbox
     * sets it.
     */
    private boolean useWalletBalance;
    /** Paths of the joining documents and of the professional documents of a registration. */
    public ArrayList<String> fileDocAgreePath = new ArrayList<>();
    public ArrayList<String> fileDocumentAgreePath = new ArrayList<>();

    /** A payload whose text fields come from the string extras of the same names. */
    public static PaymentPayload fromExtras(Bundle extras) {
        // Each declared field is visited in turn; a null bundle leaves every default in place.
        PaymentPayload payload = new PaymentPayload();
        for (Field field : PaymentPayload.class.getDeclaredFields()) {
            // Bundle.getString returns null for a missing key and for an extra stored with another
            // type, so an int paymentAmount leaves the default "".
            String value = extras == null ? null : extras.getString(field.getName());
            if (value != null && field.getType() == String.class) {
                try {
                    field.set(payload, value);
                } catch (IllegalAccessException e) {
                    // Wrapped so that fromExtras throws an unchecked exception rather than
                    // declaring a checked one.
                    throw new IllegalStateException(e);
                }
            }
        }
        return payload;
    }

    public String getOrderId() { return orderId; }
    /**
     * Set by startPayment just before a pay screen is launched.
     */
    public void setOrderId(String orderId) { this.orderId = orderId; }
    /**
     * Fields with only a getter, such as this one, get their values only from extras.
     */
    public String getPaymentTypeFor() { return paymentTypeFor; }
    public String getPaymentFor() { return paymentFor; }
    public String getPaymentForName() { return paymentForName; }
    public String getPaymentDesc() { return paymentDesc; }
    public String getPaymentAmount() { return paymentAmount; }
    public String getPaymentTransactionsAmount() { return paymentTransactionsAmount; }
    public void setPaymentTransactionsAmount(String amount) { this.paymentTransactionsAmount = amount; }
    public String getPaymentDiscount() { return paymentDiscount; }
    public String getPaymentDiscountAmount() { return paymentDiscountAmount; }
    public String getPaymentLateFee() { return paymentLateFee; }
    public String getCustomAmount() { return customAmount; }
    public String getMaintenanceAmount() { return maintenanceAmount; }
    public String getPacakgeAmount() { return pacakgeAmount; }
    public String getPacakgeId() { return pacakgeId; }
    public String getPaymentBalanceSheetId() { return paymentBalanceSheetId; }
    public String getPaymentBillId() { return paymentBillId; }
    public String getPaymentReceivedBillId() { return paymentReceivedBillId; }
    public String getPaymentMaintenanceId() { return paymentMaintenanceId; }
    public String getPaymentReceivedMaintenanceId() { return paymentReceivedMaintenanceId; }
    public String getPenaltyId() { return penaltyId; }
    public String getMonth() { return month; }
    public String getBookedDate() { return bookedDate; }
    public String getFacilityType() { return facilityType; }
    public String getFacilityId() { return facilityId; }
    public String getPerson() { return person; }
    public String getEventId() { return eventId; }
    public String getEventDayId() { return eventDayId; }
    public String getBookingStartTimeDays() { return bookingStartTimeDays; }
    public String getBookingEndTimeDays() { return bookingEndTimeDays; }
    public String getBookingSelectedIds() { return bookingSelectedIds; }
    public String getTransaction_charges() { return transaction_charges; }
    /**
     * Holds the gateway's charges with or without the wallet, as chosen at the moment of the
     * click.
     */
    public void setTransaction_charges(String charges) { this.transaction_charges = charges; }
    public String getTransectionId() { return transectionId; }
    public void setTransectionId(String transectionId) { this.transectionId = transectionId; }
    public String getPayment_getway_master_id() { return payment_getway_master_id; }
    /**
     * This setter and the gateway setters below are filled from the chosen gateway in
     * startPayment.
     */
    public void setPayment_getway_master_id(String id) { this.payment_getway_master_id = id; }
    public String getMerchant_id() { return merchant_id; }
    public void setMerchant_id(String merchantId) { this.merchant_id = merchantId; }
    public String getMerchant_key() { return merchant_key; }
    public void setMerchant_key(String merchantKey) { this.merchant_key = merchantKey; }
    public String getSalt_key() { return salt_key; }
    public void setSalt_key(String saltKey) { this.salt_key = saltKey; }
    public String getUpi_id() { return upi_id; }
    public void setUpi_id(String upiId) { this.upi_id = upiId; }
    public String getWalletAmount() { return walletAmount; }
    public String getWalletAmountUsed() { return walletAmountUsed; }
    /**
     * Set by the activity to the capped wallet share, formatted with two decimals such as
     * "300.00".
     */
    public void setWalletAmountUsed(String amount) { this.walletAmountUsed = amount; }
    public boolean isUseWalletBalance() { return useWalletBalance; }
    /**
     * Changed each time the wallet checkbox changes, and read again when prices and charges are
     * chosen.
     */
    public void setUseWalletBalance(boolean useWalletBalance) { this.useWalletBalance = useWalletBalance; }
    /**
     * The registration fields from here to the end have only getters, so their values come only
     * from extras.
     */
    public String getJoiingDate() { return joiingDate; }
    public String getAdvocate_code() { return advocate_code; }
    public String getSanad_date() { return sanad_date; }
    public String getRefer_type() { return refer_type; }
    public String getRefer_type_id() { return refer_type_id; }
    public String getRefer_type_other() { return refer_type_other; }
    public String getRefer_user_id() { return refer_user_id; }
    public String getPincode() { return pincode; }
    public String getOld_member() { return old_member; }
    public String getOld_membership_number() { return old_membership_number; }
}
