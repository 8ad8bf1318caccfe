package net.pelronix.unified.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be zoomed with two fingers or a double tap (see PhotoViewAttacherZoom).
 * A single tap goes to the photo tap listener, or else to the click listener.
 */
public class PhotoViewZoom extends AppCompatImageView {
    private PhotoViewAttacherZoom mAttacher;

    public PhotoViewZoom(Context context) {
        this(context, null);
    }

    public PhotoViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacherZoom(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacherZoom.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // null while the super constructor sets the src attribute
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
