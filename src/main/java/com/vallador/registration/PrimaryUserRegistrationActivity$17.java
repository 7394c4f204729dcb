package com.vallador.registration;

/**
 * Subscriber of the OTP verification, whose reply PrimaryUserRegistrationActivity$17$2 handles.
 */
class PrimaryUserRegistrationActivity$17 extends RegistrationSubscriber {

    public PrimaryUserRegistrationActivity$17(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new PrimaryUserRegistrationActivity$17$2(this, encData);
    }
}
