/*
 * Adapter that shows each SortModel's name under a catalog header, and shows the header only on
 * the first row of each group. A section is the char code of the first character of the sort
 * letters. getView compares its position with the first row whose uppercased first character
 * matches and hides the header elsewhere. The list is held by reference; updateListView swaps it
 * and redraws.
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.List;

public final class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> items = null;
    private Context context;
    /**
     * 构造函数
     * @param context
     * @param data
     */
    public SortAdapter(final Context context,
            final List<SortModel> data) {
        this.context = context;
        items = data;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(final int position) {
        return items.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, View view,
            final ViewGroup arg2) {
        ViewHolder viewHolder = null;
        SortModel mContent = items.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
        // Rows are inflated without a root and reused through the ViewHolder stored in the tag.
        view = LayoutInflater.from(context).inflate(R.layout.il_sort_item, null);
            viewHolder.titleText = (TextView) view.findViewById(R.id.title);
            viewHolder.catalogText = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // For letters A, A, B: position 1 maps to section 'A' (65), whose first row is 0, so the
        // header is hidden. Position 2 maps to 'B', whose first row is 2, so the header is shown.
        int selection = getSectionForPosition(position);
        int posForSection = getPositionForSection(selection);
        if (position == posForSection) {
            viewHolder.catalogText.setVisibility(View.VISIBLE);
            viewHolder.catalogText.setText(mContent.getSortLetters());
        } else {
            viewHolder.catalogText.setVisibility(View.GONE);
        }

        viewHolder.titleText.setText(items.get(position).getName());

        return view;

    }

    /**
     * 返回分组的首字母。
     *
     * @param position
     * @return
     */
    public final int getSectionForPosition(final int position) {
        // Returns a char code, for example 'Z' gives 90; "热门" gives the code of its first
        // character.
        return items.get(position).getSortLetters().charAt(0);
    }

    /**
     * 返回这个分组首字母第一次出现的项位置
     * @param sectionIndex
     * @return
     */
    public final int getPositionForSection(final int sectionIndex) {
        // Linear scan from the top, so each call costs one pass over the list. It returns -1 when
        // no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = items.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    public final Object[] getSections() {
        // No section objects are supplied; only the position and section lookups are used.
        return null;
    }

    /**
     * 更新列表数据并刷新
     * @param list
     */
    public final void updateListView(final List<SortModel> list) {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * 视图复用存储字典
     *
     */
    final static class ViewHolder {
        TextView catalogText;
        TextView titleText;
    }
}
