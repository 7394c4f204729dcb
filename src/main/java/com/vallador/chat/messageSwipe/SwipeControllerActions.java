package com.vallador.chat.messageSwipe;

/**
 * What a swipe on a message row does: show the reply bar for that position.
 */
public interface SwipeControllerActions {

    void showReplyUI(int position);
}
