/*
 * A FrameLayout holding one vertical LinearLayout of five adapter views, rebuilt around
 * currentItem whenever the item or the adapter data changes. While dragging, the layout is
 * translated by scrollOffset. Each half-item of travel steps currentItem by one and takes back one
 * item height, so the items seem to roll under the finger. Listeners hear of changes only through
 * setCurrentItem.
 */
package com.galravia.houseproperty.potato.ui.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galravia.houseproperty.potato.ui.spinnerwheel.adapters.WheelAdapterBase;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 竖直滚轮：shows the current item in the middle with two items above and below. Dragging moves
 * the items and changes the current item each time one passes the middle; a tap on an item
 * above or below selects it. Every change is reported to the changing listeners.
 */
public class AbstractWheel extends FrameLayout {

	/** 当前项上下各显示的项数 */
	private static final int ITEMS_AROUND = 2;

	private WheelAdapterBase viewAdapter;
	private int currentItem = 0;
	private LinearLayout itemsLayout;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private float lastTouchY;
	private float downY;
	private float scrollOffset;
	/**
	 * Set once the finger moves more than a quarter item from the down point, after which a
	 * release no longer counts as a tap.
	 */
	private boolean dragged;

	/**
	 * Any data change on the adapter rebuilds the visible items around the current one.
	 */
	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildItems();
		}
	};

	public AbstractWheel(Context context) {
		this(context, null);
	}

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setViewAdapter(WheelAdapterBase adapter) {
		// Unregistering the old adapter stops its changes from rebuilding this wheel.
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		rebuildItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * The index is kept within the items; nothing is reported when it does not change.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// Example: with 10 items, 12 becomes 9 and -3 becomes 0.
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		rebuildItems();
		// Iterating over a copy lets a listener add listeners during the callback without a
		// ConcurrentModificationException.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, currentItem);
		}
	}

	/**
	 * Lays out current-2 to current+2; slots outside the items hold an invisible item so the
	 * current one stays in the middle.
	 */
	private void rebuildItems() {
		// The old children are handed back to the adapter in order as convert views. poll returns
		// null once they run out, and the adapter then has to create a view.
		LinkedList<View> recycled = new LinkedList<View>();
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			recycled.add(itemsLayout.getChildAt(i));
		}
		itemsLayout.removeAllViews();
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		// If the data has shrunk, the current item is lowered here without notifying the
		// listeners.
		currentItem = Math.min(currentItem, count - 1);
		for (int i = currentItem - ITEMS_AROUND; i <= currentItem + ITEMS_AROUND; i++) {
			boolean inRange = i >= 0 && i < count;
			// Out-of-range slots reuse item 0 as a placeholder. INVISIBLE rather than GONE keeps
			// their space, so the current item stays in the middle slot.
			View item = viewAdapter.getItem(inRange ? i : 0, recycled.poll(), itemsLayout);
			item.setVisibility(inRange ? View.VISIBLE : View.INVISIBLE);
			itemsLayout.addView(item);
		}
	}

	private int getItemHeight() {
		// This is 0 until the first child has been laid out, and the touch code then skips
		// stepping and tap selection.
		return itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getHeight() : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false when disabled or without an adapter lets the touch go to other views.
		if (!isEnabled() || viewAdapter == null) {
			return false;
		}
		int itemHeight = getItemHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = downY = event.getY();
			dragged = false;
			if (getParent() != null) {
				// This keeps a scrolling parent from taking over the gesture while the wheel is
				// dragged.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastTouchY;
			lastTouchY = event.getY();
			if (Math.abs(event.getY() - downY) > itemHeight / 4f) {
				dragged = true;
			}
			if (itemHeight > 0) {
				// 手指下移显示前面的项
				while (scrollOffset > itemHeight / 2f && currentItem > 0) {
					scrollOffset -= itemHeight;
					setCurrentItem(currentItem - 1);
				}
				while (scrollOffset < -itemHeight / 2f && currentItem < viewAdapter.getItemsCount() - 1) {
					scrollOffset += itemHeight;
					setCurrentItem(currentItem + 1);
				}
				// At either end of the list the offset is held to half an item, so the wheel
				// cannot be pulled past its first or last item.
				scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
			}
			itemsLayout.setTranslationY(scrollOffset);
			break;
		case MotionEvent.ACTION_UP:
			if (!dragged && itemHeight > 0) {
				// Example: with a height of 200, an item height of 40 and a tap at y = 180, (180 -
				// 100) / 40 rounds to 2, which selects the item two below the current one.
				setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
			}
			// fall through: snap back to the middle
		case MotionEvent.ACTION_CANCEL:
			// Clearing the offset and translation puts the current item back exactly in the
			// middle.
			scrollOffset = 0;
			itemsLayout.setTranslationY(0);
			break;
		}
		return true;
	}
}
