package com.vallador.chat;

/**
 * This Runnable keeps the boolean and int captured at creation. It passes both unchanged to one of
 * four ChatViewActivity methods.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda1(ChatViewActivity chatViewActivity, boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = chatViewActivity;
        this.f$1 = z;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 2 are explicit. Any other id runs the default method.
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$yyZyFBBBAHUvT8QRJzMQuKensGY(this.f$0, this.f$1, this.f$2);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$SFizvoVgpeDSy7vVPdnR2SNSNf0(this.f$0, this.f$1, this.f$2);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$Fpfxt3iw8iEvipfRcCHKXK7XtlI(this.f$0, this.f$1, this.f$2);
                return;
            default:
                ChatViewActivity.$r8$lambda$NQPWDEFipRdcKWClzHh5TKxANss(this.f$0, this.f$1, this.f$2);
                return;
        }
    }
}
