/*
 * Draws a progress drawable over the whole view, resizing it to the view on every size change and
 * starting it while the view is visible and stopping it otherwise.
 */
package com.galravia.houseproperty.potato.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galravia.houseproperty.potato.R;

/**
 * 小圆圈
 */
public class CircularProgressView extends View {

	private CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getResources().getColor(
	        R.color.circle_loading), 10F);

	public CircularProgressView(Context context) {
		this(context, null);
	}

	public CircularProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularProgressView(Context context, AttributeSet attrs,
	        int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Registering as the callback, together with verifyDrawable, lets the drawable's
		// invalidate requests redraw this view.
		progressDrawable.setCallback(this);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The drawable is drawn after the view's own content, so it sits on top.
		progressDrawable.draw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		progressDrawable.setBounds(0, 0, w, h);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (visibility == View.VISIBLE) {
			progressDrawable.start();
		} else {
			progressDrawable.stop();
		}
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Accepting the drawable here lets the framework route its redraws to this view.
		return who == progressDrawable || super.verifyDrawable(who);
	}
}
