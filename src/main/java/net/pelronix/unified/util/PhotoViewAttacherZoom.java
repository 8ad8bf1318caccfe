/*
 * Zooms and pans an ImageView with three matrices. The base matrix fits the drawable into the
 * view, and the zoom matrix holds the user's scale and shift. The draw matrix is base followed by
 * zoom plus a centring shift, and it is set as the view's image matrix. Touches feed a scale
 * detector and a gesture detector, and every change goes through apply. A new drawable or a new
 * view size goes through update, which refits the image and drops the zoom. getScale reads the
 * zoom matrix alone, so 1 means fitted and 3 means three times the fitted size.
 */
package net.pelronix.unified.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to scale (1x to 3x), double tap to switch between 1x and 2x,
 * drag to pan while zoomed. The image is fitted to the view and kept centred or edge to edge.
 */
public class PhotoViewAttacherZoom implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused on every getScale call.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public interface OnPhotoTapListener {
        /**
         * @param x the tap's position from the image's left, as a fraction of its width
         * @param y the tap's position from the image's top, as a fraction of its height
         */
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacherZoom(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        // The factor is clamped so the resulting scale stays within 1 to 3. For
                        // example, at scale 2.5 a raw factor of 1.5 becomes min(1.5, 1.2) = 1.2,
                        // giving 3.0. At scale 1 a factor of 0.8 becomes max(1, 0.8) = 1, so the
                        // image stays fitted.
                        float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging moves the image only while zoomed. The event is still consumed at 1x.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to fitted. At 1x the image zooms to 2x around the tap
                // point, and setScale replaces the whole zoom matrix, including any shift it held.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null) {
                    // The tap is given as a fraction of the shown image: with the image at left 0
                    // and 1000 px wide, a tap at x 250 gives 0.25. Without a listener or a
                    // drawable, the tap becomes a normal click.
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                } else {
                    mImageView.performClick();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Fits a new drawable (or the view's new size) and resets the zoom.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();
        // Nothing happens until there is a drawable and a laid-out size. Drawables without an
        // intrinsic size report -1 and are skipped too. onLayoutChange calls this again once the
        // size is known.
        if (d == null || width == 0 || height == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales evenly to fit inside the view and centres the result. For example, a
        // 2000x1000 image in a 1000x1000 view becomes 1000x500 at 0.5, 250 px from the top.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        mSuppMatrix.reset();
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getScale() > 1f && v.getParent() != null) {
            // while zoomed the drag pans the image instead of paging
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in size refits the image. A view that merely moves keeps its zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // The x scale stands for both axes, because every scale here is applied with equal x and y
        // factors.
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The result is the image's bounds on screen under the current draw matrix, so it is valid
        // only after apply has set that matrix.
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Draws base × zoom, shifted so that the image stays centred when smaller than the view and
     * covers it edge to edge when larger.
     */
    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        // Base comes first and zoom second, so the zoom's focus points and shifts are in view
        // coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = offset(rect.left, rect.right, mImageView.getWidth());
            float dy = offset(rect.top, rect.bottom, mImageView.getHeight());
            // The shift goes into the zoom matrix, so the next gesture starts from the corrected
            // spot, and into the draw matrix, so this frame shows it.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * Shift for one axis. An image narrower than the view is centred: start 100, end 700, size
     * 1000 gives 200 - 100 = 100, so the image ends up at 200..800. A wider image loses any gap at
     * its edges: start 50 gives -50, and start -600, end 400 gives 600, so the right edge meets
     * 1000.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
