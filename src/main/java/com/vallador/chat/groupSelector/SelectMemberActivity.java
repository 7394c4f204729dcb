/*
 * onViewReady sets up the name field and create button, then loads the members on an io thread.
 * The adapter is built on the main thread only when the reply reports success. Selection is held
 * twice: memberIds keeps user ids for the request, and the adapter's position marks drive the
 * highlighting; each tap updates both. create checks the input, posts the group, toasts the
 * server's message and, on success, asks the chat home to refresh before finishing. parse turns
 * each body into a typed response, or into null.
 */
package com.vallador.chat.groupSelector;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.baseclass.BaseActivityClass;
import com.vallador.chat.adaptor.CraeteNewChatAdaptor;
import com.vallador.networkResponce.CommonResponse;
import com.vallador.networkResponce.MemberListResponse;
import com.vallador.utils.Delegate;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Chooses the members of a new group ("fromFlg" 1): a tap selects a member, and create sends the
 * group's name and members to the server, then reloads the chat home's lists.
 */
public class SelectMemberActivity extends BaseActivityClass {

    /**
     * Keeps insertion order, so ids are sent in the order they were first chosen, and a set holds
     * no duplicates.
     */
    private final Set<String> memberIds = new LinkedHashSet<>();
    private EditText etGroupName;

    @Override
    public int getContentView() {
        return R.layout.activity_select_member;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        etGroupName = findViewById(R.id.et_group_name);
        etGroupName.setHint(preferenceManager.getJSONKeyStringObject("group_name"));
        Button create = findViewById(R.id.btn_create);
        create.setText(preferenceManager.getJSONKeyStringObject("create_group"));
        create.setOnClickListener(v -> create());
        RecyclerView recyclerView = findViewById(R.id.recyclermember);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A network failure is shown the same way as an unreadable reply, by passing null.
        getCallSociety().getChatList("getMemberList", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> showMembers(recyclerView, parse(body, MemberListResponse.class)), error -> showMembers(recyclerView, null));
    }

    private void showMembers(RecyclerView recyclerView, MemberListResponse response) {
        // Only the status decides here, so a successful reply with no members shows an empty list,
        // not the no-data text.
        boolean shown = response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus());
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        recyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
        TextView noData = findViewById(R.id.tv_no_data);
        noData.setVisibility(shown ? View.GONE : View.VISIBLE);
        noData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        if (!shown) return;
        CraeteNewChatAdaptor adaptor = new CraeteNewChatAdaptor(this, response.getMember());
        adaptor.setUpInterface((position, member, longPress) -> {
            // remove returns false when the id was absent, and then it is added. A second tap on
            // the same member takes it out again.
            if (!memberIds.remove(member.getUserId())) memberIds.add(member.getUserId());
            // false keeps the other selections, so the highlighting follows memberIds as long as
            // every tap comes through here.
            adaptor.toggleSelection(position, false);
        });
        recyclerView.setAdapter(adaptor);
    }

    private void create() {
        // trim makes a name of only spaces count as empty.
        String name = etGroupName.getText().toString().trim();
        if (name.isEmpty() || memberIds.isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_enter_group_name_and_select_members"), VariableBag.ERROR);
            return;
        }
        // Members go as one comma-joined string, so ids 12 and 40 are sent as "12,40".
        getCallSociety().addChatGroup("addChatGroup", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), name,
                        TextUtils.join(",", memberIds), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    CommonResponse response = parse(body, CommonResponse.class);
                    // An unreadable reply shows nothing and leaves the screen open.
                    if (response == null) return;
                    Tools.toast(this, response.getMessage(), VariableBag.INFO);
                    if (VariableBag.SUCCESS_CODE.equals(response.getStatus())) {
                        // The refresh is skipped when no chat home is registered in Delegate, and
                        // the screen still closes.
                        if (Delegate.chatMainActivity != null) Delegate.chatMainActivity.refesh();
                        finish();
                    }
                }, error -> Tools.toast(this, error.getMessage(), VariableBag.ERROR));
    }

    private static <T> T parse(String body, Class<T> type) {
        try {
            // Any failure in decoding or parsing is logged and returned as null, which both
            // callers treat as no usable response.
            return new Gson().fromJson(GzipUtils.decrypt(body), type);
        } catch (Exception e) {
            Tools.log("retrofitCall", "onError: " + e);
            return null;
        }
    }
}
