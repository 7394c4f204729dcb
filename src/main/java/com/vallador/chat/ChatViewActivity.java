package com.vallador.chat;

import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.utils.FincasysDialog;

import java.util.ArrayList;

/**
 * The one-to-one conversation with "recidentId" ("recidentName"). Compile-only so far: the
 * conversation issue gives it its layout, loading, sending and the bodies of the handlers below.
 */
public class ChatViewActivity extends BaseActivityClass {

    public SwipeRefreshLayout swipeRefreshChat;
    public ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    public View recordButton;
    public ProgressBar progressBar;
    public TextView tv_stat_chat, tv_block_date;
    public String chatReplyId = "0", chatReplyMessage = "";

    @Override
    public int getContentView() {
        return R.layout.chat_list;
    }

    public void getChats(String lastId) {}

    public void refreshFcm() {}

    public void initEmojiView() {}

    public void showQuotedMessage(int position) {}

    // The handlers that the package's shared listener, runnable and callback classes reach.
    public static void $r8$lambda$2Wxm5rWN1A5WQFrcNacXJlkgS4M(ChatViewActivity activity) {}
    public static void $r8$lambda$I53WT_7Cn7cDlHnKrlmxdM0A1iw(ChatViewActivity activity) {}
    public static void $r8$lambda$JfSEyZsQD_BIvayzKZk37QjmbAw(ChatViewActivity activity) {}
    public static void $r8$lambda$XENZacVS0Wm_KOkniWd2zm5tygU(ChatViewActivity activity) {}
    public static void $r8$lambda$_xF8IvyAAdd9wP325CXcpUH40bA(ChatViewActivity activity) {}
    public static void $r8$lambda$haOQorVvd45lyBBVM_ad0UJM98c(ChatViewActivity activity) {}
    public static void $r8$lambda$uKiczBexcd79xIs_5ViolXk_rXU(ChatViewActivity activity) {}
    public static void $r8$lambda$v3t0RLW14wCZf_2008m4SDe1CfU(ChatViewActivity activity) {}
    public static void $r8$lambda$1dv60v1MnT62vBNOILdL5ZK_b24(ChatViewActivity activity, ActivityResult result) {}
    public static void $r8$lambda$NaaXVxHDe3ZgkxH4TLBXGLthx8E(ChatViewActivity activity, ActivityResult result) {}
    public static void $r8$lambda$RJsPWnXyClH7EpebcAvW40bko9U(ChatViewActivity activity, ActivityResult result) {}
    public static void $r8$lambda$hV2PH44VTnuN8dd73fRiqXhYukc(ChatViewActivity activity, ActivityResult result) {}
    public static void $r8$lambda$zQj36klMV16ZbzRd0IckSnSVQZw(ChatViewActivity activity, ActivityResult result) {}
    public static void $r8$lambda$sdszR4Hnh6fcBENh1cwfm6f_UqE(ChatViewActivity activity, ArrayList list) {}
    public static void $r8$lambda$4N5jk3aZZm0HtkCquRRM_qh0Vy0(ChatViewActivity activity, FincasysDialog dialog) {}
    public static void $r8$lambda$AAd26UmdqTW6X56zSd3sRB_gvSU(ChatViewActivity activity, FincasysDialog dialog) {}
    public static void $r8$lambda$DzEUZa2nKi3Jx0YkqbUnD8KsBkU(ChatViewActivity activity, FincasysDialog dialog) {}
    public static boolean $r8$lambda$1h5RLuKEjoWPuxRsobtduAD6L7I(ChatViewActivity activity, MenuItem item) {
        return false;
    }
    public static void $r8$lambda$8n56ffyA74TDl2187DTAgZnxuV8(ChatViewActivity activity, View view) {}
    public static void $r8$lambda$KN3y8V5RF5XmqXSnLcujuPNx_Xw(ChatViewActivity activity, View view) {}
    public static void $r8$lambda$M_nY8G6F6Afc62ZlINYhCRORVqQ(ChatViewActivity activity, View view) {}
    public static void $r8$lambda$YTozWwsi2Qe_gApMf0iZ9fOVFE8(ChatViewActivity activity, View view) {}
    public static void $r8$lambda$Fpfxt3iw8iEvipfRcCHKXK7XtlI(ChatViewActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$NQPWDEFipRdcKWClzHh5TKxANss(ChatViewActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$SFizvoVgpeDSy7vVPdnR2SNSNf0(ChatViewActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$yyZyFBBBAHUvT8QRJzMQuKensGY(ChatViewActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$O_1s4Wo5zJyNwVh2asW7jUNiIMg(ChatViewActivity activity, int id, boolean success, String result) {}
    public static void $r8$lambda$T_fYi2wIAzujXhwgPHz5J_cVJok(ChatViewActivity activity, int id, boolean success, String result) {}
    public static void $r8$lambda$ytyWbSl7LZnRyXrdQo_ToVfJHQU(ChatViewActivity activity, int id, boolean success, String result) {}
    public static void $r8$lambda$zwec8z9NXteZSd0yBJlbl2Fa0xw(ChatViewActivity activity, int id, boolean success, String result) {}
}
