/*
 * onCreateView builds an empty adapter and calls initCode. initCode fetches the list named by
 * action() on an io thread and hands the body to show on the main thread. show parses the body,
 * chooses between the list and the no-data text, and sums unread counts into the counter if
 * setTextView supplied one. Subclasses change the request, the group flag and the opening intent
 * through action, isGroup and chatIntent. ids is the selection state that row taps build up.
 */
package com.vallador.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.vallador.R;
import com.vallador.chat.ChatMainActivity;
import com.vallador.chat.ChatViewActivity;
import com.vallador.chat.adaptor.CraeteNewChatAdaptor;
import com.vallador.helper.ChatDeleteHelper;
import com.vallador.network.RestCall;
import com.vallador.network.RestClient;
import com.vallador.networkResponce.MemberListResponse;
import com.vallador.utils.GzipUtils;
import com.vallador.utils.PreferenceManager;
import com.vallador.utils.Tools;
import com.vallador.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The chat home's recent one-to-one chats, loaded by initCode. A tap opens the conversation; a long
 * press, or a tap while some are selected, selects the chat in the activity's action mode. The tab
 * counter shows the unread messages.
 */
public class RecentMemberChatFragment extends Fragment {

    public CraeteNewChatAdaptor newChatAdaptor;
    /**
     * Public so other classes can read the selection. onChatClick adds or removes one entry per
     * tap, and an empty list means no chat is selected.
     */
    public final List<ChatDeleteHelper> ids = new ArrayList<>();
    private PreferenceManager preferenceManager;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvNoData, tvCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_list, container, false);
        preferenceManager = new PreferenceManager(requireContext());
        recyclerView = view.findViewById(R.id.recyclermember);
        progressBar = view.findViewById(R.id.progress_bar);
        tvNoData = view.findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newChatAdaptor = new CraeteNewChatAdaptor(getContext(), new ArrayList<>());
        newChatAdaptor.setUpInterface(this::onChatClick);
        recyclerView.setAdapter(newChatAdaptor);
        initCode();
        return view;
    }

    /**
     * Optional. If it is not set before show runs, the unread total is simply not displayed.
     */
    public void setTextView(TextView tvCount) {
        this.tvCount = tvCount;
    }

    public void initCode() {
        // Builds a fresh client on each call from the stored URL, key, user id and derived
        // password, so calling initCode again reloads the list. A failed call is passed on as an
        // empty body, which ends in the no-data state like any bad response.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)))
                .getChatList(action(), preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> show(""));
    }

    protected String action() {
        return "getRecentChatMember";
    }

    protected boolean isGroup() {
        return false;
    }

    protected Intent chatIntent(MemberListResponse.Member member) {
        return new Intent(getContext(), ChatViewActivity.class).putExtra("recidentId", member.getUserId())
                .putExtra("recidentName", member.getUserFullName());
    }

    private void show(String body) {
        MemberListResponse response = null;
        try {
            // Any decoding or parsing exception leaves response null, which the next line treats
            // as no data.
            response = new Gson().fromJson(GzipUtils.decrypt(body), MemberListResponse.class);
        } catch (Exception e) {
            Tools.log("retrofitCall", "onError: " + e);
        }
        // Needs a parsed response, the success status and at least one member. A success with an
        // empty member list still shows the no-data text.
        boolean shown = response != null && VariableBag.SUCCESS_CODE.equals(response.getStatus()) && !response.getMember().isEmpty();
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
        tvNoData.setVisibility(shown ? View.GONE : View.VISIBLE);
        tvNoData.setText(preferenceManager.getJSONKeyStringObject("no_data"));
        // Sum of getChatCount over all members: counts 2, 0 and 3 give 5. It stays 0 when nothing
        // is shown, which hides the counter.
        int unread = 0;
        if (shown) {
            // On failure the adapter keeps its previous rows, but the list itself is hidden.
            newChatAdaptor.upDateData(response.getMember());
            for (MemberListResponse.Member member : response.getMember()) unread += member.getChatCount();
        }
        if (tvCount != null) {
            tvCount.setText(String.valueOf(unread));
            tvCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void onChatClick(int position, MemberListResponse.Member member, boolean longPress) {
        // A plain tap with nothing selected opens the chat. Once any chat is selected, every tap
        // toggles selection instead.
        if (!longPress && ids.isEmpty()) {
            startActivity(chatIntent(member));
            return;
        }
        // removeIf reports whether an entry with this id was removed; if none was, the chat is
        // added, so repeated taps toggle it in and out. The activity then gets the position and
        // whether the chat is one-to-one.
        if (!ids.removeIf(helper -> helper.id.equals(member.getUserId()))) {
            ids.add(new ChatDeleteHelper(member.getUserId(), isGroup()));
        }
        ((ChatMainActivity) requireActivity()).enableActionMode(position, !isGroup());
    }
}
