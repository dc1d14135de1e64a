/*
 * Shows the five text fields of a house's selling description and opens an
 * EditMyHouseDescItemFragment over the screen when one is tapped, passing its item code from 100
 * to 104. The house arrives as the "houseResource" intent extra, and its description extra fills
 * the fields. When an editor finishes, editItemComplete keeps the returned description and redraws
 * the fields. Back first closes an open editor through its slide-out; with none open it leaves the
 * screen and posts the house on the EventBus.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

public class HouseDescEditActivity extends BaseActivity implements EditMyHouseDescItemFragment.EditItemListener {

	@ViewInject(R.id.tv_house_visit_time)
	private TextView visitTimeView;
	
	@ViewInject(R.id.tv_house_feature)
	private TextView featureView;
	
	@ViewInject(R.id.tv_house_peripheral)
	private TextView peripheralView;
	
	@ViewInject(R.id.tv_house_traffic)
	private TextView trafficView;

	@ViewInject(R.id.tv_house_other)
	private TextView otherInfoView;

    private HouseResource houseResource;
    private HouseResourceDescription description;

	private EditMyHouseDescItemFragment descFragment;
    /**
     * The same tag finds an open editor, so no second one is added, and tells onBackPressed
     * whether an editor is open.
     */
    private static String fragmentTag = "TAG_FRAGMENT_EDIT_HOUSE_DESC_ITEM";

	/**
	 * When the tag already finds an editor the method returns at once, so quick taps open only
	 * one; the new editor goes into the fl_front container.
	 */
	private void showEditFragment(int itemType) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		descFragment = (EditMyHouseDescItemFragment) fragmentManager
				.findFragmentByTag(fragmentTag);
		if (descFragment == null) {
			descFragment = new EditMyHouseDescItemFragment();
		} else {
			return;
		}
		fragmentTransaction.add(R.id.fl_front, descFragment, fragmentTag);
		Bundle bundle = new Bundle();
		// Each editor gets what getHouseResourceDescriptionExtra returns plus the tapped item
		// code, the two arguments its onCreateView reads.
		bundle.putSerializable("houseResourceDescription", houseResource.getHouseResourceDescriptionExtra());
		bundle.putInt("item", itemType);
		descFragment.setArguments(bundle);
		descFragment.setEditMyHouseDescItemListener(this);
		fragmentTransaction.commit();
	}
	
	@Override
	protected void refreshViews() {
		super.refreshViews();
		// Reads the description set in initData or handed back by editItemComplete.
		visitTimeView.setText(description.getVisitHouseTime());
		featureView.setText(description.getHouseFeature());
		peripheralView.setText(description.getHousePeripheral());
		trafficView.setText(description.getHouseTraffic());
		otherInfoView.setText(description.getHouseOtherInfo());
		
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		setContentView(R.layout.il_house_desc_edit);
	}

	@Override
	protected void initData() {
		super.initData();
		houseResource = (HouseResource) getIntent().getSerializableExtra("houseResource");
        description = houseResource.getHouseResourceDescriptionExtra();
		// An editor restored after recreation has lost its listener.
		descFragment = (EditMyHouseDescItemFragment) getFragmentManager().findFragmentByTag(fragmentTag);
		if (descFragment != null) {
			descFragment.setEditMyHouseDescItemListener(this);
		}
	}

	@Override
	public void editItemComplete(HouseResourceDescription description) {
		// Keeps the description the editor handed back, then redraws the fields from it.
		this.description = description;
		refreshViews();
	}

	@OnClick(R.id.iv_back)
	public void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getFragmentManager();
		descFragment = (EditMyHouseDescItemFragment) fm.findFragmentByTag(fragmentTag);
		if (descFragment != null) {
			// The editor's slide-out ends by removing it, so a later back press reaches the else
			// branch.
			descFragment.startAnimOut();
		} else {
			super.onBackPressed();
			// The house is posted after the activity's back handling, for subscribers that show
			// it.
			EventBus.getDefault().post(new HouseResourceHolder(houseResource));
		}
	}

	@OnClick(R.id.tv_house_visit_time)
	public void onHouseVisitTimeClick(View view) {
		// Codes 100 to 104 match the switch cases in EditMyHouseDescItemFragment.
		showEditFragment(100);
	}

	@OnClick(R.id.tv_house_feature)
	public void onHouseFeatureClick(View view) {
		showEditFragment(101);
	}

	@OnClick(R.id.tv_house_peripheral)
	public void onHousePeripheralClick(View view) {
		showEditFragment(102);
	}

	@OnClick(R.id.tv_house_traffic)
	public void onHouseTrafficClick(View view) {
		showEditFragment(103);
	}

	@OnClick(R.id.tv_house_other)
	public void onHouseOtherClick(View view) {
		showEditFragment(104);
	}

}
