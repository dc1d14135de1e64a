package com.galravia.houseproperty.potato.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galravia.houseproperty.potato.R;

/**
 * 分页圆点：one point per page in a horizontal row; the selected point gets the selected dot and
 * is scrolled into view when the row is wider than the view.
 */
public class PointScrollView extends HorizontalScrollView {

	private LinearLayout pointLayout;

	public PointScrollView(Context context) {
		this(context, null);
	}

	public PointScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		pointLayout = new LinearLayout(context);
		pointLayout.setOrientation(LinearLayout.HORIZONTAL);
		pointLayout.setGravity(Gravity.CENTER);
		addView(pointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void addPoint() {
		View point = LayoutInflater.from(getContext()).inflate(R.layout.il_point_item, pointLayout, false);
		pointLayout.addView(point);
	}

	/**
	 * Only the point at index is selected; an index outside the row leaves none selected.
	 */
	public void setSelectItem(int index) {
		for (int i = 0; i < pointLayout.getChildCount(); i++) {
			ImageView point = (ImageView) pointLayout.getChildAt(i);
			point.setSelected(i == index);
			point.setImageResource(i == index ? R.drawable.seleted_dot : R.drawable.normal_dot);
		}
		if (index >= 0 && index < pointLayout.getChildCount()) {
			final View point = pointLayout.getChildAt(index);
			post(new Runnable() {
				@Override
				public void run() {
					smoothScrollTo(Math.max(0, point.getLeft() - (getWidth() - point.getWidth()) / 2), 0);
				}
			});
		}
	}

	/**
	 * Removes the points; the row itself stays.
	 */
	@Override
	public void removeAllViews() {
		if (pointLayout == null) {
			super.removeAllViews();
			return;
		}
		pointLayout.removeAllViews();
	}
}
