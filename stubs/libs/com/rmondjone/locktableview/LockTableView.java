/*
 * Chained setters fill in settings and return the same instance; show() then builds every row at
 * once, applying those settings cell by cell, and replaces whatever the container held before.
 */
package com.rmondjone.locktableview;

import android.content.Context;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for LockTableView, written from the app's calls: show() replaces the container's
 * content with a TableLayout of TextViews in a HorizontalScrollView, the first row styled as the
 * head. Sizes are in dp (text in sp), colours are colour resources. A tap on a row below the head
 * calls OnItemClickListenter with that row's position among them; horizontal scrolling is
 * reported to OnTableViewScrollChange. Nothing is locked in place and there is no pull to refresh,
 * so those settings and the loading listener are only kept.
 */
public class LockTableView {
    private final Context context;
    private final LinearLayout container;
    private final ArrayList<ArrayList<String>> data;
    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 60;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textViewSize = 12;
    private int cellPadding = 15;
    private int fristRowBackGroudColor;
    private int tableHeadTextColor;
    private int tableContentTextColor;
    private String nullableString = "";
    private OnTableViewListener tableViewListener;
    private OnItemClickListenter itemClickListenter;
    private OnLoadingListener loadingListener;

    public LockTableView(Context context, LinearLayout container, ArrayList<ArrayList<String>> data) {
        this.context = context;
        this.container = container;
        this.data = data;
    }

    public LockTableView setLockFristColumn(boolean lock) {
        this.lockFristColumn = lock;
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        this.lockFristRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int width) {
        this.maxColumnWidth = width;
        return this;
    }

    public LockTableView setMinColumnWidth(int width) {
        this.minColumnWidth = width;
        return this;
    }

    public LockTableView setColumnWidth(int column, int width) {
        columnWidths.put(column, width);
        return this;
    }

    public LockTableView setMinRowHeight(int height) {
        this.minRowHeight = height;
        return this;
    }

    public LockTableView setMaxRowHeight(int height) {
        this.maxRowHeight = height;
        return this;
    }

    public LockTableView setTextViewSize(int size) {
        this.textViewSize = size;
        return this;
    }

    public LockTableView setCellPadding(int padding) {
        this.cellPadding = padding;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        this.fristRowBackGroudColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        this.tableHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        this.tableContentTextColor = colorRes;
        return this;
    }

    /**
     * Shown in place of an empty or missing cell.
     */
    public LockTableView setNullableString(String text) {
        this.nullableString = text;
        return this;
    }

    public LockTableView setTableViewListener(OnTableViewListener listener) {
        this.tableViewListener = listener;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter listener) {
        this.itemClickListenter = listener;
        return this;
    }

    public LockTableView setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
        return this;
    }

    public void show() {
        TableLayout table = new TableLayout(context);
        for (int r = 0; r < data.size(); r++) {
            TableRow row = new TableRow(context);
            ArrayList<String> cells = data.get(r);
            for (int c = 0; c < cells.size(); c++) {
                row.addView(cell(cells.get(c), c, r == 0));
            }
            if (r == 0) {
                if (fristRowBackGroudColor != 0) {
                    row.setBackgroundColor(ContextCompat.getColor(context, fristRowBackGroudColor));
                }
            } else if (itemClickListenter != null) {
                final int position = r - 1;
                row.setOnClickListener(v -> itemClickListenter.onItemClick(v, position));
            }
            table.addView(row);
        }
        final HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.addView(table);
        if (tableViewListener != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                    tableViewListener.onTableViewScrollChange(scrollView.getScrollX(), scrollView.getScrollY()));
        }
        container.removeAllViews();
        container.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView cell(String text, int column, boolean head) {
        TextView cell = new TextView(context);
        cell.setText(text == null || text.isEmpty() ? nullableString : text);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        cell.setGravity(Gravity.CENTER);
        int padding = dp(cellPadding);
        cell.setPadding(padding, 0, padding, 0);
        if (columnWidths.indexOfKey(column) >= 0) {
            cell.setWidth(dp(columnWidths.get(column)));
        } else {
            cell.setMinWidth(dp(minColumnWidth));
            cell.setMaxWidth(dp(maxColumnWidth));
        }
        cell.setMinHeight(dp(minRowHeight));
        cell.setMaxHeight(dp(maxRowHeight));
        int color = head ? tableHeadTextColor : tableContentTextColor;
        if (color != 0) {
            cell.setTextColor(ContextCompat.getColor(context, color));
        }
        return cell;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    public interface OnLoadingListener {
        void onRefresh(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mList);

        void onLoadMore(XRecyclerView mXRecyclerView, ArrayList<ArrayList<String>> mList);
    }
}
