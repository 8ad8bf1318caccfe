/*
 * Base RecyclerView adapter. It keeps the rows in mDatas and binds each row by calling the
 * subclass's convert with the item and its position. Row clicks are forwarded to an optional
 * listener. Each mutator changes the list and then calls notifyDataSetChanged, so every visible
 * row rebinds instead of animating single changes. getDatas and getAllData return the live list,
 * so edits made through them are not notified.
 */
package net.qiujuer.italker.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows' data and reports row clicks; CommonAdapter adds the row layout.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until data is added.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Every row reports its clicks; the listener may be set after the rows exist.
     */
    protected void setListener(final ViewHolder viewHolder) {
        // Installed once per holder when it is created; the listener field is read at click time,
        // not captured here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is the holder's position at click time, so it stays
                    // correct after earlier rows are removed; it is RecyclerView.NO_POSITION (-1)
                    // while an update is pending.
                    mOnItemClickListener.onItemClick(v, viewHolder, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position must be within 0..size-1; it comes from RecyclerView, which stays in range
        // as long as every list change goes through the notifying methods.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Both getters return the same list object, not a copy.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public List<T> getAllData() {
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Removal is by index, and an index outside 0..size-1 throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
