/*
 * Static helpers shared by the list base classes, each of which does nothing when a view is null.
 * setEmpty fills in the empty-state image, text and button. watchEmpty keeps that view's
 * visibility in step with the adapter's row count. finish and loadComplete end the refresh and
 * load-more animations once a request is over. watchEmpty only takes effect if the adapter is set
 * before it is called.
 */
package net.pelronix.unified.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.pelronix.unified.R;

/**
 * The list parts PresenteActivity and PresenterFragment share (layout/lay_list); every view may
 * be missing.
 */
class ListParts {

    static void setEmpty(View layEmpty, int imgRes, String text, TextView submit, String buttonText) {
        if (layEmpty == null) {
            return;
        }
        ImageView img = layEmpty.findViewById(R.id.im_empty);
        TextView txt = layEmpty.findViewById(R.id.txt_empty);
        if (img != null) {
            img.setImageResource(imgRes);
        }
        if (txt != null) {
            txt.setText(text);
        }
        if (submit != null) {
            submit.setText(buttonText);
            // A null or empty buttonText hides the button, while "Retry" would show it with that
            // text.
            submit.setVisibility(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * From now on the empty view shows exactly while the list's adapter has no rows.
     */
    static void watchEmpty(RecyclerView recyclerView, final View layEmpty) {
        // With no adapter yet, nothing is watched, and an adapter set later is not watched either.
        if (recyclerView == null || layEmpty == null || recyclerView.getAdapter() == null) {
            return;
        }
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Each call registers a new observer, so a second call adds a second observer doing the
        // same work.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Does not run at registration: the visibility stays as it was until the adapter
                // sends its first change notification.
                layEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // The default range callbacks do nothing, so inserts and removes, the changes that
                // alter the count, are routed here to recheck it.
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    static void finish(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * An empty page means there is nothing more to load until the next refresh.
     */
    static void loadComplete(SmartRefreshLayout refreshLayout, int count) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (count == 0) {
            // Marks the list as having no more data, which keeps load-more from asking for further
            // pages.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            // A page with rows, for example a refresh returning 10, clears the no-more flag set by
            // an earlier empty page, so load-more works again.
            refreshLayout.setNoMoreData(false);
        }
    }
}
