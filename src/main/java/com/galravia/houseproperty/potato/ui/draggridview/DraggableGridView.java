package com.galravia.houseproperty.potato.ui.draggridview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的图片网格。Children are placed left to right in rows, wrapping at the right edge,
 * with the spacing given to setPadding(int) between and around them; a child as wide as the
 * parent (MATCH_PARENT) takes a row of its own. setAdapter appends the adapter's views as
 * children; after that the children are managed with addView and removeViewAt.
 * A tap reports the child to the item click listener with its index among the children that
 * follow those present before setAdapter. A long press starts edit mode (OnStartEditListener)
 * and drags the pressed child; dropping it on another child moves it there and reports both
 * child indices to OnRearrangeListener. Full-width children and the last child (the add tile)
 * stay in place. The content scrolls vertically; while dragging near the top or bottom edge the
 * update task, allowed between startUpdateTask and stopUpdateTask, keeps scrolling it.
 */
public class DraggableGridView extends ViewGroup {

	private static final int UPDATE_INTERVAL = 20;

	private int spacing = 0;
	private int headerCount = 0;
	private int[] childLeft = new int[0];
	private int[] childTop = new int[0];
	private int contentHeight;

	private AdapterView.OnItemClickListener onItemClickListener;
	private OnStartEditListener onStartEditListener;
	private OnRearrangeListener onRearrangeListener;

	private boolean editMode = false;
	private int pressedIndex = -1;
	private int draggedIndex = -1;
	private float downX, downY, lastX, lastY;
	private boolean moved = false;
	private boolean longPressed = false;
	private boolean updateEnabled = false;
	private final int touchSlop;

	private final Handler handler = new Handler();
	private final Runnable longPressTask = new Runnable() {
		@Override
		public void run() {
			if (pressedIndex >= 0 && isMovable(pressedIndex)) {
				longPressed = true;
				draggedIndex = pressedIndex;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (!editMode) {
					editMode = true;
					if (onStartEditListener != null) {
						onStartEditListener.startEdit();
					}
				}
				requestLayout();
				if (updateEnabled) {
					handler.postDelayed(updateTask, UPDATE_INTERVAL);
				}
			}
		}
	};
	private final Runnable updateTask = new Runnable() {
		@Override
		public void run() {
			// 只在拖动期间运行
			if (draggedIndex >= 0 && updateEnabled) {
				// 拖到上下边缘时自动滚动
				int edge = getHeight() / 6;
				if (lastY < edge) {
					scrollTo(0, clampScroll(getScrollY() - 20));
				} else if (lastY > getHeight() - edge) {
					scrollTo(0, clampScroll(getScrollY() + 20));
				}
				requestLayout();
				handler.postDelayed(this, UPDATE_INTERVAL);
			}
		}
	};

	public DraggableGridView(Context context) {
		this(context, null);
	}

	public DraggableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setChildrenDrawingOrderEnabled(true);
	}

	/**
	 * Spacing in pixels between the children and around them.
	 */
	public void setPadding(int spacing) {
		this.spacing = spacing;
		requestLayout();
	}

	public void setAdapter(ListAdapter adapter) {
		headerCount = getChildCount();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnStartEditListener(OnStartEditListener listener) {
		this.onStartEditListener = listener;
	}

	public void setOnRearrangeListener(OnRearrangeListener listener) {
		this.onRearrangeListener = listener;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void stopEditMode() {
		editMode = false;
		draggedIndex = -1;
		requestLayout();
	}

	/**
	 * Allows the edge scrolling task; it runs only while a child is dragged.
	 */
	public void startUpdateTask() {
		updateEnabled = true;
		handler.removeCallbacks(updateTask);
		if (draggedIndex >= 0) {
			handler.postDelayed(updateTask, UPDATE_INTERVAL);
		}
	}

	public void stopUpdateTask() {
		updateEnabled = false;
		handler.removeCallbacks(updateTask);
	}

	@Override
	public void removeAllViews() {
		headerCount = 0;
		super.removeAllViews();
	}

	private boolean isFullWidth(View child) {
		return child.getLayoutParams() != null && child.getLayoutParams().width == LayoutParams.MATCH_PARENT;
	}

	private boolean isMovable(int index) {
		return index >= 0 && index < getChildCount() - 1 && !isFullWidth(getChildAt(index));
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		childLeft = new int[count];
		childTop = new int[count];
		int x = spacing;
		int y = spacing;
		int rowHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (isFullWidth(child)) {
				child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - 2 * spacing), MeasureSpec.EXACTLY),
						getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			} else {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
			if (child.getVisibility() == GONE) {
				childLeft[i] = x;
				childTop[i] = y;
				continue;
			}
			// 放不下就换行；整行宽的子视图独占一行
			if (x > spacing && (isFullWidth(child) || x + child.getMeasuredWidth() + spacing > width)) {
				x = spacing;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
			childLeft[i] = x;
			childTop[i] = y;
			x += child.getMeasuredWidth() + spacing;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (isFullWidth(child)) {
				x = spacing;
				y += rowHeight + spacing;
				rowHeight = 0;
			}
		}
		contentHeight = y + rowHeight + spacing;
		setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount() && i < childLeft.length; i++) {
			View child = getChildAt(i);
			int left = childLeft[i];
			int top = childTop[i];
			if (i == draggedIndex) {
				// 被拖动的子视图跟随手指
				left = (int) lastX - child.getMeasuredWidth() / 2;
				top = (int) lastY + getScrollY() - child.getMeasuredHeight() / 2;
			}
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// The dragged child is drawn last, above the others.
		if (draggedIndex < 0 || draggedIndex >= childCount) {
			return i;
		}
		if (i == childCount - 1) {
			return draggedIndex;
		}
		return i >= draggedIndex ? i + 1 : i;
	}

	private int clampScroll(int scrollY) {
		return Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
	}

	/**
	 * Returns the index of the child under the point (view coordinates), or -1.
	 */
	private int indexAt(float x, float y) {
		float contentY = y + getScrollY();
		for (int i = 0; i < getChildCount() && i < childLeft.length; i++) {
			View child = getChildAt(i);
			if (i != draggedIndex && child.getVisibility() == VISIBLE && x >= childLeft[i]
					&& x < childLeft[i] + child.getMeasuredWidth() && contentY >= childTop[i]
					&& contentY < childTop[i] + child.getMeasuredHeight()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			onDown(event);
			return false;
		case MotionEvent.ACTION_MOVE:
			trackMove(event);
			return moved || draggedIndex >= 0;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(longPressTask);
			// A long press ends here when a child took the touch; its drop is handled like ours.
			if (draggedIndex >= 0) {
				drop();
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			onDown(event);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = lastY - event.getY();
			trackMove(event);
			if (draggedIndex >= 0) {
				requestLayout();
			} else if (moved) {
				scrollTo(0, clampScroll(getScrollY() + (int) dy));
			}
			return true;
		case MotionEvent.ACTION_UP:
			handler.removeCallbacks(longPressTask);
			if (draggedIndex >= 0) {
				drop();
			} else if (!moved && !longPressed && pressedIndex >= 0 && onItemClickListener != null) {
				int position = pressedIndex - headerCount;
				onItemClickListener.onItemClick(null, getChildAt(pressedIndex), position, position);
			}
			pressedIndex = -1;
			return true;
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(longPressTask);
			if (draggedIndex >= 0) {
				drop();
			}
			pressedIndex = -1;
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void onDown(MotionEvent event) {
		downX = lastX = event.getX();
		downY = lastY = event.getY();
		moved = false;
		longPressed = false;
		pressedIndex = indexAt(downX, downY);
		handler.removeCallbacks(longPressTask);
		if (pressedIndex >= 0) {
			handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
		}
	}

	private void trackMove(MotionEvent event) {
		lastX = event.getX();
		lastY = event.getY();
		if (!moved && (Math.abs(lastX - downX) > touchSlop || Math.abs(lastY - downY) > touchSlop)) {
			moved = true;
			if (draggedIndex < 0) {
				handler.removeCallbacks(longPressTask);
			}
		}
	}

	/**
	 * Moves the dragged child to the movable child under the finger and reports the move.
	 */
	private void drop() {
		int oldIndex = draggedIndex;
		int target = indexAt(lastX, lastY);
		draggedIndex = -1;
		if (target >= 0 && target != oldIndex && isMovable(target)) {
			View child = getChildAt(oldIndex);
			removeViewAt(oldIndex);
			addView(child, target);
			if (onRearrangeListener != null) {
				onRearrangeListener.onRearrange(oldIndex, target);
			}
		}
		requestLayout();
	}
}
