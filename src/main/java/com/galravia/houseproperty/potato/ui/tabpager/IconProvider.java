package com.galravia.houseproperty.potato.ui.tabpager;

/**
 * A PagerAdapter that implements this gives TabPageIndicator an icon for each page.
 */
public interface IconProvider {
	int getIconResId(int index);
}
