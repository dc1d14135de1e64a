/*
 * Panel showing a house's five free-text description sections (other info, traffic, peripheral,
 * feature, visit time), each as a title and text pair. The constructor inflates the layout into
 * this FrameLayout, binds the views and renders the given description. refresh swaps in a new
 * description and renders again. Tapping the back icon asks the SelectFuncViewListener to exit
 * with this view, so the listener must be set before that.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;

import org.apache.commons.lang3.StringUtils;

public final class HouseResourceDescriptionView extends FrameLayout implements View.OnClickListener {

	private SelectFuncViewListener selectFuncListener;
	
	private Context context;
	private View rootView;
	private HouseResourceDescription houseResourceDescription;
	
	private View closeButton;
	
	private TextView houseOtherText;
	private TextView houseTrafficText;
	private TextView housePeripheralText;
	private TextView houseFeatureText;
	private TextView visitTimeText;
	
	private TextView visitTimeTitle;
	private TextView houseFeatureTitle;
	private TextView housePeripheralTitle;
	private TextView houseTrafficTitle;
	private TextView houseOtherTitle;

	public HouseResourceDescriptionView(Context context,HouseResourceDescription houseResourceDescription) {
		super(context);
		this.context = context;
		this.houseResourceDescription = houseResourceDescription;
		
		// With this view as root, inflate attaches the layout and returns this view itself, so the
		// lookups below search its own tree.
		this.rootView = inflate(this.context, R.layout.il_house_sell_description, this);
		this.closeButton = rootView.findViewById(R.id.iv_back);
		this.houseOtherText = (TextView) rootView.findViewById(R.id.tv_house_other);
		this.houseTrafficText = (TextView) rootView.findViewById(R.id.tv_house_traffic);
		this.housePeripheralText = (TextView) rootView.findViewById(R.id.tv_house_peripheral);
		this.houseFeatureText = (TextView) rootView.findViewById(R.id.tv_house_feature);
		this.visitTimeText = (TextView) rootView.findViewById(R.id.tv_visit_time);
		
		this.visitTimeTitle = (TextView) rootView.findViewById(R.id.tv_visit_title);
		this.houseFeatureTitle = (TextView) rootView.findViewById(R.id.tv_house_feature_title);
		this.housePeripheralTitle = (TextView) rootView.findViewById(R.id.tv_house_peripheral_title);
		this.houseTrafficTitle = (TextView) rootView.findViewById(R.id.tv_house_traffic_title);
		this.houseOtherTitle = (TextView) rootView.findViewById(R.id.tv_house_other_title);
		
		closeButton.setOnClickListener(this);
		
		// Rendering runs only after all ten TextViews are bound, because updateContent uses every
		// one of them.
		updateContent();
	}

	/**
	 * A section's title and text are shown only when its value is not blank; with one argument,
	 * isNoneBlank rejects null, empty and whitespace-only strings. Otherwise both are hidden, yet
	 * the text is set either way. A null description changes nothing, so earlier content stays on
	 * screen.
	 */
	private void updateContent() {
		if(houseResourceDescription != null){
			if(StringUtils.isNoneBlank(houseResourceDescription.getHouseOtherInfo())){
				houseOtherTitle.setVisibility(View.VISIBLE);
				houseOtherText.setVisibility(View.VISIBLE);
			}else{
				houseOtherTitle.setVisibility(View.GONE);
				houseOtherText.setVisibility(View.GONE);
			}
			houseOtherText.setText(houseResourceDescription.getHouseOtherInfo());
			
			if(StringUtils.isNoneBlank(houseResourceDescription.getHouseTraffic())){
				houseTrafficTitle.setVisibility(View.VISIBLE);
				houseTrafficText.setVisibility(View.VISIBLE);
			}else{
				houseTrafficTitle.setVisibility(View.GONE);
				houseTrafficText.setVisibility(View.GONE);
			}
			houseTrafficText.setText(houseResourceDescription.getHouseTraffic());
			
			if(StringUtils.isNoneBlank(houseResourceDescription.getHousePeripheral())){
				housePeripheralTitle.setVisibility(View.VISIBLE);
				housePeripheralText.setVisibility(View.VISIBLE);
			}else{
				housePeripheralTitle.setVisibility(View.GONE);
				housePeripheralText.setVisibility(View.GONE);
			}
			housePeripheralText.setText(houseResourceDescription.getHousePeripheral());
			
			if(StringUtils.isNoneBlank(houseResourceDescription.getHouseFeature())){
				houseFeatureTitle.setVisibility(View.VISIBLE);
				houseFeatureText.setVisibility(View.VISIBLE);
			}else{
				houseFeatureTitle.setVisibility(View.GONE);
				houseFeatureText.setVisibility(View.GONE);
			}
			houseFeatureText.setText(houseResourceDescription.getHouseFeature());
			
			if(StringUtils.isNoneBlank(houseResourceDescription.getVisitHouseTime())){
				visitTimeText.setVisibility(View.VISIBLE);
				visitTimeTitle.setVisibility(View.VISIBLE);
			}else{
				visitTimeText.setVisibility(View.GONE);
				visitTimeTitle.setVisibility(View.GONE);
			}
			visitTimeText.setText(houseResourceDescription.getVisitHouseTime());
		}
	}
	
	@Override
	public void onClick(View v) {
		// selectFuncListener is used without a null check, so a tap before setSelectFuncListener
		// throws a NullPointerException.
		if(v.equals(closeButton)){
			selectFuncListener.exit(this);
		} 
	}
	
	/**
	 * Passing null keeps the old content visible, because updateContent skips a null description.
	 */
	public void refresh(HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
		updateContent();
	}

	public final void setSelectFuncListener(SelectFuncViewListener selectFuncListener) {
		this.selectFuncListener = selectFuncListener;
	}

}
