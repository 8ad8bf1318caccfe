/*
 * Avatar ImageView. setup loads a URL through the caller's Glide RequestManager, crops it to a
 * circle, and shows the default portrait while loading and when the load fails.
 */
package net.qiujuer.italker.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;

import net.pelronix.unified.R;

/**
 * 头像：圆形裁剪显示网络图片，没有图片时显示默认头像
 */
public class PortraitView extends AppCompatImageView {

    public PortraitView(Context context) {
        super(context);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(RequestManager manager, String url) {
        // The caller's RequestManager ties the load to that caller's lifecycle; dontAnimate turns
        // off Glide's fade when the image replaces the placeholder.
        manager.load(url)
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .circleCrop()
                .dontAnimate()
                .into(this);
    }
}
