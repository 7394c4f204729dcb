package com.vallador.registration;

/**
 * Subscriber of the OTP request, whose reply OtpRequestRunnable handles.
 */
class OtpRequestSubscriber extends RegistrationSubscriber {

    public OtpRequestSubscriber(PrimaryUserRegistrationActivity primaryUserRegistrationActivity) {
        super(primaryUserRegistrationActivity, false);
    }

    @Override
    Runnable reply(String encData) {
        return new OtpRequestRunnable(this, encData);
    }
}
