/*
 * Draws a bitmap picture as a filled circle. It paints a circle with a BitmapShader whose local
 * matrix scales and centres the bitmap in the padded area. Any other drawable falls back to
 * ImageView's own drawing.
 */
package com.galravia.houseproperty.potato.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：the picture is scaled to cover the view (centre crop) and drawn inside the largest
 * circle that fits. Drawables that are not bitmaps are drawn as a plain ImageView would.
 */
public class CircleImageView extends ImageView {

	/**
	 * The paint and matrix are reused on every draw, and only the shader is replaced. setScale
	 * resets the matrix before the translation is added.
	 */
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// Non-bitmap drawables, and bitmap drawables with no bitmap, keep the normal ImageView
		// rendering.
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// An empty content area or an empty bitmap draws nothing, and this also keeps the scale
		// division below from dividing by zero.
		if (width <= 0 || height <= 0 || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
			return;
		}

		// 居中裁剪：取较大的缩放比，使位图盖满整个区域
		float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
		// Example: a 100x100 content area and a 200x100 bitmap give scale = max(0.5, 1) = 1 and dx
		// = (100 - 200) / 2 = -50, so the middle 100 pixels show.
		float dx = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f;
		float dy = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f;
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(dx, dy);

		// CLAMP repeats the edge pixels, but the circle never reaches past the scaled bitmap
		// because the bitmap covers the whole area.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);

		// The radius is half the shorter side, so in a non-square view the circle touches only the
		// shorter pair of edges.
		canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, Math.min(width, height) / 2f,
				bitmapPaint);
	}
}
