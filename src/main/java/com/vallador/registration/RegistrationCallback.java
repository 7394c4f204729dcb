/*
 * One class serves three callback interfaces for the registration activity, and $r8$classId picks
 * the activity handler in whichever interface is called. Each interface keeps its own set of ids
 * with a catch-all default. An id meant for another interface therefore never fails but reaches
 * that default; for example, id 13 passed to onActivityResult runs onSmsConsent.
 */
package com.vallador.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

public final class RegistrationCallback implements OnOtpCompletionListener, ActivityResultCallback, AgreementAdapter.AgreementInterface {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;

    public RegistrationCallback(PrimaryUserRegistrationActivity activity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
    }

    @Override // com.vallador.adapter.AgreementAdapter.AgreementInterface
    public final void clickRemove(String str) {
        // Id 13 removes a document; every other id removes an ID proof.
        switch (this.$r8$classId) {
            case 13:
                PrimaryUserRegistrationActivity.removeDocument(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.removeIdProof(this.f$0, str);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Ids 2 to 4 take the document photo, gallery and file results, and 5 and 6 the profile
        // photo and its crop. Ids 7 to 9 take the ID-proof photo, gallery and file, 10 and 11 the
        // picked email and mobile. Any other id is the SMS consent result.
        switch (this.$r8$classId) {
            case 2:
                PrimaryUserRegistrationActivity.onDocumentPhoto(this.f$0, (ActivityResult) result);
                return;
            case 3:
                PrimaryUserRegistrationActivity.onDocumentGallery(this.f$0, (ActivityResult) result);
                return;
            case 4:
                PrimaryUserRegistrationActivity.onDocumentFile(this.f$0, (ActivityResult) result);
                return;
            case 5:
                PrimaryUserRegistrationActivity.onProfilePhoto(this.f$0, (ActivityResult) result);
                return;
            case 6:
                PrimaryUserRegistrationActivity.onProfileCropped(this.f$0, (ActivityResult) result);
                return;
            case 7:
                PrimaryUserRegistrationActivity.onIdProofPhoto(this.f$0, (ActivityResult) result);
                return;
            case 8:
                PrimaryUserRegistrationActivity.onIdProofGallery(this.f$0, (ActivityResult) result);
                return;
            case 9:
                PrimaryUserRegistrationActivity.onIdProofFile(this.f$0, (ActivityResult) result);
                return;
            case 10:
                PrimaryUserRegistrationActivity.onEmailPicked(this.f$0, (ActivityResult) result);
                return;
            case 11:
                PrimaryUserRegistrationActivity.onMobilePicked(this.f$0, (ActivityResult) result);
                return;
            default:
                PrimaryUserRegistrationActivity.onSmsConsent(this.f$0, (ActivityResult) result);
                return;
        }
    }

    @Override // com.mukeshsolanki.OnOtpCompletionListener
    public final void onOtpCompleted(String str) {
        // Id 0 verifies the completed OTP and any other id signs in with it, so the OTP view must
        // be given the id for its flow.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.verifyEnteredOtp(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.signInWithOtp(this.f$0, str);
                return;
        }
    }
}
