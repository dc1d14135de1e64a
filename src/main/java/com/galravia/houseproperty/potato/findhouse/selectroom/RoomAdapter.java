/*
 * Lists every RoomCountType as a row and keeps a multi-selection of row positions. Taps toggle
 * positions through addSelectPosition, and getView rebinds each row through a cached holder that
 * highlights the title and shows the check icon for selected positions. getSelectItems turns the
 * selected positions back into constants, in the order they were first selected. Positions index
 * the values array directly, so they stay meaningful only while that array keeps its order.
 */
package com.galravia.houseproperty.potato.findhouse.selectroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.ArrayList;
import java.util.List;

public final class RoomAdapter extends BaseAdapter {

	/**
	 * Holds positions in tap order; a position appears at most once because a second tap removes
	 * it.
	 */
	private List<Integer> selectedPositions = new ArrayList<Integer>();
	private LayoutInflater inflater;
	private Context context;
	private RoomCountType[] roomCountTypes;

	public RoomAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		roomCountTypes = RoomCountType.values();
	}

	/**
	 * Toggles a position; tapping row 0 twice leaves the selection empty. The parameter is an
	 * Integer, so remove uses the object overload and removes the value itself. With selection
	 * [3], tapping row 3 removes the value 3; it does not try to remove the element at index 3.
	 */
	public final void addSelectPosition(Integer position) {
		if (selectedPositions.contains(position)) {
			selectedPositions.remove(position);
		} else {
			selectedPositions.add(position);
		}
	}

	@Override
	public final int getCount() {
		return roomCountTypes.length;
	}
	
	public final RoomCountType[] getData(){
		return roomCountTypes;
	}

	@Override
	public final Object getItem(int position) {
		return roomCountTypes[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new list on each call, so changing it does not change the selection; selecting rows
	 * 2 then 0 gives [THREE, ONE].
	 */
	public final List<RoomCountType> getSelectItems() {
		List<RoomCountType> items = new ArrayList<RoomCountType>();
		for (Integer position : selectedPositions) {
			items.add(roomCountTypes[position]);
		}
		return items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.il_select_room_item, null);
		}

		RoomViewHolder viewHolder = (RoomViewHolder) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new RoomViewHolder(convertView);
			convertView.setTag(viewHolder);
		}

		viewHolder.build(roomCountTypes[position], position);

		return convertView;
	}

	private final class RoomViewHolder {
		private TextView titleView;
		private RelativeLayout contentLayout;
		private ImageView checkView;

		public RoomViewHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_district_name);
			contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
			checkView = (ImageView) view.findViewById(R.id.iv_check);
		}

		public final void build(RoomCountType type, int mPosition) {
			titleView.setText(type.getDescription());

			// Both branches set the colour and the check visibility, so a recycled row never keeps
			// the look of the position it showed before.
			if (selectedPositions.contains(mPosition)) {
				titleView.setTextColor(context.getResources().getColor(
						R.color.text_link_color));
				checkView.setVisibility(View.VISIBLE);
			} else {
				titleView.setTextColor(context.getResources().getColor(
						R.color.text_content_color));
				checkView.setVisibility(View.GONE);
			}
		}

	}

}
