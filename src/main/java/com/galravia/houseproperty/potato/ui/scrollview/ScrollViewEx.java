/*
 * Scroll view that reports its scroll position after every scroll change. It first tells a
 * BorderListener whether the content's bottom edge is reached, the scroll offset is zero, or it is
 * in between, and then passes the raw positions to a ScrollChangedListener. The bottom test uses
 * the first child, which is captured when a border listener is set. Bottom is checked before top,
 * so content no taller than the view reports onBottom even at offset zero.
 */
package com.galravia.houseproperty.potato.ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.lidroid.xutils.util.LogUtils;

/**
 * 带有滚动监听的ScrollView
 * 
 */
public class ScrollViewEx extends ScrollView {

	/**
	 * 是否允许滚动
	 */
	private boolean scrollable = true;

	/**
	 * 滚动内容视图
	 */
	private View contentView;

	/**
	 * 边界侦听器
	 */
	public BorderListener borderListener;
	/**
	 * 滑动侦听器
	 */
	public ScrollChangedListener scrollChangedListener;

	public ScrollViewEx(Context context) {
		super(context);
	}

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 是否可以滚动
	 * 
	 * @return
	 */
	public boolean isScrollable() {
		return scrollable;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		int heightVisible = this.getHeight();
		// Bottom means the measured content height is at most the scroll offset plus the visible
		// height. For example, content 1200, view 800 and scrollY 400 give 1200 <= 1200, so
		// onBottom fires. While contentView is null only top and scrolling are reported.
		if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + heightVisible) {
			// 滚动到底部
			if (borderListener != null) {
				LogUtils.i("scroll view on bottom");
				borderListener.onBottom();
			}
		} else if (getScrollY() == 0) {
			// 滚动到顶部
			if (borderListener != null) {
				LogUtils.i("scroll view on top");
				borderListener.onTop();
			}
		} else {
			// 滚动中间
			if (borderListener != null) {
				borderListener.onScrolling();
			}
		}
		// Runs on every change, whatever border state was reported, and always after the border
		// listener.
		if (scrollChangedListener != null) {
			scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	/**
	 * 设置是否允许滚动（目前不做任何处理）
	 * 
	 * @param scrollable
	 *            是否允许滚动
	 */
	public void setScrollingEnabled(boolean scrollable) {
	}

	/**
	 * 设置边界侦听器
	 * 
	 * @param borderListener
	 *            传入一个边界侦听器对象
	 */
	public void setOnBorderListener(BorderListener borderListener) {
		this.borderListener = borderListener;
		// Only a non-null listener captures a child, and only while none is held yet. If no child
		// is attached at that time, getChildAt(0) yields null and the bottom test stays off until
		// a later call finds one.
		if (borderListener != null && contentView == null)
			contentView = getChildAt(0);
	}

	/**
	 * 设置滚动侦听器
	 * 
	 * @param scrollChangedListener
	 *            传入一个滚动侦听器对象
	 */
	public void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
		this.scrollChangedListener = scrollChangedListener;
	}

	/**
	 * 边界滚动侦听器
	 */
	public interface BorderListener {
		/**
		 * 到达顶部时触发
		 */
		public void onTop();

		/**
		 * 到达底部时触发
		 */
		public void onBottom();

		/**
		 * 滚动中触发
		 */
		public void onScrolling();
	}

	/**
	 * 滚动侦听器
	 */
	public interface ScrollChangedListener {
		public void onScrollChanged(int x, int y, int oldx, int oldy);
	}

}
