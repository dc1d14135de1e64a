/*
 * Adds nothing to ViewPagerEx; both constructors only pass their arguments on, so it behaves
 * exactly like ViewPagerEx.
 */
package com.galravia.houseproperty.potato.ui.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 房源详情与大图浏览的分页控件；findViewFromObject(int) comes from ViewPagerEx.
 */
public class CustomViewPager extends ViewPagerEx {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
