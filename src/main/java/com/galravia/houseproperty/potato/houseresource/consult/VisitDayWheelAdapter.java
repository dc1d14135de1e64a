/*
 * Supplies ten day labels to a spinner wheel, counting from the given calendar date. The first
 * label reads as today and the others show month, day and weekday. The entry at currentIndex is
 * drawn larger in the link colour, and setCurrentIndex moves it and asks the base adapter to
 * redraw.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.spinnerwheel.adapters.WheelAdapterBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class VisitDayWheelAdapter extends WheelAdapterBase {
	
	/**
	 * Fixed at 10, so the wheel offers the start day and the nine days after it.
	 */
	private final	int itemsCount = 10;
	private 	int currentIndex = 0;
	/**
	 * Start date. It is only read through clones and never changed here.
	 */
	Calendar calendar;
	
	protected VisitDayWheelAdapter(Context context, Calendar date) {
		super(context, R.layout.il_visit_day);
		this.calendar = date;
		this.setItemTextResource(R.id.tv_day);
	}
	
	private String formatDayLabel(int index) {
		// Works on a clone so the shared calendar stays unchanged. add carries into the next year,
		// e.g. Dec 30 plus 5 gives Jan 4 of the next year.
		Calendar calendar = (Calendar) this.calendar.clone();
		calendar.add(Calendar.DAY_OF_YEAR, index);
		String day = "MM月d日";
		
		String week;
		// The weekday comes from SimpleDateFormat in the default locale, so its language follows
		// the device. Index 0 gets no weekday, which leaves a trailing space after today.
		if (index != 0) {
			week = new SimpleDateFormat("EEE").format(calendar.getTime());
		} else {
			week = "";
		}
		
		if (index == 0) {
			day = "今天";
		} else {
			day = new SimpleDateFormat(day).format(calendar.getTime());
		}
		
		return day + " " + week;
		
	}
	
	
	
	@Override
	protected CharSequence getItemText(int index) {
		return formatDayLabel(index);
	}
	
	/**
	 * Formats the label again, overwrites the text the base class set, and then applies the
	 * selected or unselected style.
	 */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = super.getItem(index, convertView, parent);
		TextView text = (TextView) view.findViewById(R.id.tv_day);
		String day = formatDayLabel(index);
		text.setText(day);
		if (this.currentIndex == index) {
			text.setTextColor(context.getResources().getColor(R.color.text_link_color));
			text.setTextSize(18);
		} else {
			text.setTextColor(context.getResources().getColor(R.color.text_note_color));
			text.setTextSize(16);
		}
		return view;
	}
	
	@Override
	public int getItemsCount() {
		return itemsCount;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		super.notifyDataChanged();
	}

}
