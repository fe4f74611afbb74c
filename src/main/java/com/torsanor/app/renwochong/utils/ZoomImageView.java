/*
 * Displays its drawable through an image matrix built from two parts: baseMatrix fits the whole
 * drawable into the view, and zoomMatrix holds the user's pinch scale, drag offset and double-tap
 * zoom. apply multiplies the two into drawMatrix and clamps the result so the image stays centred
 * or covers the view's edges. It writes that correction back into zoomMatrix so the next gesture
 * starts from the clamped position. scale tracks the zoom factor held in zoomMatrix and keeps
 * pinches between 1x and MAX_SCALE. A new drawable resets the zoom, and a size change refits the
 * base.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image to the view and lets the user zoom it with two fingers (1x to 4x),
 * drag it while zoomed, and switch between 1x and 2x with a double tap.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Current zoom relative to the fitted image. Dragging is allowed only while it is above 1.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor is clamped so that scale * factor stays within 1 to 4. At scale
                // 3, a factor of 1.5 becomes 4 / 3, giving exactly 4x; at scale 1, any shrinking
                // factor becomes 1.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                // Scaling about the focus point keeps the spot under the fingers in place.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image already fits, so drags are ignored but still consumed.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom above 1x, such as a pinch to 3x, resets to the
                // fitted image, and at 1x it zooms 2x around the tap point.
                if (scale > 1f) {
                    zoomMatrix.reset();
                    scale = 1f;
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                    scale = 2f;
                }
                apply();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called from the ImageView constructor, before the fields are set; onSizeChanged fits it.
            return;
        }
        // A new image drops the old zoom, because that zoom's position and scale were set for the
        // previous drawable.
        zoomMatrix.reset();
        scale = 1f;
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The base matrix fits the whole image into the view, centred. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Fitting waits until the view has a size and the drawable reports a positive intrinsic
        // size; onSizeChanged calls this again once the size is known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 1000x500 image in a 500x500 view is scaled by 0.5 to
        // 500x250 and moved down 125 px.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the zoomed image over the view, so it can't be dragged out of sight. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Maps the drawable's rectangle through the combined matrix to find where the image
            // lands in the view.
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            // On each axis, an image no larger than the view is centred; a larger one is shifted
            // just enough to close a gap at an edge. For example, in a view 500 wide, an image
            // mapped to left 50 and right 1050 gets dx = -50 + 0 and moves to the left edge.
            float dx = bounds.width() <= getWidth() ? getWidth() / 2f - bounds.centerX()
                    : Math.min(0, -bounds.left) + Math.max(0, getWidth() - bounds.right);
            float dy = bounds.height() <= getHeight() ? getHeight() / 2f - bounds.centerY()
                    : Math.min(0, -bounds.top) + Math.max(0, getHeight() - bounds.bottom);
            // The correction also goes into zoomMatrix, so the next gesture builds on the clamped
            // position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event. The gesture detector sees events only while no
        // pinch is in progress, so a pinch is not also taken as a drag. Returning true keeps the
        // rest of each gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
