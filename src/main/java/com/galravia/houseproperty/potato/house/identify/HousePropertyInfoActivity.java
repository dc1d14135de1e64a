/*
 * Shows a house resource passed in the intent: its area name, size, address and identification
 * status, plus a note that is visible only while identification is in progress. initData reads the
 * resource and initListeners fills the views from it, so initListeners relies on initData having
 * run first.
 */
package com.galravia.houseproperty.potato.house.identify;

import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class HousePropertyInfoActivity extends BaseActivity {
	@ViewInject(R.id.tv_house_property_size)
	private TextView sizeView;

	@ViewInject(R.id.tv_house_area_name)
	private TextView areaNameView;

	@ViewInject(R.id.tv_house_property_address)
	private TextView addressView;

	@ViewInject(R.id.tv_identify_status)
	private TextView identifyStatusView;

	private HouseResource houseResource;

	@ViewInject(R.id.tv_identifying_note)
	private TextView identifyingNoteView;

	@Override
	protected final void initListeners() {
		super.initListeners();

		areaNameView.setText(houseResource.getArea().getName());
		sizeView.setText(houseResource.getSize() + "");
		addressView.setText(houseResource.getAddress());

		// The status value is used directly as an index into the label array, so it must lie
		// within that array's bounds.
		identifyStatusView.setText(houseResource.getHouseIdentifyStatusStr()[houseResource
				.getHouseIdentifyStatus()]);

		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DOING
				.getValue()) {
			identifyingNoteView.setVisibility(View.VISIBLE);
		} else {
			identifyingNoteView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(R.layout.il_house_property_info);
	}

	@Override
	protected final void initData() {
		super.initData();

		// initListeners dereferences this object, so the houseResource extra has to be present.
		houseResource = (HouseResource) getIntent().getSerializableExtra(
				"houseResource");
	}

	@OnClick(R.id.iv_close)
	public void onBackClick(View view) {
		// Routes the close icon through the normal back handling.
		onBackPressed();
	}
}
