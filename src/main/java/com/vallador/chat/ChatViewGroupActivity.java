package com.vallador.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.ChatViewGroupAdapter;
import com.vallador.network.RestCall;
import com.vallador.networkResponce.ChatResponse;
import com.vallador.networkResponce.CommonResponse;

import java.util.ArrayList;

/**
 * The group conversation "group_id" ("group_name"). Compile-only so far: the conversation issue
 * gives it its layout, loading, sending, attachments, the action mode and the bodies of the
 * handlers below.
 */
public class ChatViewGroupActivity extends BaseActivityClass implements ActionMode.Callback {

    public RestCall call;
    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recy_chat_quotation;
    public ProgressBar progressBar;
    public TextView tv_stat_chat, tv_block_date;
    public View rlReplyLayout;
    public ChatResponse chatResponse, chatRespData;
    public CommonResponse commonResponse;
    public ChatViewGroupAdapter chatViewAdapter;
    public ArrayList<ChatResponse.Chat> selectedMessage = new ArrayList<>();
    public String flag_read = "0";
    public int unread_Count, palyView = -1;
    public boolean isMultiSelect;
    public ActionMode actionMode;
    public BottomSheetMenuPickFragment bottomSheetDialog;
    public ArrayList<String> filePathstemp = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForContact, waitResultForFile, waitResultForGallery, waitResultForPhoto, waitResultForPlace;

    @Override
    public int getContentView() {
        return R.layout.chat_list;
    }

    public void getChats() {}

    public void refreshFcm() {}

    public void initEmojiView() {}

    public void showQuotedMessage(int position) {}

    public void openFile(Uri uri) {}

    public void multiSelect(int position) {}

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {}

    // The handlers that the package's shared listener, runnable and callback classes reach.
    public static void $r8$lambda$CoUO3V6QFIgfXMpbPBgO2xxZ4_Q(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$JYe3O7rE8pQ_o6U1AuZU1hbIILQ(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$Kwj9wJp00gavxM6_JF5sWCnlzxw(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$i7_Kk97Ydo54hj9bsuxwu6yyF3Y(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$n5eRnPhiuhMO_8O2nE4ejgPySKA(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$oPU0dLC1zVRTWHP0llJuTK2IB1U(ChatViewGroupActivity activity) {}
    public static void $r8$lambda$Bb4ZrTffBdui_gKtkDutN5zlNio(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$LJDurq_FOUq9tYLeeiQdFkJEz2Y(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$MWqL29ZRYUj2RHyogYlFBZH1ct4(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$MwAiW6AD_NzauK0LLZ_MEH_O594(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$rW2Ut8RsRjZB0WCAzgrx8vdrtRU(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$tZkMosMcyM4Ta5ytBKDIQ_wuldY(ChatViewGroupActivity activity, ActivityResult result) {}
    public static void $r8$lambda$SAqqkSOXMALZHclefM8rgj8Ldh0(ChatViewGroupActivity activity, View view) {}
    public static void $r8$lambda$VBwVdlDfTe2ZhLPKMpHPeDXjtGY(ChatViewGroupActivity activity, View view) {}
    public static void $r8$lambda$9FE0OMEONDgjmH3EkQhSV7CtHkI(ChatViewGroupActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$ZvlcOAqDYKFqdXBVOhzn97_vBwk(ChatViewGroupActivity activity, boolean showSnack, int index) {}
    public static void $r8$lambda$0Dj_JD0WW5MUBSYqt1YZkmyI6I8(ChatViewGroupActivity activity, int id, boolean success, String result) {}
    public static void $r8$lambda$LcgfVo6TD2mkabpFQK1pT8AHI_E(ChatViewGroupActivity activity, int id, boolean success, String result) {}
}
