/*
 * An ItemTouchHelper callback that allows right swipes only and no dragging. A swipe becomes a
 * reply request instead of removing the row.
 */
package com.vallador.chat.messageSwipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A message row swiped to the right springs back and asks for the reply bar of its message.
 */
public class SwipeController extends ItemTouchHelper.SimpleCallback {

    private final SwipeControllerActions actions;

    public SwipeController(SwipeControllerActions actions) {
        // With 0 drag directions, rows cannot be reordered, so onMove only has to refuse.
        super(0, ItemTouchHelper.RIGHT);
        this.actions = actions;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Rebinding the swiped row slides it back into place; without this the row would stay
        // swiped off screen.
        viewHolder.getBindingAdapter().notifyItemChanged(position);
        actions.showReplyUI(position);
    }
}
