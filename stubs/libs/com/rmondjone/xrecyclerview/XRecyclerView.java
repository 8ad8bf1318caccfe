package com.rmondjone.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XRecyclerView (shipped inside LockTableView), written from the app's calls: a
 * RecyclerView. It has no pull-to-refresh header, so refreshComplete has nothing to hide.
 */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }

    public void refreshComplete() {
    }
}
