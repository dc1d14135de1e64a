package com.galravia.houseproperty.potato.ui.headerlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.galravia.houseproperty.potato.ui.xlistview.XListView;

/**
 * 带分组标题的下拉刷新列表：an XListView whose rows come from a HeaderListViewAdapter. A click on
 * a row is handed to the adapter's onRowItemClick with its section and row; headers are not
 * clickable.
 */
public class HeaderListView extends XListView {

	private HeaderListViewAdapter headerAdapter;

	public HeaderListView(Context context) {
		super(context);
		init();
	}

	public HeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (headerAdapter == null) {
					return;
				}
				int[] sectionRow = headerAdapter.getSectionAndRow(position - getHeaderViewsCount());
				if (sectionRow != null && sectionRow[1] >= 0) {
					headerAdapter.onRowItemClick(parent, view, sectionRow[0], sectionRow[1], id);
				}
			}
		});
	}

	public void setAdapter(HeaderListViewAdapter adapter) {
		this.headerAdapter = adapter;
		super.setAdapter(adapter);
	}
}
