/*
 * A grid adapter that always shows exactly one "add content" cell. Its image is sized to a square
 * whose side is the grid item width, computed once in the constructor from the detail margin, the
 * grid spacing and the column count in resources.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.AppUtils;

/**
 * 用户内容列表布展器
 * 
 */
public final class AddContentAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * The cell side in pixels, shared by the width and the height of the add image.
	 */
	private int itemWidth;

	public AddContentAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
		itemWidth = AppUtils.getGridItemWidth(activity, activity.getResources().getDimensionPixelOffset(
				R.dimen.document_detail_margin), activity.getResources().getDimensionPixelOffset(R.dimen.content_grid_spacing),
				activity.getResources().getInteger(R.integer.content_col_count));
	}

	@Override
	public final int getCount() {
		return 1;
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		// There is only position 0, so the id is always 0.
		return i;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		View contentView = view;
		if (contentView == null) {
			// Sizing happens only on first inflation; a recycled view already carries the square
			// size. The layout params are changed in place before the view is attached, so the new
			// size is used on its first layout pass.
			contentView = inflater.inflate(R.layout.il_item_content_add, viewGroup, false);
			View imageView = contentView.findViewById(R.id.iv_add_content); // 调整大小
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			layoutParams.width = layoutParams.height = itemWidth;
		}
		return contentView;
	}
}
