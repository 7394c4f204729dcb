package com.vallador.registration;

/**
 * Subscriber of the pincode check, whose reply PincodeRunnable handles.
 */
class PincodeSubscriber extends RegistrationSubscriber {

    public PincodeSubscriber(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new PincodeRunnable(this, encData);
    }
}
