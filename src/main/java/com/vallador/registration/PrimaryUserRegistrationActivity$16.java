package com.vallador.registration;

/**
 * Subscriber of the pincode check, whose reply PrimaryUserRegistrationActivity$16$2 handles.
 */
class PrimaryUserRegistrationActivity$16 extends RegistrationSubscriber {

    public PrimaryUserRegistrationActivity$16(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new PrimaryUserRegistrationActivity$16$2(this, encData);
    }
}
