package com.galravia.houseproperty.potato.ui.headerlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器：sections of rows, each section optionally led by a header row. Subclasses
 * describe sections and rows; this class flattens them into list positions for HeaderListView.
 * Header views are recycled by getSectionHeaderItemViewType, rows share one view type.
 */
public abstract class HeaderListViewAdapter extends BaseAdapter {

	/** The view type count the list took in setAdapter; ListView never asks again. */
	private int registeredViewTypeCount = 0;

	public abstract int numberOfSections();

	public abstract int numberOfRows(int section);

	public abstract Object getRowItem(int section, int row);

	public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

	public abstract boolean hasSectionHeaderView(int section);

	public abstract int getSectionHeaderViewTypeCount();

	public abstract int getSectionHeaderItemViewType(int section);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	public abstract void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id);

	@Override
	public int getCount() {
		int count = 0;
		for (int section = 0; section < numberOfSections(); section++) {
			count += numberOfRows(section) + (hasSectionHeaderView(section) ? 1 : 0);
		}
		return count;
	}

	/**
	 * Returns {section, row} for a position; row is -1 for a section header, and null is
	 * returned for a position past the end.
	 */
	public final int[] getSectionAndRow(int position) {
		for (int section = 0; section < numberOfSections(); section++) {
			if (hasSectionHeaderView(section)) {
				if (position == 0) {
					return new int[] { section, -1 };
				}
				position--;
			}
			int rows = numberOfRows(section);
			if (position < rows) {
				return new int[] { section, position };
			}
			position -= rows;
		}
		return null;
	}

	@Override
	public Object getItem(int position) {
		int[] sectionRow = getSectionAndRow(position);
		if (sectionRow == null || sectionRow[1] < 0) {
			return null;
		}
		return getRowItem(sectionRow[0], sectionRow[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] sectionRow = getSectionAndRow(position);
		if (sectionRow[1] < 0) {
			return getSectionHeaderView(sectionRow[0], convertView, parent);
		}
		return getRowView(sectionRow[0], sectionRow[1], convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		// 0 是普通行，其后是各分组标题的类型
		registeredViewTypeCount = 1 + getSectionHeaderViewTypeCount();
		return registeredViewTypeCount;
	}

	@Override
	public int getItemViewType(int position) {
		int[] sectionRow = getSectionAndRow(position);
		if (sectionRow == null || sectionRow[1] >= 0) {
			return 0;
		}
		int type = 1 + getSectionHeaderItemViewType(sectionRow[0]);
		// A header type the list did not know when the adapter was set is not recycled.
		return type < registeredViewTypeCount ? type : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean isEnabled(int position) {
		int[] sectionRow = getSectionAndRow(position);
		return sectionRow != null && sectionRow[1] >= 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
}
