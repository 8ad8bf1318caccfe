/*
 * Connects two views of a ScanActivity to its click handlers, and releases them again. The
 * constructor finds the back button and the photo layout and attaches debouncing listeners that
 * call onBackClick and onPhotoClick. It keeps both views so unbind can detach those listeners
 * later.
 */
package net.pelronix.unified.activity.zxing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View imBackView;
    private View layPhotoView;

    /**
     * The lookups run against the window's decor view, so the activity's layout must already be
     * set, or the required views are not found.
     */
    public ScanActivity_ViewBinding(ScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onBackClick'");
        imBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_photo, "method 'onPhotoClick'");
        layPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail here rather than dereference the view
        // fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imBackView.setOnClickListener(null);
        imBackView = null;
        layPhotoView.setOnClickListener(null);
        layPhotoView = null;
    }
}
