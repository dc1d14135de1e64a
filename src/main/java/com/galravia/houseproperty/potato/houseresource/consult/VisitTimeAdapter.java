/*
 * Feeds a list of visit-time strings to a wheel picker and builds each row from the il_visit_time
 * layout. The row at selectedIndex, which starts at 0, is drawn in the link colour at size 18, and
 * every other row in the note colour at size 16. setCurrentIndex moves that highlight and notifies
 * the wheel so the rows are rebuilt.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.spinnerwheel.adapters.WheelAdapterBase;

import java.util.List;

public final class VisitTimeAdapter extends WheelAdapterBase {
	
	private List<String> items;
	private int selectedIndex;

	protected VisitTimeAdapter(Context context, List<String> items) {
		super(context, R.layout.il_visit_time);
		this.selectedIndex = 0;
		this.items = items;
		setItemTextResource(R.id.tv_time);
	}

	@Override
    protected final CharSequence getItemText(int index) {
    	return items.get(index);
    }

    @Override
    public final View getItem(int index, View cachedView, ViewGroup parent) {
        View view = super.getItem(index, cachedView, parent);
        
        // Text and style are set on every call, so a row view passed back for another index takes
        // on that index's look.
        TextView time = (TextView) view.findViewById(R.id.tv_time);
        time.setText(items.get(index));
        if(selectedIndex == index) {
        	time.setTextColor(context.getResources().getColor(R.color.text_link_color));
        	time.setTextSize(18);
        } else {
        	time.setTextColor(context.getResources().getColor(R.color.text_note_color));
        	time.setTextSize(16);
        }
        
        return view;
    }

	@Override
	public final int getItemsCount() {
		return items.size();
	}
	
	public final void setCurrentIndex(int index) {
		// An index outside the list highlights no row.
		this.selectedIndex = index;
        notifyDataChanged();
	}
}
