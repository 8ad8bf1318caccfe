package net.qiujuer.italker.utils;

/**
 * What an adapter does when CustomItemTouchCallback drags or swipes one of its rows.
 */
public interface ItemTouchStatus {
    boolean onItemMove(int fromPosition, int toPosition);

    boolean onItemRemove(int position);
}
