/*
 * Popup made through its Builder, because the constructor is private. The Builder collects the
 * content view, width and height, and create passes them on. A width or height that was never set
 * stays 0.
 */
package net.qiujuer.italker.common.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of a given view and size that closes on a touch outside it.
 */
public class BasePopupWindow extends PopupWindow {

    private BasePopupWindow(View contentView, int width, int height) {
        // true makes the popup focusable, so it takes key events and back closes it.
        super(contentView, width, height, true);
        // With a transparent background, only the content view is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public static class Builder {
        private View contentView;
        /**
         * Pixel sizes, or ViewGroup.LayoutParams.MATCH_PARENT (-1) or WRAP_CONTENT (-2); left at
         * 0, the popup has no size.
         */
        private int width;
        private int height;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BasePopupWindow create() {
            return new BasePopupWindow(contentView, width, height);
        }
    }
}
