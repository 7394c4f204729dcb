/*
 * Forwards item clicks from a location picker to the activity handler for the matching area level,
 * and passes along the adapter that raised the click. One class serves all three levels and
 * $r8$classId chooses between them, so each adapter needs its own instance built with the right
 * id.
 */
package com.vallador.registration;

import com.vallador.adapter.SpinAdapter;

public final class AreaClickListener implements SpinAdapter.AreaSingleClickListener {
    // selects which lambda body this instance runs
    public final int $r8$classId;
    public final PrimaryUserRegistrationActivity f$0;
    public final SpinAdapter f$1;

    public AreaClickListener(PrimaryUserRegistrationActivity activity, SpinAdapter adapter, int classId) {
        this.$r8$classId = classId;
        this.f$0 = activity;
        this.f$1 = adapter;
    }

    @Override // com.vallador.adapter.SpinAdapter.AreaSingleClickListener
    public final void onItemClickListener(String str, String str2, int i) {
        // Id 0 is block and 1 is floor; any other value, such as 2 or a negative number, falls
        // through to the unit handler.
        switch (this.$r8$classId) {
            case 0:
                PrimaryUserRegistrationActivity.onBlockPicked(this.f$0, this.f$1, str, str2, i);
                return;
            case 1:
                PrimaryUserRegistrationActivity.onFloorPicked(this.f$0, this.f$1, str, str2, i);
                return;
            default:
                PrimaryUserRegistrationActivity.onUnitPicked(this.f$0, this.f$1, str, str2, i);
                return;
        }
    }
}
