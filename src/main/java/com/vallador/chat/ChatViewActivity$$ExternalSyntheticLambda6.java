package com.vallador.chat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Id 0 casts f$0 to ChatViewActivity and any other id casts it to ChatViewGroupActivity. The
 * activity passed in must match the id, or the cast fails on the first layout pass.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda6 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AppCompatActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda6(AppCompatActivity appCompatActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = appCompatActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.$r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$XENZacVS0Wm_KOkniWd2zm5tygU((ChatViewActivity) this.f$0);
                break;
            default:
                ChatViewGroupActivity.$r8$lambda$i7_Kk97Ydo54hj9bsuxwu6yyF3Y((ChatViewGroupActivity) this.f$0);
                break;
        }
    }
}
