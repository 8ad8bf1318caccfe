/*
 * Lays out a main button at the bottom centre and menu items on a half circle above the button's
 * centre. Open and close animations only change each item's translation and alpha. Every item
 * stays laid out at its arc spot, and translation moves it onto the button and back. The button
 * flips mIsOpen and then animates, and the close end action reads that flag. Sizes come from fixed
 * dp values, so the layout needs no attributes.
 */
package net.pelronix.unified.weight.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.R;

/**
 * Arc menu: a main button at the bottom centre; clicking it opens (or closes) the menu items on
 * an arc above it. Button clicks report the new open state, item clicks the item's image id.
 */
public class YArcMenuView extends ViewGroup {
    /**
     * Length of every open and close animation, in milliseconds.
     */
    private static final int ANIM_DURATION = 200;
    private final ImageView mButton;
    private final List<ImageView> mItems = new ArrayList<>();
    private final int mButtonSize;
    private final int mItemSize;
    /**
     * Arc radius from the button's centre to each item's centre, in pixels.
     */
    private final int mRadius;
    /**
     * setIsOpen changes only this flag. It runs no animation, so items stay as they are.
     */
    private boolean mIsOpen;
    private ClickButtonListener mButtonListener;
    private ClickMenuListener mMenuListener;

    public interface ClickButtonListener {
        void clickButton(boolean isOpen);
    }

    public interface ClickMenuListener {
        void clickMenuItem(int imgesId);
    }

    public YArcMenuView(Context context) {
        this(context, null);
    }

    public YArcMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, density 3 gives a 168 px button, 144 px items and a 300 px radius.
        float density = getResources().getDisplayMetrics().density;
        mButtonSize = (int) (56 * density);
        mItemSize = (int) (48 * density);
        mRadius = (int) (100 * density);
        mButton = new ImageView(context);
        mButton.setImageResource(R.mipmap.arc_menu_button);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the animation, so a close end action still pending sees
                // that the menu reopened.
                mIsOpen = !mIsOpen;
                if (mIsOpen) {
                    startOpenAnim();
                } else {
                    startCloseAnim();
                }
                if (mButtonListener != null) {
                    mButtonListener.clickButton(mIsOpen);
                }
            }
        });
        addView(mButton);
    }

    /**
     * The items, left to right on the arc, each given by its image resource id.
     */
    public void setMenuItems(List<Integer> imageIds) {
        // Old items leave the view before the list is cleared, so repeated calls replace the items
        // instead of adding to them.
        for (ImageView item : mItems) {
            removeView(item);
        }
        mItems.clear();
        for (final Integer id : imageIds) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(id);
            // New items stay hidden until the next open animation, even if the menu is already
            // open.
            item.setVisibility(GONE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMenuListener != null) {
                        // The listener gets the image resource id from the list passed in, not the
                        // item's position.
                        mMenuListener.clickMenuItem(id);
                    }
                }
            });
            mItems.add(item);
            addView(item);
        }
    }

    public void setButtonListener(ClickButtonListener listener) {
        mButtonListener = listener;
    }

    public void setClickItemListener(ClickMenuListener listener) {
        mMenuListener = listener;
    }

    public void setIsOpen(boolean isOpen) {
        mIsOpen = isOpen;
    }

    /**
     * Items fly out of the main button to their places on the arc.
     */
    public void startOpenAnim() {
        for (ImageView item : mItems) {
            item.setVisibility(VISIBLE);
            // The item starts on the button by a translation equal to the distance between the two
            // centres. Animating the translation to 0 then brings it out to its arc spot. This
            // relies on the item having been laid out, since its position comes from getLeft and
            // the other bounds.
            item.setTranslationX(buttonCenterX() - centerX(item));
            item.setTranslationY(buttonCenterY() - centerY(item));
            item.setAlpha(0f);
            item.animate().translationX(0).translationY(0).alpha(1f).setDuration(ANIM_DURATION).start();
        }
        mButton.animate().rotation(45).setDuration(ANIM_DURATION).start();
    }

    /**
     * Items go back into the main button and are hidden.
     */
    public void startCloseAnim() {
        for (final ImageView item : mItems) {
            // Items that are already hidden are left alone.
            if (item.getVisibility() != VISIBLE) {
                continue;
            }
            item.animate().translationX(buttonCenterX() - centerX(item))
                    .translationY(buttonCenterY() - centerY(item)).alpha(0f).setDuration(ANIM_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // unless the menu was opened again meanwhile
                            if (!mIsOpen) {
                                item.setVisibility(GONE);
                            }
                        }
                    }).start();
        }
        mButton.animate().rotation(0).setDuration(ANIM_DURATION).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mButton.measure(MeasureSpec.makeMeasureSpec(mButtonSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mButtonSize, MeasureSpec.EXACTLY));
        for (ImageView item : mItems) {
            item.measure(MeasureSpec.makeMeasureSpec(mItemSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mItemSize, MeasureSpec.EXACTLY));
        }
        // The width spans the arc between the outer item centres (2R) plus half an item at each
        // end. The height is R up to the top item's centre plus half an item plus the button. At
        // density 1 that is 248 by 180 px.
        int width = 2 * mRadius + mItemSize;
        int height = mRadius + mItemSize / 2 + mButtonSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        // Bounds are made relative to this view, so b - t is its own height and the button sits at
        // the bottom.
        int buttonTop = b - t - mButtonSize;
        mButton.layout(cx - mButtonSize / 2, buttonTop, cx + mButtonSize / 2, b - t);
        // The arc is centred on the button's centre.
        int cy = buttonTop + mButtonSize / 2;
        int count = mItems.size();
        for (int i = 0; i < count; i++) {
            // evenly spread over the upper half circle, from left to right
            double angle = Math.PI * (count - i) / (count + 1);
            // For example, 3 items get angles 3π/4, π/2 and π/4: upper left, straight up and upper
            // right. Because of the count + 1 divisor, no item lies on the horizontal line.
            int x = cx + (int) (mRadius * Math.cos(angle));
            // The sine is subtracted because screen y grows downward, which puts the items above
            // the button.
            int y = cy - (int) (mRadius * Math.sin(angle));
            mItems.get(i).layout(x - mItemSize / 2, y - mItemSize / 2, x + mItemSize / 2, y + mItemSize / 2);
        }
    }

    private float buttonCenterX() {
        return (mButton.getLeft() + mButton.getRight()) / 2f;
    }

    private float buttonCenterY() {
        return (mButton.getTop() + mButton.getBottom()) / 2f;
    }

    private static float centerX(View v) {
        return (v.getLeft() + v.getRight()) / 2f;
    }

    private static float centerY(View v) {
        return (v.getTop() + v.getBottom()) / 2f;
    }
}
