/*
 * Vertical index strip. The tags list is split into equal-height slots. onDraw centres each tag in
 * its slot and colours the chosen one. dispatchTouchEvent maps the finger's Y to a slot. Entering
 * a new slot updates the choice, calls the listener and shows the tag in the dialog text. Lifting
 * the finger clears the choice and hides the dialog.
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引栏：extra tags first (e.g. "热门"), then A to Z and "#". Touching or sliding over a
 * tag reports it to the listener and shows it in the dialog text view until the finger lifts.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private List<String> tags = new ArrayList<String>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
	/**
	 * The count of extra tags is also the next insertion index, which keeps the extras in the
	 * order they were added and always ahead of "A".
	 */
	private int extraTagCount = 0;
	/**
	 * The highlighted slot index, or -1 when no finger is down.
	 */
	private int choose = -1;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView dialogText;
	private OnTouchingLetterChangedListener listener;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Extra tags go above the letters, in the order they are added.
	 */
	public void addExtraTag(String tag) {
		tags.add(extraTagCount++, tag);
		invalidate();
	}

	public void setTextView(TextView dialogText) {
		this.dialogText = dialogText;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		float singleHeight = (float) getHeight() / tags.size();
		// The text takes 70% of a slot's height but never more than 12sp, so a tall bar does not
		// get oversized letters.
		paint.setTextSize(Math.min(singleHeight * 0.7f, 12 * getResources().getDisplayMetrics().scaledDensity));
		for (int i = 0; i < tags.size(); i++) {
			paint.setColor(i == choose ? getResources().getColor(R.color.text_link_color) : Color.DKGRAY);
			String tag = tags.get(i);
			float x = (width - paint.measureText(tag)) / 2f;
			// ascent is negative, so subtracting half of ascent plus descent puts the baseline
			// where the glyphs sit centred in the slot.
			float y = singleHeight * i + singleHeight / 2f - (paint.ascent() + paint.descent()) / 2f;
			canvas.drawText(tag, x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Example: with height 540 and 27 tags each slot is 20 pixels, so y = 45 gives index 2,
		// which is "C" when there are no extra tags.
		int index = (int) (event.getY() / getHeight() * tags.size());
		// Up and cancel end the selection whatever the position, so the dialog never stays visible
		// after the finger leaves.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (dialogText != null) {
				dialogText.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		// The listener fires once per slot entered, not on every move, and positions outside the
		// bar are ignored.
		if (index != choose && index >= 0 && index < tags.size()) {
			choose = index;
			String tag = tags.get(index);
			if (listener != null) {
				listener.onTouchingLetterChanged(tag);
			}
			if (dialogText != null) {
				dialogText.setText(tag);
				dialogText.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		// Consuming every event, including the down, keeps the move and up events coming to this
		// view.
		return true;
	}
}
