package com.galravia.houseproperty.potato.ui.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 限定行数的文本：text longer than getMaxLines() lines is cut at the end of the last allowed line
 * and ends with ellipsis + ellipsisMore; the listener is then told that the text was clipped.
 */
public class ClipTextView extends TextView {

	public interface ClipTextListener {
		void requireEllisis();
	}

	private String ellipsis = "...";
	private String ellipsisMore = "";
	private ClipTextListener clipTextListener;
	/** 调用者设置的完整文本 */
	private CharSequence fullText;
	private boolean clipping;
	private boolean clipped;

	public ClipTextView(Context context) {
		super(context);
	}

	public ClipTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setEllipsis(String ellipsis) {
		this.ellipsis = ellipsis;
	}

	public void setEllipsisMore(String ellipsisMore) {
		this.ellipsisMore = ellipsisMore;
	}

	/**
	 * Text clipped before the listener is set is reported at once.
	 */
	public void setClipTextViewListener(ClipTextListener listener) {
		this.clipTextListener = listener;
		if (clipped && listener != null) {
			listener.requireEllisis();
		}
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (!clipping) {
			// A new text from outside starts unclipped.
			fullText = text;
			clipped = false;
		}
		super.setText(text, type);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		clipIfNeeded();
	}

	private void clipIfNeeded() {
		Layout layout = getLayout();
		int maxLines = getMaxLines();
		if (clipped || fullText == null || layout == null || maxLines <= 0 || maxLines == Integer.MAX_VALUE
				|| layout.getLineCount() <= maxLines) {
			return;
		}
		String tail = (ellipsis == null ? "" : ellipsis) + (ellipsisMore == null ? "" : ellipsisMore);
		// 在最后一行末尾留出省略号的位置
		int end = layout.getLineEnd(maxLines - 1) - tail.length();
		while (end > 0 && Character.isWhitespace(fullText.charAt(end - 1))) {
			end--;
		}
		end = Math.max(0, Math.min(end, fullText.length()));

		clipped = true;
		clipping = true;
		setText(fullText.subSequence(0, end) + tail);
		clipping = false;
		if (clipTextListener != null) {
			clipTextListener.requireEllisis();
		}
	}
}
