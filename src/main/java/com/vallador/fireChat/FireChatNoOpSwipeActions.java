/*
 * Swipe action handler that ignores every reply request, whatever the position.
 */
package com.vallador.fireChat;

import com.vallador.chat.messageSwipe.SwipeControllerActions;

class FireChatNoOpSwipeActions implements SwipeControllerActions {

    @Override
    public void showReplyUI(int position) {
        // No-op.
    }
}
