/*
 * Spinner drawable. A ValueAnimator sweeps a start angle from 0 to 360 degrees at a linear rate
 * and repeats without end. Each update stores the angle in rotation and invalidates the drawable,
 * and draw paints the arc from that angle. onBoundsChange recomputes the square the arc sits in,
 * so draw only reads arcBounds. start and stop control the animator, and isRunning reports its
 * state.
 */
package com.galravia.houseproperty.potato.ui.image;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 旋转的圆弧：a 270 degree arc of the given colour and stroke width that turns once a second
 * while running. The arc sits inside the bounds, inset by half the stroke.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private final float borderWidth;
	private final ValueAnimator rotationAnimator;
	/**
	 * Start angle of the arc in degrees, from 0 up to 360, written only by the animator's update
	 * listener.
	 */
	private float rotation;

	public CircularProgressDrawable(int color, float borderWidth) {
		this.borderWidth = borderWidth;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		// Round caps give both ends of the open arc a rounded tip.
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(color);

		rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
		rotationAnimator.setInterpolator(new LinearInterpolator());
		rotationAnimator.setDuration(1000);
		// INFINITE keeps the animation repeating until stop cancels it.
		rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
		rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				rotation = (Float) animation.getAnimatedValue();
				invalidateSelf();
			}
		});
	}

	@Override
	public void draw(Canvas canvas) {
		// Canvas measures angles clockwise from the 3 o'clock position, and useCenter false
		// strokes only the curve without lines to the centre.
		canvas.drawArc(arcBounds, rotation, 270f, false, paint);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// 正方形居中，线宽一半留在边界内
		float size = Math.min(bounds.width(), bounds.height());
		float left = bounds.left + (bounds.width() - size) / 2f;
		float top = bounds.top + (bounds.height() - size) / 2f;
		arcBounds.set(left + borderWidth / 2f, top + borderWidth / 2f, left + size - borderWidth / 2f,
				top + size - borderWidth / 2f);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// The arc covers only part of its bounds, so the drawable reports itself as translucent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void start() {
		// Without this guard a second start would restart the rotation from 0 degrees.
		if (!rotationAnimator.isStarted()) {
			rotationAnimator.start();
		}
	}

	@Override
	public void stop() {
		// After cancel, rotation keeps its last value, so a redraw shows the arc frozen at that
		// angle.
		rotationAnimator.cancel();
	}

	@Override
	public boolean isRunning() {
		return rotationAnimator.isStarted();
	}
}
