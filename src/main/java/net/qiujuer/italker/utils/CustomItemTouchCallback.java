/*
 * Bridges ItemTouchHelper to an ItemTouchStatus. The flags allow vertical drags and horizontal
 * swipes on every row, and each drag step or finished swipe is passed on as adapter positions.
 */
package net.qiujuer.italker.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drags a row up or down, a sideways swipe removes it.
 */
public class CustomItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchStatus mItemTouchStatus;

    public CustomItemTouchCallback(ItemTouchStatus itemTouchStatus) {
        this.mItemTouchStatus = itemTouchStatus;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Called for each row the dragged one passes; the boolean returned tells ItemTouchHelper
        // whether the move happened.
        return mItemTouchStatus.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Either swipe direction removes the row; the result of onItemRemove is not used here.
        mItemTouchStatus.onItemRemove(viewHolder.getAdapterPosition());
    }
}
