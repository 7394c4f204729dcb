package com.vallador.registration;

import com.vallador.adapter.SpinAdapter;

/**
 * Area selection callback that carries the activity and the SpinAdapter that fired it, so a
 * handler can read or update that same adapter.
 */
public final class PrimaryUserRegistrationActivity$$ExternalSyntheticLambda2 implements SpinAdapter.AreaSingleClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;
    public final SpinAdapter f$1;

    public PrimaryUserRegistrationActivity$$ExternalSyntheticLambda2(PrimaryUserRegistrationActivity activity, SpinAdapter adapter, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
        this.f$1 = adapter;
    }

    @Override // com.vallador.adapter.SpinAdapter.AreaSingleClickListener
    public final void onItemClickListener(String str, String str2, int i) {
        // Ids 0 and 1 pick their own handlers, and every other id falls to the last one. The two
        // strings and the index pass through unchanged.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.$r8$lambda$8waDakWmwZn_RzYJcESok75sM8w(this.f$0, this.f$1, str, str2, i);
                return;
            case 1:
                PrimaryUserRegistrationActivity.$r8$lambda$3pOdOp5Yygg0SCVkt_UmfBrSbTQ(this.f$0, this.f$1, str, str2, i);
                return;
            default:
                PrimaryUserRegistrationActivity.$r8$lambda$vK__JCpM7qCNUHPJ_qk53CFQW8g(this.f$0, this.f$1, str, str2, i);
                return;
        }
    }
}
