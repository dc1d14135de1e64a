/*
 * Lets the user choose where to look for housing and then opens SelectBudgetActivity with the
 * choice. The user either picks a district and then a business area from two linked lists, or
 * searches for a house area by name. initViews wires the search input and starts LocationHelper.
 * Its locationEnd callback, or a city returned from SelectCityActivity under request code 200,
 * sets currentDistrict and calls loadDistricts. loadDistricts fills the district list and selects
 * the first entry through selectDistrict, which rebuilds the business-area list. Name searches run
 * in background tasks tagged with a sequence number, so only the newest result updates the screen.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.district.BusinessAreaInfo;
import com.galravia.houseproperty.potato.district.DistrictInfo;
import com.galravia.houseproperty.potato.district.DistrictManager;
import com.galravia.houseproperty.potato.findhouse.selectbudget.SelectBudgetActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHelper;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseActivity implements LocationCallback{
	
	@ViewInject(R.id.lv_select_district)//选择区域
	private ListView districtListView;
	@ViewInject(R.id.lv_select_business)//选择商圈
	private ListView businessListView;
	@ViewInject(R.id.tv_current_city)//当前所在城市
	private TextView currentCityText;
	@ViewInject(R.id.tv_select_area_plate)//区域
	private TextView plateText;
	@ViewInject(R.id.tv_select_area_house_area)//小区
	private TextView houseAreaText;
	@ViewInject(R.id.et_house_area)//小区内容
	EditText houseAreaInput;
	@ViewInject(R.id.lv_suggest_house_area)//列表
	private ListView suggestListView;
	@ViewInject(R.id.ll_plate) //区域集合
	private LinearLayout plateLayout;
	@ViewInject(R.id.ll_house_area)//小区集合
	private LinearLayout houseAreaLayout;
	
	private List<DistrictInfo> districtInfos;//区域地理信息集合
	private DistrictAdapter districtAdapter;//区域适配器
	private List<DistrictValue> districtValues = new ArrayList<>();//区域值集合
	private DistrictAdapter businessAdapter;//商圈适配器
	private List<DistrictValue> businessValues = new ArrayList<>();//商圈值集合
	private List<BusinessAreaInfo> businessAreas;//商圈地理信息集合
	private DistrictInfo selectedDistrict;//区域地理信息
	private HouseAreaAdapter houseAreaAdapter;//小区适配器
	private HouseAreaDao houseAreaService = new HouseAreaDao();//小区信息
	private SelectAreaVo selectedArea;//选中的区域vo
	private DistrictManager districtService = new DistrictManager();
	private LocationHelper locationHelper;
	/**
	 * The city whose districts are shown and whose id scopes house-area searches; it stays null
	 * until location or city selection sets it.
	 */
	private DistrictInfo currentDistrict;//当前区域所在地理信息
	KeyboardHelper keyboardUtil;
	private int houseAreaSearchSeq;//最新一次小区查找的序号
	
	/**
	 * 选择区域
	 * @param districtValue
	 */
	private void selectDistrict(DistrictValue districtValue) {
		// Finds the DistrictInfo whose id matches the clicked value by linear search; ids are
		// compared with ==, and the first match wins.
		DistrictInfo sdi = null;
		for (DistrictInfo di : districtInfos) {
			if (di.getId() == districtValue.getId()) {
				sdi = di;
				break;
			}
		}
		selectedDistrict = sdi;
		businessAreas = selectedDistrict.getBusinessAreaInfoList();
		// The same list instance is cleared and refilled, then wrapped in a fresh adapter, so the
		// business list shows only the chosen district's areas.
		businessValues.clear();
		for (BusinessAreaInfo ba : businessAreas) {
			businessValues.add(new DistrictValue(ba.getName(), ba.getId()));
		}
		
		businessAdapter = new DistrictAdapter(this, businessValues);
		businessListView.setAdapter(businessAdapter);
		businessAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载区
	 */
	private void loadDistricts() {
		// Points districtInfos at the new city's districts right away; it is read again after the
		// sync below.
		districtInfos = currentDistrict.getAreaInCity();
		// The city is captured before the task starts, so the sync works on the city current at
		// call time even if currentDistrict changes meanwhile.
		final DistrictInfo currentCity = currentDistrict;
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				districtService.syncCityDistrictInfo(currentCity);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				//加载完成后的操作
				/**
				 * 关闭进度窗
				 */
				DialogUtils.closeProgressDialog();
				// Re-read after the sync, so the rows reflect the city's district list as it
				// stands once syncCityDistrictInfo has run.
				districtInfos = currentDistrict.getAreaInCity();
				
				districtValues.clear();
				for (DistrictInfo di : districtInfos) {
					districtValues.add(new DistrictValue(di.getName(), di.getId()));
				}
				
				districtAdapter = new DistrictAdapter(SelectAreaActivity.this, districtValues);
				districtListView.setAdapter(districtAdapter);
				// With at least one district, the first is selected and highlighted, so the
				// business list fills without a click; an empty city leaves the business list as
				// it was.
				if (!districtValues.isEmpty()){
					selectDistrict(districtValues.get(0));
					districtListView.setItemChecked(0, true);
				}
			}

			@Override
			protected void onPreExecute() {
				/**
				 * 提示正在加载
				 */
				DialogUtils.showProgressDialog(SelectAreaActivity.this, "正在加载...");
			}
			
		});
	}
	
	/**
	 * 显示小区（输入框显示小区名字）
	 * @param dto
	 */
	final void showHouseArea(SimpleHouseAreaDto dto) {
		if (dto != null){
			houseAreaInput.setText(dto.getName());
		}
	}
	
	/**
	 * 查找小区
	 * @param name
	 * @param exactMath
	 */
	final void searchHouseArea(final String name, final boolean exactMath) {
		// With no city there is no id to scope the search, so the request is skipped and the
		// sequence number is not advanced.
		if (currentDistrict == null) return;
		// Example: typing starts searches numbered 4 and 5; if search 4 finishes after 5 has
		// started, 4 != 5 and its result is discarded.
		final int seq = ++houseAreaSearchSeq;
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, List<SimpleHouseAreaDto>>(){

			@Override
			protected List<SimpleHouseAreaDto> doInBackground(Void... params) {
				//下拉的Item数量为10
				return houseAreaService.findRemoteHouseAreabyName((int)currentDistrict.getId() , name , 1 , 10);
			}

			@Override
			protected void onPostExecute(List<SimpleHouseAreaDto> result) {
				// Results of a search that a newer one has replaced are dropped.
				if (seq != houseAreaSearchSeq) return;
				suggestListView.setVisibility(View.GONE);
				//如果是精准搜索
				if (exactMath){
					// Exact mode takes only the first match; a null or empty result gives null,
					// which leaves the input text unchanged.
					SimpleHouseAreaDto houseArea = result == null || result.isEmpty() ? null : result.get(0);
					showHouseArea(houseArea);
				} else {
					//输入框的联动
					if (result == null){
						// A null result becomes an empty list, so the adapter clears its old
						// suggestions instead of keeping them.
						result = new ArrayList<SimpleHouseAreaDto>();
					}
					if (!result.isEmpty()){
						suggestListView.setVisibility(View.VISIBLE);
					}
					houseAreaAdapter.setAreaDtoList(result);
					houseAreaAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	@Override
	protected void setContentLayout() {
		super.setContentLayout();
		setContentView(R.layout.il_select_area);
	}
	
	/**
	 * 返回箭头
	 * @param view
	 */
	@OnClick(R.id.iv_back)
	public void backClick(View view){
		onBackPressed();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		/**
		 * 软键盘默认隐藏，弹起时不调整窗口布局
		 */
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		// The helper is given the house-area layout; the key listener and the suggestion click use
		// it to hide the keyboard for houseAreaInput.
		keyboardUtil = new KeyboardHelper(SelectAreaActivity.this, houseAreaLayout);
		/**
		 * 按下回车键时精确查找小区并隐藏键盘
		 * v：接受事件的视图上的控件。keyCode:用户按下的键值。event:用户事件,包括按下、离开
		 */
		houseAreaInput.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter is consumed on both key down and key up, so the input gets no line break;
				// the search and the keyboard hiding run only on key down, once per press.
				if(keyCode == KeyEvent.KEYCODE_ENTER){
					if(event.getAction() == KeyEvent.ACTION_DOWN){
						if (!TextUtils.isEmpty(houseAreaInput.getText().toString())) {
							searchHouseArea(houseAreaInput.getText().toString().trim(), true);
						}
						keyboardUtil.hideKeyboard(houseAreaInput);
					}
					return true;
				}
				return false;
			}
		});
		
		houseAreaInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String name = s.toString().trim();
				// The focus check decides whether a programmatic text change, such as
				// showHouseArea setting the chosen name, starts another suggestion search.
				if(!TextUtils.isEmpty(name) && houseAreaInput.isFocused()){
					searchHouseArea(name , false);
				}
				
			}
		});
		houseAreaAdapter = new HouseAreaAdapter(this, new ArrayList<SimpleHouseAreaDto>());
		suggestListView.setAdapter(houseAreaAdapter);
		
		locationHelper = new LocationHelper(this, this);
		// Starts the location request; the fix arrives later through locationEnd, which loads the
		// districts.
		locationHelper.init();
		
		
		
		
	}
	
	/**
	 * 点击城市按钮，进入城市选择页面
	 * @param view
	 */
	@OnClick(R.id.ll_current_city_select)
	public void clickCityChange(View view) {
		// Request code 200 is the one onActivityResult checks to take the chosen city.
		startActivityForResult(new Intent(this, SelectCityActivity.class), 200);
	}
	
	@OnItemClick(R.id.lv_suggest_house_area)
	public void clickHouseAreaItem(AdapterView<?> adapter, View view, int position, long id) {
		suggestListView.setVisibility(View.GONE);
		keyboardUtil.hideKeyboard(houseAreaInput);
		SimpleHouseAreaDto dto = (SimpleHouseAreaDto) suggestListView.getAdapter().getItem(position);
		showHouseArea(dto);
		
		//选择小区后跳转到设置页面
		Intent intent = new Intent(this, SelectBudgetActivity.class);
		Bundle bundle = new Bundle();
		// The budget screen receives the house area's id and name under the key selectAreaVo,
		// typed HOUSEAREA.
		selectedArea = new SelectAreaVo(dto.getId(), dto.getName(), SelectAreaType.HOUSEAREA);
		bundle.putSerializable("selectAreaVo", selectedArea);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@OnClick(R.id.tv_select_area_plate)
	public void clickSelectAreaPlate(View view) {
		// Shows the district and business lists, hides the house-area search and swaps the two tab
		// styles; clickSelectHouseArea does the reverse.
		plateLayout.setVisibility(View.VISIBLE);
		houseAreaLayout.setVisibility(View.GONE);
		plateText.setBackgroundResource(R.drawable.plate_corners_bg_check);
		plateText.setTextColor(getResources().getColor(R.color.white));
		
		houseAreaText.setBackgroundResource(R.drawable.area_corners_bg);
		houseAreaText.setTextColor(getResources().getColor(R.color.text_link_color));
	}

	@OnItemClick(R.id.lv_select_business)
	public void clickSelectBusinessArea(AdapterView<?> adapter, View view, int position, long id) {
		// The position indexes businessValues, whose entries carry the id used to find the
		// matching BusinessAreaInfo.
		DistrictValue businessValue = businessValues.get(position);
		BusinessAreaInfo selectedBusiness = null;
		for (BusinessAreaInfo ba : businessAreas) {
			if (ba.getId() == businessValue.getId()) {
				selectedBusiness = ba;
				break;
			}
		}
		
		/**
		 * 设置点击后的背景变化
		 */
		businessListView.setItemChecked(position, true);
		
		//选中商圈GO到设置页面
		Intent intent = new Intent(this, SelectBudgetActivity.class);
		Bundle bundle = new Bundle();
		// A business area is sent with type DISTRICT and with the selected district's id as its
		// parent id, so the budget screen gets both levels.
		selectedArea = new SelectAreaVo(selectedBusiness.getId(), selectedBusiness.getName(), SelectAreaType.DISTRICT);
		selectedArea.setParentId(selectedDistrict.getId());
		bundle.putSerializable("selectAreaVo", selectedArea);
		intent.putExtras(bundle);
		startActivity(intent);
		
	}
	
	@OnItemClick(R.id.lv_select_district)
	public void clickSelectDistrict(AdapterView<?> adapter, View view, int position, long id) {
		// Selecting a district only rebuilds the business list for it; no screen opens until a
		// business area is picked.
		selectDistrict(districtValues.get(position));
		
		/**
		 * 设置点击后的背景变化
		 */
		districtListView.setItemChecked(position, true);
		
	}
	
	@OnClick(R.id.tv_select_area_house_area)
	public void clickSelectHouseArea(View view) {
		plateLayout.setVisibility(View.GONE);
		houseAreaLayout.setVisibility(View.VISIBLE);
		plateText.setBackgroundResource(R.drawable.plate_corners_bg);
		plateText.setTextColor(getResources().getColor(R.color.text_link_color));
		
		houseAreaText.setBackgroundResource(R.drawable.area_corners_bg_check);
		houseAreaText.setTextColor(getResources().getColor(R.color.white));
	}
	
	@Override
	public void locationEnd(DistrictInfo location) {
		this.currentDistrict = location;
		currentCityText.setText(location.getName());
		loadDistricts();
	}
	
	
	
	public void onEvent(SubscribeHelper subscribeEvent) {
		// Receiving a SubscribeHelper event closes this screen.
		finish();
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK){
			switch (requestCode){
			case 200:{
				//获取城市选择返回的信息
				if (data != null){
					// The city comes from the districtInfo extra set by
					// SelectCityActivity.onItemClick.
					currentDistrict = (DistrictInfo) data.getSerializableExtra("districtInfo");
					currentCityText.setText(currentDistrict.getName());
					loadDistricts();
				}
				break;
			}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops location updates; locationHelper is created in initViews, which must have run
		// before this.
		locationHelper.destroy();
	}
	
	
	
}
