package com.galravia.houseproperty.potato.ui.tabpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

/**
 * 底部导航标签：one TabView per page of the ViewPager, sharing the width equally, with the page
 * title, the icon from the adapter when it is an IconProvider, and a message count badge. A tap
 * moves the pager to that page; the selected tab is in its selected state. Page events of the
 * pager are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	/**
	 * 单个标签：图标、标题和未读数角标（il_home_navication_tab）。
	 */
	public static class TabView extends FrameLayout {
		private int index;
		private ImageView iconView;
		private TextView titleView;
		private TextView countView;

		public TabView(Context context) {
			super(context);
			inflate(context, R.layout.il_home_navication_tab, this);
			iconView = (ImageView) findViewById(R.id.iv_home_nav);
			titleView = (TextView) findViewById(R.id.tv_home_nav);
			countView = (TextView) findViewById(R.id.tv_message_count);
			setMessageCount(0);
		}

		public int getIndex() {
			return index;
		}

		/**
		 * A count above 0 is shown on the badge (99+ above 99); 0 or less hides it.
		 */
		public void setMessageCount(int count) {
			if (count > 0) {
				countView.setText(count > 99 ? "99+" : String.valueOf(count));
				countView.setVisibility(View.VISIBLE);
			} else {
				countView.setVisibility(View.GONE);
			}
		}
	}

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private int selectedIndex;

	private final OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			TabView tabView = (TabView) view;
			viewPager.setCurrentItem(tabView.getIndex(), false);
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager view) {
		setViewPager(view, false);
	}

	/**
	 * With rebuild true the tabs are made again even for the same pager, e.g. after the pager got
	 * another adapter.
	 */
	public void setViewPager(ViewPager view, boolean rebuild) {
		if (viewPager == view && !rebuild) {
			return;
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * Returns the tab at index, a TabView.
	 */
	public View getItem(int index) {
		return getChildAt(index);
	}

	private void notifyDataSetChanged() {
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		IconProvider iconProvider = adapter instanceof IconProvider ? (IconProvider) adapter : null;
		for (int i = 0; i < adapter.getCount(); i++) {
			TabView tabView = new TabView(getContext());
			tabView.index = i;
			CharSequence title = adapter.getPageTitle(i);
			tabView.titleView.setText(title == null ? "" : title);
			if (iconProvider != null) {
				tabView.iconView.setImageResource(iconProvider.getIconResId(i));
			} else {
				tabView.iconView.setVisibility(View.GONE);
			}
			tabView.setOnClickListener(tabClickListener);
			addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setCurrentItem(viewPager.getCurrentItem());
	}

	private void setCurrentItem(int index) {
		selectedIndex = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == selectedIndex);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}
}
