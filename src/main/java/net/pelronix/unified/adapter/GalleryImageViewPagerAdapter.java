/*
 * Supplies ViewPager pages from views and image urls that the caller pairs by index.
 * instantiateItem loads the url through Constant.imgUrl into the page's image with Glide, wires
 * the tap and delete listeners and adds the view to the container. destroyItem removes it again.
 * The page count comes from the views, so urls needs at least as many entries.
 */
package net.pelronix.unified.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.Constant;

/**
 * Pages of the image viewer: page i is views[i] (an item_show_larger) showing urls[i]. A tap on
 * the image and a tap on its delete button are reported to the listener.
 */
public class GalleryImageViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<View> mViews;
    private final List<String> mUrls;
    /**
     * May stay null, and taps then do nothing; it is read at click time, so it can be set after
     * the pages exist.
     */
    private OnViewPagerItemClick mListener;

    public interface OnViewPagerItemClick {
        void onClick();

        void onDeleteClick(int pos);
    }

    public GalleryImageViewPagerAdapter(Context context, List<View> views, List<String> urls) {
        mContext = context;
        mViews = views;
        mUrls = urls;
    }

    public void setOnViewPagerItemClick(OnViewPagerItemClick listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Counted from views: mUrls.get(position) throws IndexOutOfBoundsException for any
        // position that urls is too short to cover.
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is the page view itself, which is what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The same view object comes back whenever this page is rebuilt, so it must already be
        // detached; destroyItem takes care of that.
        View view = mViews.get(position);
        ImageView image = view.findViewById(R.id.act_show_larger_item_image);
        Glide.with(mContext).load(Constant.imgUrl(mUrls.get(position))).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        view.findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position that was fixed when this page was instantiated.
                    mListener.onDeleteClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
