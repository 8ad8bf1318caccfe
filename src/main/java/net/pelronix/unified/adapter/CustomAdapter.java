/*
 * Abstract adapter that declares ItemTouchStatus on top of CommonAdapter; the constructor only
 * forwards the context and layout id.
 */
package net.pelronix.unified.adapter;

import android.content.Context;

import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.utils.ItemTouchStatus;

/**
 * Custom Adapter
 * <p/>
 * 自定义的组合性质的adapter
 * 都需要继承
 */
public abstract class CustomAdapter<T> extends CommonAdapter<T>
        implements ItemTouchStatus {
    public CustomAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }
}
