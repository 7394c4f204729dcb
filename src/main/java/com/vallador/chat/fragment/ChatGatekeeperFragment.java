package com.vallador.chat.fragment;

/**
 * The chats with the society's gatekeepers: one-to-one chats of their own list.
 */
public class ChatGatekeeperFragment extends RecentMemberChatFragment {

    @Override
    protected String action() {
        return "getGatekeeperChat";
    }
}
