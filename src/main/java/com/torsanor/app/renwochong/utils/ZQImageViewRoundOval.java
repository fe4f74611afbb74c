/*
 * Draws its image through an oval clip fitted to the view's bounds inside the padding, so the
 * corners outside the oval stay unpainted. A square view with equal padding gives a circle.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView cut to the oval of its bounds (a circle when square), as for a head portrait.
 */
public class ZQImageViewRoundOval extends AppCompatImageView {

    private final Path clipPath = new Path();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw because the size or padding may have changed since the
        // last one. save and restoreToCount keep the clip from affecting anything drawn after the
        // image.
        clipPath.reset();
        clipPath.addOval(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
