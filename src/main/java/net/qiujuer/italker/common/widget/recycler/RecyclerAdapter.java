package net.qiujuer.italker.common.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter type BaseContract.RecyclerView names for list views of Data.
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
