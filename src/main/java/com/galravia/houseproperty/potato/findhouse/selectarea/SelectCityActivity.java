/*
 * Shows every city in a sortable list and returns the tapped one to the screen that started it.
 * loadCities first syncs city data on a background task behind a progress dialog. renderData then
 * reads all cities from DistrictDao and hands them to the SortListView as name, id and hot-flag
 * values. A tap arrives through onItemClick, which looks the city up by id in the rendered list.
 * It then finishes with RESULT_OK and the city under the key districtInfo.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.district.DistrictDao;
import com.galravia.houseproperty.potato.district.DistrictInfo;
import com.galravia.houseproperty.potato.district.DistrictManager;
import com.galravia.houseproperty.potato.ui.sortlistview.SortItemClickListener;
import com.galravia.houseproperty.potato.ui.sortlistview.SortListView;
import com.galravia.houseproperty.potato.ui.sortlistview.SortValue;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements SortItemClickListener 
{
	@ViewInject(R.id.slv_city)
	private SortListView cityListView;

	/**
	 * Filled by renderData; findDistrict searches it, so it must be loaded before a city can be
	 * picked.
	 */
	List<DistrictInfo> districts;
	List<SortValue> sortValues;

	private DistrictDao cityRepository = new DistrictDao();
	private DistrictManager districtService = new DistrictManager();

	@Override
	protected void setContentLayout() {
		super.setContentLayout();
		setContentView(R.layout.il_select_city);
	}
	
	@OnClick(R.id.iv_back)
	public void onBackClick(View view) {
		super.onBackPressed();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		cityListView.setOnSortListViewItemClick(this);
	}
	
	/**
	 * 获取城市信息
	 */
	@Override
	protected void loadCities() {
		super.loadCities();
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, Void>(){

			@Override
			protected Void doInBackground(Void... params) {
				districtService.syncCityInfo();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				//加载完成后的操作
				/**
				 * 关闭进度窗
				 */
				DialogUtils.closeProgressDialog();
				//生成支持sort的listview数据
				renderData();
			}

			@Override
			protected void onPreExecute() {
				/**
				 * 提示正在加载
				 */
				DialogUtils.showProgressDialog(SelectCityActivity.this, "正在加载...");
			}
			
		});
	}
	
	/**
	 * 设置展示数据
	 */
	public void renderData() {
		// Cities are read through DistrictDao after the sync finishes, not returned by the sync
		// call.
		districts = cityRepository.findAllCity();
		sortValues = new ArrayList<>();
		for (DistrictInfo district : districts) {
			sortValues.add(new SortValue(district.getName(), district.getId(), district.isHot()));
		}
		cityListView.setData(sortValues);
	}

	@Override
	public void onItemClick(SortValue sortValue) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("districtInfo", findDistrict(sortValue));
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	private DistrictInfo findDistrict(SortValue sortValue) {
		DistrictInfo sdi = null;
		for (DistrictInfo di : districts){
			// Linear search by id; with no match the method returns null, and the result then
			// carries a null districtInfo.
			if (di.getId() == sortValue.getId()){
				sdi = di;
				break;
			}
		}
		return sdi;
	}

}
