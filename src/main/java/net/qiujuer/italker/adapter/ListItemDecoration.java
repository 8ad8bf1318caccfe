/*
 * Separates list rows with a line. Each row gets mHeight pixels of space below it, and onDraw
 * fills that space in light grey across the list's width, inside its padding.
 */
package net.qiujuer.italker.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line under each row of a vertical list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ListItemDecoration(Context context) {
        // Opaque ARGB grey; the alpha byte is FF.
        mPaint.setColor(0xFFE0E0E0);
        // Density is truncated, not rounded, so 1.5 gives 1 px and 2.75 gives 2 px; the max turns
        // 0.75 (0 after truncation) into 1 px.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line spans the parent's width minus its padding, not the child's width, and
            // fills the offset reserved under the child.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
