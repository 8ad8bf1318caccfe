/*
 * Empty implementations of all three TextWatcher callbacks, so a subclass overrides only the one
 * it needs.
 */
package net.qiujuer.italker.common.widget.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher doing nothing; override only what is needed.
 */
public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Most callers override only this one, to react to the finished text.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
