/*
 * Lists house-area search suggestions (SimpleHouseAreaDto) by name in SelectAreaActivity's
 * suggestion list. The activity builds it with an empty list. After each non-exact search, the
 * activity swaps in the new results through setAreaDtoList and then calls notifyDataSetChanged.
 * getView recycles rows and caches a HouseAreaViewHolder in each row's tag.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;

import java.util.List;

public final class HouseAreaAdapter extends BaseAdapter {

	private Context context;
	private List<SimpleHouseAreaDto> areaDtos;
	private LayoutInflater inflater;
	
	public HouseAreaAdapter(Context context,
			List<SimpleHouseAreaDto> areaDtos) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.areaDtos = areaDtos;
	}
	
	public List<SimpleHouseAreaDto> getAreaDtoList(){
		return areaDtos;
	}

	@Override
	public int getCount() {
		return areaDtos.size();
	}

	@Override
	public Object getItem(int position) {
		return areaDtos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so it is also the id argument that item clicks
		// receive.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.il_area_search_item, null);
		}
		SimpleHouseAreaDto dto = areaDtos.get(position);
		HouseAreaViewHolder holder = (HouseAreaViewHolder) convertView
				.getTag();
		if (holder == null) {
			holder = new HouseAreaViewHolder(convertView);
			convertView.setTag(holder);
		}
		holder.build(dto, position);
		return convertView;
	}

	/**
	 * Only replaces the reference; the list does not redraw until notifyDataSetChanged is called.
	 */
	public void setAreaDtoList(List<SimpleHouseAreaDto> areaDtos) {
		this.areaDtos = areaDtos;
	}
	
	final class HouseAreaViewHolder {
		private TextView nameText;
		
		public HouseAreaViewHolder(View view) {
			nameText = (TextView)view.findViewById(R.id.tv_house_area);
		}
		
		public void build(SimpleHouseAreaDto dto, int position) {
			nameText.setText(dto.getName());
		}
	}
}
