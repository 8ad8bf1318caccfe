package net.pelronix.unified.adapter;

import android.content.Context;

import java.util.List;

import net.pelronix.unified.model.PoiInfo;

/**
 * Rows of the keyword search results: the same rows as MyAdapter, nothing checked.
 */
public class SearchResultAdapter extends MyAdapter {

    public SearchResultAdapter(Context context, List<PoiInfo> list) {
        super(context, list, null, -1);
    }
}
