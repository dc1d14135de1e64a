/*
 * Paints a CircularProgressDrawable over the whole view. onSizeChanged fits the drawable to the
 * view, and draw paints it only while it runs. The drawable's redraw requests reach this view
 * through setCallback and verifyDrawable, so a running arc keeps animating.
 */
package com.galravia.houseproperty.potato.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.image.CircularProgressDrawable;

/**
 * 下拉刷新的加载圈（PullDownView 的 head_progress_bar）。Unlike CircularProgressView it turns
 * only between startLoading() and loadingComplete(boolean).
 */
public class ProgressView extends View {

	private CircularProgressDrawable progressDrawable;

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The stroke is 4 dp, e.g. 8 px at density 2, in the circle_loading colour.
		progressDrawable = new CircularProgressDrawable(getResources().getColor(R.color.circle_loading),
				4 * getResources().getDisplayMetrics().density);
		// Without this callback the drawable's own invalidate calls would not reach this view, and
		// a running arc would not repaint.
		progressDrawable.setCallback(this);
	}

	public void startLoading() {
		progressDrawable.start();
		invalidate();
	}

	/**
	 * Stops the turning arc; the result flag does not change how the view looks.
	 */
	public void loadingComplete(boolean success) {
		progressDrawable.stop();
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// A stopped drawable is not painted, so after loadingComplete only the view's background
		// shows.
		if (progressDrawable.isRunning()) {
			progressDrawable.draw(canvas);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		progressDrawable.setBounds(0, 0, w, h);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped here so the drawable does not keep running after the view leaves the window.
		progressDrawable.stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Accepting the drawable lets its invalidateDrawable calls redraw this view; other
		// drawables are left to View.
		return who == progressDrawable || super.verifyDrawable(who);
	}
}
