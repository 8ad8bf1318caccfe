package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Genius-Android's ImageView, written from the app's calls (a view field, from a
 * layout, loaded by Glide): the framework ImageView.
 */
public class ImageView extends android.widget.ImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
