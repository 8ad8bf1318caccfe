package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView, written from the app's calls: gets the inflated custom layout
 * once, to bind its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
