package com.galravia.houseproperty.potato.ui.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.galravia.houseproperty.potato.R;

/**
 * 开关按钮：a rounded track with a round thumb, thumb on the right and track coloured when
 * checked. A click toggles it (CompoundButton's performClick), and setChecked or a click tell the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF trackRect = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setFocusable(true);
		setButtonDrawable(null);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// Nothing else redraws the thumb and track, which onDraw paints from isChecked().
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float right = getWidth() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		float radius = (bottom - top) / 2f;
		trackRect.set(left, top, right, bottom);

		paint.setColor(isChecked() ? getResources().getColor(R.color.text_link_color) : Color.LTGRAY);
		canvas.drawRoundRect(trackRect, radius, radius, paint);

		float inset = radius * 0.15f;
		float thumbX = isChecked() ? right - radius : left + radius;
		paint.setColor(Color.WHITE);
		canvas.drawCircle(thumbX, top + radius, radius - inset, paint);
	}
}
