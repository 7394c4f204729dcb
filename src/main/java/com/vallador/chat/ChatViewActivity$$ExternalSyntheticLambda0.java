package com.vallador.chat;

/**
 * One Runnable class serves several callbacks on a ChatViewActivity. $r8$classId is fixed in the
 * constructor and picks which static method runs.
 */
public final /* synthetic */ class ChatViewActivity$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChatViewActivity f$0;

    public /* synthetic */ ChatViewActivity$$ExternalSyntheticLambda0(ChatViewActivity chatViewActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = chatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 5 each have their own case. Every other value, negatives included, reaches the
        // default method instead of failing.
        switch ($r8$classId) {
            case 0:
                ChatViewActivity.$r8$lambda$v3t0RLW14wCZf_2008m4SDe1CfU(this.f$0);
                return;
            case 1:
                ChatViewActivity.$r8$lambda$2Wxm5rWN1A5WQFrcNacXJlkgS4M(this.f$0);
                return;
            case 2:
                ChatViewActivity.$r8$lambda$_xF8IvyAAdd9wP325CXcpUH40bA(this.f$0);
                return;
            case 3:
                ChatViewActivity.$r8$lambda$JfSEyZsQD_BIvayzKZk37QjmbAw(this.f$0);
                return;
            case 4:
                ChatViewActivity.$r8$lambda$haOQorVvd45lyBBVM_ad0UJM98c(this.f$0);
                return;
            case 5:
                ChatViewActivity.$r8$lambda$I53WT_7Cn7cDlHnKrlmxdM0A1iw(this.f$0);
                return;
            default:
                ChatViewActivity.$r8$lambda$uKiczBexcd79xIs_5ViolXk_rXU(this.f$0);
                return;
        }
    }
}
