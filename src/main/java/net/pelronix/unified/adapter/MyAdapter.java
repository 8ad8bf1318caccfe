package net.pelronix.unified.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.model.PoiInfo;

/**
 * Rows of places (name, address, check mark) over the caller's own list, so the caller reads a
 * tapped row from that list by position. The check mark shows on the row at selectIndex; the
 * caller moves it by showing the tapped row's checked_iv and passing its position to
 * setSelectIndex. A cleared list shows no mark.
 */
public class MyAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PoiInfo> mList;
    private int mSelectIndex;

    public MyAdapter(Context context, List<PoiInfo> list, ImageView currentSelectItem, int selectIndex) {
        mContext = context;
        mList = list;
        mSelectIndex = selectIndex;
    }

    public void clearData() {
        mList.clear();
        mSelectIndex = -1;
    }

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    public void addData(PoiInfo info) {
        mList.add(info);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false);
        }
        PoiInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.txt_address)).setText(info.address);
        convertView.findViewById(R.id.checked_iv)
                .setVisibility(position == mSelectIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
