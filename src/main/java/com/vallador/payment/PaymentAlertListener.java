/*
 * Closes an alert and ends the payment screen, using one listener class for many callback objects.
 * The constructor stores an owner and an id. At click time the switch casts the owner by id,
 * checks it for null, dismisses the dialog, and calls finish on the PaymentFetchDataActivity it
 * reaches, either through the owner's own activity field or through its parent's. Every branch
 * returns after finish, so no case falls through.
 */
package com.vallador.payment;

import android.content.DialogInterface;

/**
 * Dialog button listener that closes the dialog and then finishes the owning
 * PaymentFetchDataActivity. The owner is held as a plain Object because it can be any of several
 * callback classes, and $r8$classId says which class to cast to.
 */
public final class PaymentAlertListener implements DialogInterface.OnClickListener {
    /**
     * Maps an id to an owner class. 0 is GatewayListSubscriber, 1 to 6 are
     * PaymentFetchDataActivity$12$1 to $17$1, 7 to 12 are $19$1 to $24$1, and 13 to 18 are $28 to
     * $33. No id selects $18$1, so for example id 7 means $19$1.
     */
    public final int $r8$classId;
    /**
     * Typed Object so one field can hold every owner class. It must be an instance of the class
     * its id selects.
     */
    public final Object f$0;

    /**
     * The id and the object must match. A mismatched pair is not caught here, and it throws
     * ClassCastException only when the button is clicked.
     */
    public PaymentAlertListener(Object obj, int i2) {
        // No range check is made on the id; the constructor accepts any int, and only the switch
        // decides what it means.
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    /**
     * The dialog argument is used only for dismiss. The button index i2 is ignored, so the same
     * action runs for any button this listener is attached to.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        // Ids 0 and 13 to 18 hold a callback that has its own activity field. Ids 1 to 12 hold a
        // nested callback that reaches the activity through parent. Any id above 18 or below 0 is
        // treated as PaymentFetchDataActivity$34.
        switch (this.$r8$classId) {
            // GatewayListSubscriber.alert creates this listener with id 0 for its OK button.
            case 0:
                GatewayListSubscriber subscriber = (GatewayListSubscriber) this.f$0;
                // getClass throws NullPointerException on a null owner, so the failure happens
                // before the dialog is touched.
                subscriber.getClass();
                // Dismiss comes before finish so the dialog is closed while its activity still
                // exists.
                dialogInterface.dismiss();
                // The activity finished here is the one the subscriber holds, which is also the
                // context the alert was built with.
                subscriber.activity.finish();
                return;
            case 1:
                PaymentFetchDataActivity$12$1 paymentFetchDataActivity$12$1 = (PaymentFetchDataActivity$12$1) this.f$0;
                paymentFetchDataActivity$12$1.getClass();
                dialogInterface.dismiss();
                // If parent is null, this throws after the dialog has already been dismissed, so
                // the activity stays open.
                paymentFetchDataActivity$12$1.parent.activity.finish();
                return;
            // Ids 2 to 6 repeat id 1, each with the next class number, from $13$1 up to $17$1.
            case 2:
                PaymentFetchDataActivity$13$1 paymentFetchDataActivity$13$1 = (PaymentFetchDataActivity$13$1) this.f$0;
                paymentFetchDataActivity$13$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$13$1.parent.activity.finish();
                return;
            case 3:
                PaymentFetchDataActivity$14$1 paymentFetchDataActivity$14$1 = (PaymentFetchDataActivity$14$1) this.f$0;
                paymentFetchDataActivity$14$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$14$1.parent.activity.finish();
                return;
            case 4:
                PaymentFetchDataActivity$15$1 paymentFetchDataActivity$15$1 = (PaymentFetchDataActivity$15$1) this.f$0;
                paymentFetchDataActivity$15$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$15$1.parent.activity.finish();
                return;
            case 5:
                PaymentFetchDataActivity$16$1 paymentFetchDataActivity$16$1 = (PaymentFetchDataActivity$16$1) this.f$0;
                paymentFetchDataActivity$16$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$16$1.parent.activity.finish();
                return;
            case 6:
                PaymentFetchDataActivity$17$1 paymentFetchDataActivity$17$1 = (PaymentFetchDataActivity$17$1) this.f$0;
                paymentFetchDataActivity$17$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$17$1.parent.activity.finish();
                return;
            // The class number jumps here: id 7 is $19$1, not $18$1. From here to id 12 the class
            // number is the id plus 12, while for ids 1 to 6 it is the id plus 11.
            case 7:
                PaymentFetchDataActivity$19$1 paymentFetchDataActivity$19$1 = (PaymentFetchDataActivity$19$1) this.f$0;
                paymentFetchDataActivity$19$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$19$1.parent.activity.finish();
                return;
            case 8:
                PaymentFetchDataActivity$20$1 paymentFetchDataActivity$20$1 = (PaymentFetchDataActivity$20$1) this.f$0;
                paymentFetchDataActivity$20$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$20$1.parent.activity.finish();
                return;
            case 9:
                PaymentFetchDataActivity$21$1 paymentFetchDataActivity$21$1 = (PaymentFetchDataActivity$21$1) this.f$0;
                paymentFetchDataActivity$21$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$21$1.parent.activity.finish();
                return;
            case 10:
                PaymentFetchDataActivity$22$1 paymentFetchDataActivity$22$1 = (PaymentFetchDataActivity$22$1) this.f$0;
                paymentFetchDataActivity$22$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$22$1.parent.activity.finish();
                return;
            case 11:
                PaymentFetchDataActivity$23$1 paymentFetchDataActivity$23$1 = (PaymentFetchDataActivity$23$1) this.f$0;
                paymentFetchDataActivity$23$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$23$1.parent.activity.finish();
                return;
            case 12:
                PaymentFetchDataActivity$24$1 paymentFetchDataActivity$24$1 = (PaymentFetchDataActivity$24$1) this.f$0;
                paymentFetchDataActivity$24$1.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$24$1.parent.activity.finish();
                return;
            // From id 13 the owner holds its activity directly, with no parent between the owner
            // and finish. The class number is the id plus 15, so 13 is $28 and 18 is $33.
            case 13:
                PaymentFetchDataActivity$28 paymentFetchDataActivity$28 = (PaymentFetchDataActivity$28) this.f$0;
                paymentFetchDataActivity$28.getClass();
                dialogInterface.dismiss();
                // A null activity field throws here after dismiss, which leaves the screen open
                // just as a null parent does.
                paymentFetchDataActivity$28.activity.finish();
                return;
            case 14:
                PaymentFetchDataActivity$29 paymentFetchDataActivity$29 = (PaymentFetchDataActivity$29) this.f$0;
                paymentFetchDataActivity$29.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$29.activity.finish();
                return;
            case 15:
                PaymentFetchDataActivity$30 paymentFetchDataActivity$30 = (PaymentFetchDataActivity$30) this.f$0;
                paymentFetchDataActivity$30.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$30.activity.finish();
                return;
            case 16:
                PaymentFetchDataActivity$31 paymentFetchDataActivity$31 = (PaymentFetchDataActivity$31) this.f$0;
                paymentFetchDataActivity$31.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$31.activity.finish();
                return;
            case 17:
                PaymentFetchDataActivity$32 paymentFetchDataActivity$32 = (PaymentFetchDataActivity$32) this.f$0;
                paymentFetchDataActivity$32.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$32.activity.finish();
                return;
            case 18:
                PaymentFetchDataActivity$33 paymentFetchDataActivity$33 = (PaymentFetchDataActivity$33) this.f$0;
                paymentFetchDataActivity$33.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$33.activity.finish();
                return;
            // Reached by 19, by any larger id and by negatives. For example an owner built with id
            // 25 must still be a PaymentFetchDataActivity$34, or the cast throws at click time.
            default:
                PaymentFetchDataActivity$34 paymentFetchDataActivity$34 = (PaymentFetchDataActivity$34) this.f$0;
                paymentFetchDataActivity$34.getClass();
                dialogInterface.dismiss();
                paymentFetchDataActivity$34.activity.finish();
                return;
        }
    }
}
