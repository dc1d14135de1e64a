package com.galravia.houseproperty.potato.ui.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

/**
 * ViewPager that can hand out the page view it holds for a position, e.g. for a PagerAdapter's
 * destroyItem (the page is still a child then) or for moving parts of the current page.
 */
public class ViewPagerEx extends ViewPager {

	private static Field positionField;

	public ViewPagerEx(Context context) {
		super(context);
	}

	public ViewPagerEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns the child page whose position is the given one, or null when that page is not
	 * among the children. ViewPager keeps each page's position in its LayoutParams, a field the
	 * support library does not expose, so it is read by reflection.
	 */
	public View findViewFromObject(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			if (!lp.isDecor && pagePosition(lp) == position) {
				return child;
			}
		}
		return null;
	}

	private static int pagePosition(LayoutParams lp) {
		try {
			if (positionField == null) {
				Field field = LayoutParams.class.getDeclaredField("position");
				field.setAccessible(true);
				positionField = field;
			}
			return positionField.getInt(lp);
		} catch (Exception e) {
			return -1;
		}
	}
}
