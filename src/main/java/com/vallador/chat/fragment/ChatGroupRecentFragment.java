/*
 * Reuses the recent-chat list with three overrides. It requests getRecentChatGroup, marks
 * selections as group chats, and opens ChatViewGroupActivity with the row's id and name as
 * group_id and group_name.
 */
package com.vallador.chat.fragment;

import android.content.Intent;

import com.vallador.chat.ChatViewGroupActivity;
import com.vallador.networkResponce.MemberListResponse;

/**
 * The chat home's recent group chats: the member list's behaviour for groups.
 */
public class ChatGroupRecentFragment extends RecentMemberChatFragment {

    @Override
    protected String action() {
        return "getRecentChatGroup";
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected Intent chatIntent(MemberListResponse.Member member) {
        return new Intent(getContext(), ChatViewGroupActivity.class).putExtra("group_id", member.getUserId())
                .putExtra("group_name", member.getUserFullName());
    }
}
