package com.vallador.chat;

import com.vallador.utils.UploadSingleChatFile;

/**
 * This upload callback passes the captured int f$1 first, then the upload result flag and string,
 * to one of four ChatViewActivity methods.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda2 implements UploadSingleChatFile.UploadedInterface {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda2(ChatViewActivity chatViewActivity, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = chatViewActivity;
        this.f$1 = i;
    }

    @Override // com.vallador.utils.UploadSingleChatFile.UploadedInterface
    public final void uploaded(boolean z, String str) {
        // Any id other than 0, 1 or 2 reaches the default method.
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$T_fYi2wIAzujXhwgPHz5J_cVJok(this.f$0, this.f$1, z, str);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$ytyWbSl7LZnRyXrdQo_ToVfJHQU(this.f$0, this.f$1, z, str);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$zwec8z9NXteZSd0yBJlbl2Fa0xw(this.f$0, this.f$1, z, str);
                return;
            default:
                ChatViewActivity.$r8$lambda$O_1s4Wo5zJyNwVh2asW7jUNiIMg(this.f$0, this.f$1, z, str);
                return;
        }
    }
}
