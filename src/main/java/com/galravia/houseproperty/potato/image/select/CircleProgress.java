/*
 * Custom view that draws a ring centred in the padded area: first a full light grey circle, then
 * an arc in the link colour. The arc's sweep is subProgress divided by maxProgress, times 360
 * degrees. Both setters clamp their input and call invalidate, so each change triggers a redraw.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galravia.houseproperty.potato.R;

/**
 * 上传进度圆环：a grey ring with an arc from the top, clockwise, for subProgress / maxProgress.
 */
public class CircleProgress extends View {

	private int maxProgress = 100;
	private int subProgress = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ringRect = new RectF();

	public CircleProgress(Context context) {
		this(context, null);
	}

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	/**
	 * A maximum below 1 is taken as 1.
	 */
	public void setMaxProgress(int maxProgress) {
		// Keeping the maximum at 1 or more prevents a division by zero in onDraw.
		this.maxProgress = Math.max(1, maxProgress);
		invalidate();
	}

	public void setSubProgress(int subProgress) {
		// Clamped to the range 0 to maxProgress. With a maximum of 100, 150 becomes 100 (a full
		// circle) and -5 becomes 0.
		this.subProgress = Math.max(0, Math.min(subProgress, maxProgress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is 6 dp in pixels, for example 18 px at density 3.
		float strokeWidth = 6 * getResources().getDisplayMetrics().density;
		// Using the smaller padded side keeps the ring circular, and left and top centre it along
		// the longer side.
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
		// Insetting by half the stroke keeps the stroke inside the square. For example, size 300
		// and stroke 18 give an oval from 9 to 291.
		ringRect.set(left + strokeWidth / 2, top + strokeWidth / 2, left + size - strokeWidth / 2,
				top + size - strokeWidth / 2);
		paint.setStrokeWidth(strokeWidth);

		paint.setColor(Color.LTGRAY);
		canvas.drawArc(ringRect, 0, 360, false, paint);
		paint.setColor(getResources().getColor(R.color.text_link_color));
		// -90 starts the arc at the top. 360f times 25 over 100 sweeps 90 degrees, a quarter turn
		// clockwise, and the float math avoids integer truncation.
		canvas.drawArc(ringRect, -90, 360f * subProgress / maxProgress, false, paint);
	}
}
