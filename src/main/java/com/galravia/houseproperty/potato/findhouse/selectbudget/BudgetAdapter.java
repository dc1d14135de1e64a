/*
 * Shows every BudgetType constant as one row of a list, in declaration order, with each row's text
 * taken from the constant's description. getView reuses a recycled row when one is passed in and
 * keeps a holder in the row's tag, so child views are looked up only once per row view. A list
 * position is both the item id and the index into the values array, so position 0 is always
 * LT_100W.
 */
package com.galravia.houseproperty.potato.findhouse.selectbudget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

public final class BudgetAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	@SuppressWarnings("unused")
	private Context context;
	private BudgetType[] budgetTypes;

	public BudgetAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		budgetTypes = BudgetType.values();
	}
	
	@Override
	public final int getCount() {
		return budgetTypes.length;
	}
	
	/**
	 * Returns the adapter's own array, so index i here matches list position i; the budget screen
	 * relies on this to turn a clicked position into a constant.
	 */
	public final BudgetType[] getData(){
		return budgetTypes;
	}

	@Override
	public final Object getItem(int position) {
		return budgetTypes[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.il_select_budget_item, null);
		}

		// A freshly inflated row has no tag yet, so its holder is created and attached once; a
		// recycled row brings its holder along.
		BudgetViewHolder viewHolder = (BudgetViewHolder) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new BudgetViewHolder(convertView);
			convertView.setTag(viewHolder);
		}

		viewHolder.build(budgetTypes[position], position);

		return convertView;
	}

	private final class BudgetViewHolder {
		private TextView titleView;
		private RelativeLayout contentLayout;

		public BudgetViewHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_district_name);
			contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
		}

		public final void build(BudgetType type, int mPosition) {
			titleView.setText(type.getDescription());
		}

	}

}
