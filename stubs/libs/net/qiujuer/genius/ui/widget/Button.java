package net.qiujuer.genius.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Genius-Android's Button, written from the app's calls (a view field, from a
 * layout): the framework Button.
 */
public class Button extends android.widget.Button {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
