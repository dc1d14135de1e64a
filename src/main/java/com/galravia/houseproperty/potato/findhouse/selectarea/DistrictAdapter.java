/*
 * Feeds a ListView with rows that show the names of DistrictValue items; SelectAreaActivity uses
 * it for both the district list and the business-area list. getView reuses recycled row views and
 * keeps a DistrictViewHolder in each row's tag. View lookups therefore happen once per inflated
 * row, and each later call only rewrites the name text.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.List;

public final class DistrictAdapter extends BaseAdapter {
	
	/**
	 * Held by reference, so a caller that clears and refills this list must call
	 * notifyDataSetChanged to redraw.
	 */
	private List<DistrictValue> districts;
	private Context context;
	private LayoutInflater inflater;
	
	public DistrictAdapter(Context context, List<DistrictValue> districts) {
		this.context = context;
		this.districts = districts;
		this.inflater = LayoutInflater.from(context);
	}
	
	public List<DistrictValue> getData() {
		return this.districts;
	}

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		return districts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id; the item's own id is not used here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			convertView = inflater.inflate(R.layout.il_district_business_area_item, null);
		}
		// A freshly inflated row has no tag yet, so a holder is created and attached only then.
		DistrictViewHolder holder = (DistrictViewHolder) convertView.getTag();
		if (holder == null){
			holder = new DistrictViewHolder(convertView);
			convertView.setTag(holder);
		} 
		holder.build(districts.get(position), position);
		return convertView;
	}

	private final class DistrictViewHolder {
		private TextView nameText;
		private RelativeLayout contentLayout;
		
		public DistrictViewHolder(View view) {
			this.nameText = (TextView)view.findViewById(R.id.tv_district_name);
			this.contentLayout = (RelativeLayout)view.findViewById(R.id.rl_content);
		}
		
		public void build(DistrictValue district, int position) {
			nameText.setText(district.getName());
		}
	}
}
