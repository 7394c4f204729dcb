package com.vallador.registration;

/**
 * Subscriber of the OTP verification, whose reply OtpVerifyRunnable handles.
 */
class OtpVerifySubscriber extends RegistrationSubscriber {

    public OtpVerifySubscriber(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new OtpVerifyRunnable(this, encData);
    }
}
