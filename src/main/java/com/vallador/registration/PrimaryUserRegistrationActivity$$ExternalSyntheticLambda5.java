package com.vallador.registration;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallador.adapter.AgreementAdapter;
import com.mukeshsolanki.OnOtpCompletionListener;

/**
 * One class serves three callback types, all bound to the activity. $r8$classId selects the body
 * inside whichever callback is called, so an instance must be registered only for the callback its
 * id belongs to.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda5 implements OnOtpCompletionListener, ActivityResultCallback, AgreementAdapter.AgreementInterface {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda5(PrimaryUserRegistrationActivity activity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
    }

    @Override // com.vallador.adapter.AgreementAdapter.AgreementInterface
    public final void clickRemove(String str) {
        // Id 13 has its own remove handler. Every other id reaches the default one, including ids
        // meant for other callbacks.
        switch (this.$r8$classId) {
            case 13:
                PrimaryUserRegistrationActivity.$r8$lambda$S3T68xUffzKp36xIFxDsi9GMGKA(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$0EEfgLv95tGwpKPxDYx2qHV6XbE(this.f$0, str);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Ids 2 to 11 each map to a separate result handler, and any other id runs the last one.
        // Every branch casts to ActivityResult, so the launcher's contract must produce
        // ActivityResult.
        switch (this.$r8$classId) {
            case 2:
                PrimaryUserRegistrationActivity.$r8$lambda$Wjnfato26sQtVKnNRCVcGoh4ZJg(this.f$0, (ActivityResult) result);
                return;
            case 3:
                PrimaryUserRegistrationActivity.$r8$lambda$AzTiPZXMZ6IsLC36dksB_IEwDBo(this.f$0, (ActivityResult) result);
                return;
            case 4:
                PrimaryUserRegistrationActivity.$r8$lambda$nsMev_JG_N0BvURuPRhfGDxj860(this.f$0, (ActivityResult) result);
                return;
            case 5:
                PrimaryUserRegistrationActivity.$r8$lambda$_dTZYe2Lq2PpsE2zyfetApO3MmQ(this.f$0, (ActivityResult) result);
                return;
            case 6:
                PrimaryUserRegistrationActivity.$r8$lambda$Z5IePemLR7DPvmGBzOBeZosGmdE(this.f$0, (ActivityResult) result);
                return;
            case 7:
                PrimaryUserRegistrationActivity.$r8$lambda$pVRa2ECIHH7qKnzhi__9pdaKgJI(this.f$0, (ActivityResult) result);
                return;
            case 8:
                PrimaryUserRegistrationActivity.$r8$lambda$bvPIfKsuCqeEO76yP5ES4blgcnA(this.f$0, (ActivityResult) result);
                return;
            case 9:
                PrimaryUserRegistrationActivity.$r8$lambda$EOZbT4nv8BWuDA7pNABp_QZj_YI(this.f$0, (ActivityResult) result);
                return;
            case 10:
                PrimaryUserRegistrationActivity.$r8$lambda$pXkIeGF_1CcQs6CYvbQr6yZpXKg(this.f$0, (ActivityResult) result);
                return;
            case 11:
                PrimaryUserRegistrationActivity.$r8$lambda$ID4cBWK_Uq3CiMv_VYp2rv7F9zo(this.f$0, (ActivityResult) result);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$1g_OSd3nw5G_pPhhf0LpxAUTiqU(this.f$0, (ActivityResult) result);
                return;
        }
    }

    @Override // com.mukeshsolanki.OnOtpCompletionListener
    public final void onOtpCompleted(String str) {
        // Id 0 and every other id split the completed OTP between two handlers, with the entered
        // code passed on unchanged.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.$r8$lambda$IqOxBS_NP8WI9kw9wtGDJIitUpc(this.f$0, str);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$8uH_jRgOU9l5UyI_RZMK6w9MqT0(this.f$0, str);
                return;
        }
    }
}
