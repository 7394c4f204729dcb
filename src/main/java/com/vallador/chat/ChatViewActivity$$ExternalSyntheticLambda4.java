package com.vallador.chat;

import android.view.View;

/**
 * The clicked view is passed through to a ChatViewActivity method chosen by $r8$classId.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda4(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 2 are explicit. Every other id runs the default method.
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$YTozWwsi2Qe_gApMf0iZ9fOVFE8(this.f$0, view);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$M_nY8G6F6Afc62ZlINYhCRORVqQ(this.f$0, view);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$KN3y8V5RF5XmqXSnLcujuPNx_Xw(this.f$0, view);
                return;
            default:
                ChatViewActivity.$r8$lambda$8n56ffyA74TDl2187DTAgZnxuV8(this.f$0, view);
                return;
        }
    }
}
