/*
 * Builds its children in code: a centre-cropped image filling the cell, and a white-ringed blue
 * dot at the top right that shows only while checked. The cell listens to its own clicks, and taps
 * do nothing until setPhotoSelection has supplied a photo. A tap changes the check state and the
 * controller's selection together. A setChecked call made elsewhere changes only the dot.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotupImageView;

/**
 * 选择照片的格子：a square picture with a check mark in the corner. A tap on an enabled cell
 * toggles it and adds the photo to, or removes it from, the PhotoSelectController; a disabled
 * cell (a photo that can't be chosen again) is dimmed and ignores taps.
 */
public class PhotoItemLayout extends CheckableFrameLayout implements View.OnClickListener {

	private PhotupImageView imageView;
	private View checkView;
	private PhotoUpload photoSelection;
	private boolean mEnable = true;

	public PhotoItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new PhotupImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// size is 24 dp in pixels. The dot's ring is an eighth of it and its margins a quarter:
		// 72, 9 and 18 px at density 3.
		int size = (int) (24 * getResources().getDisplayMetrics().density);
		checkView = new View(context);
		checkView.setVisibility(View.INVISIBLE);
		GradientDrawable mark = new GradientDrawable();
		mark.setShape(GradientDrawable.OVAL);
		mark.setColor(Color.rgb(0x1E, 0x88, 0xE5));
		mark.setStroke(size / 8, Color.WHITE);
		checkView.setBackgroundDrawable(mark);
		LayoutParams markParams = new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
		markParams.setMargins(size / 4, size / 4, size / 4, size / 4);
		addView(checkView, markParams);

		setOnClickListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 正方形格子，高度与宽度相同
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	public PhotupImageView getImageView() {
		return imageView;
	}

	public void setPhotoSelection(PhotoUpload photo) {
		this.photoSelection = photo;
	}

	public void setMEnable(boolean enable) {
		this.mEnable = enable;
		// A disabled cell is drawn at 40 percent opacity; enabling it restores full opacity.
		setAlpha(enable ? 1f : 0.4f);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// INVISIBLE rather than GONE keeps the dot's space in the layout.
		checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The tap is dropped before the check state flips, so an inactive cell never shows a
		// check.
		if (!mEnable || photoSelection == null) {
			return;
		}
		setChecked(!isChecked());
		// The controller comes from the application object, so every cell shares one selection.
		PhotoSelectController controller = PhotoSelectController.getFromContext(getContext());
		// The state after the toggle decides whether the photo is added or removed.
		if (isChecked()) {
			controller.addSelection(photoSelection);
		} else {
			controller.removeSelection(photoSelection);
		}
	}
}
