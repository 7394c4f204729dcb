package com.vallador.registration;

/**
 * Subscriber of the OTP request, whose reply PrimaryUserRegistrationActivity$13$1 handles.
 */
class PrimaryUserRegistrationActivity$13 extends RegistrationSubscriber {

    public PrimaryUserRegistrationActivity$13(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new PrimaryUserRegistrationActivity$13$1(this, encData);
    }
}
