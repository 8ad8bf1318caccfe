/*
 * Draws grid separators. getItemOffsets reserves mSize pixels to the right of and below every
 * cell, and onDraw paints those strips in the given colour. The pixel size is worked out once from
 * dp in the constructor and used by both methods.
 */
package net.qiujuer.italker.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of the given colour right of and under each cell of a grid; 1 dp wide unless given.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;

    public GridItemDecoration(Context context, int colorId) {
        this(context, 1f, colorId);
    }

    public GridItemDecoration(Context context, float sizeDp, int colorId) {
        // colorId is a colour resource id, resolved to an ARGB value here.
        mPaint.setColor(ContextCompat.getColor(context, colorId));
        // The dp value is rounded to the nearest pixel, and the max keeps at least 1 px; for
        // example, 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, so 3 px, and 0.1 dp at density 1
        // gives 0, raised to 1.
        mSize = Math.max(1, (int) (sizeDp * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs mSize past the cell's bottom, so it also fills the corner
            // square where it meets the strip below.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            // The bottom strip spans only the cell's own width; the corner is already covered by
            // the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
        }
    }
}
