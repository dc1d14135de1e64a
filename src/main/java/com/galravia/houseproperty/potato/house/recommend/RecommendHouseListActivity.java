/*
 * Shows a paged list of recommended houses. initData first shows the rows cached in
 * RecommendHouseDao, then reloads page 1 from RecommendHouseService. loadRemoteData fetches and
 * caches one page on a background task and merges it into houseInfoList and houseResourceVoList,
 * the list that backs the adapter. Pull-to-refresh restarts at page 1, pull-to-load-more advances
 * currentPage, and the back action depends on whether a user is signed in.
 */
package com.galravia.houseproperty.potato.house.recommend;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectAreaActivity;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.xlistview.XListView;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendHouseListActivity extends BaseActivity implements
		XListView.XListViewListener {

	@ViewInject(R.id.tv_start_find_house)
	private TextView startFindHouseText;
	@ViewInject(R.id.lv_house)
	private XListView listView;
	@ViewInject(R.id.tv_search_result_empty)
	private View emptyView;

	private RecommendHouseService recommendHouseService = new RecommendHouseService();
	private int currentPage;
	private RecommendHouseAdapter adapter;
	final int pageSize = 10;
	private List<RecommendHouseInfo> houseInfoList = new ArrayList<RecommendHouseInfo>();
	private RecommendHouseDao recommendHouseStore = new RecommendHouseDao();
	private List<HouseResourceVo> houseResourceVoList = new ArrayList<HouseResourceVo>();

	/**
	 * When isNewData is true, both lists are replaced; otherwise rows are appended, so page 2 adds
	 * its rows after page 1's. The adapter is created once and later only handed the same list and
	 * notified.
	 */
	private void updateHouseList(List<RecommendHouseInfo> list,
			boolean isNewData) {
		if (isNewData) {
			houseInfoList.clear();
			houseResourceVoList.clear();
		}
		houseInfoList.addAll(list);
		houseResourceVoList.addAll(HouseResourceVo
				.changeRecommendToVo(list));
		if (adapter == null) {
			adapter = new RecommendHouseAdapter(RecommendHouseListActivity.this,
					houseResourceVoList);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(houseResourceVoList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Deletes every cached row before fetching, so afterwards the cache holds only the pages
	 * loaded since this reload.
	 */
	private void reloadHouseList() {
		recommendHouseStore.deleteAll();
		currentPage = 1;
		loadRemoteData(currentPage);
	}

	@Override
	protected void initData() {
		super.initData();
		// Cached rows appear at once, before the network reload replaces them.
		List<RecommendHouseInfo> findAll = recommendHouseStore.findAll();
		if (!findAll.isEmpty()) {
			updateHouseList(findAll, true);
		}
		reloadHouseList();
	}

	@Override
	protected void setContentLayout() {
		super.setContentLayout();
		setContentView(R.layout.il_recommend_house_list);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView.setXListViewListener(this);
		listView.setFooterEmptyShow(true);
		// Load-more stays off until a fetched page comes back with rows.
		listView.setPullLoadEnable(false);

		if (AppState.currentUser == null) {
			startFindHouseText.setVisibility(View.VISIBLE);
		} else {
			startFindHouseText.setVisibility(View.GONE);
		}
	}

	/**
	 * The parameter shadows the field, so the task works with the page number passed at call time
	 * even if onLoadMore changes the field meanwhile.
	 */
	public void loadRemoteData(final int currentPage) {
		AppUtils.executeAsyncTask(new AsyncTask() {
			protected void onPreExecute() {
				DialogUtils.showProgressDialog(RecommendHouseListActivity.this,
						"正在加载...");
			};

			@Override
			protected Object doInBackground(Object... params) {
				// Fetches and saves to the cache on the background thread before any list update.
				// The first argument is always 1.
				List<RecommendHouseInfo> findRecommendHouse = recommendHouseService
						.findRecommendHouse(1, currentPage, pageSize);
				recommendHouseStore.saveData(findRecommendHouse);
				return findRecommendHouse;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Object result) {
				// When the result is null, only the progress dialog is closed. The list, the empty
				// view and the refresh or load-more state are left unchanged.
				List<RecommendHouseInfo> resultList = (List<RecommendHouseInfo>) result;
				DialogUtils.closeProgressDialog();
				if (resultList != null) {
					if (resultList.isEmpty()) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
					// Only page 1 updates the refresh time and the empty view. For example, a
					// first page with zero rows hides the footer and shows emptyView.
					if (currentPage == 1) {
						String currentTime = AppUtils.formatTime(new Date()
								.getTime(), "HH:mm");
						listView.setRefreshTime(currentTime);
						if (resultList.size() > 0) {
							emptyView.setVisibility(View.GONE);
							listView.setShowFooterView(true);
						} else {
							listView.setShowFooterView(false);
							emptyView.setVisibility(View.VISIBLE);
						}
					}

					updateHouseList(resultList, currentPage == 1 ? true : false);

					listView.stopRefresh();
					listView.stopLoadMore();

					ImageLoader.cancelAll(RecommendHouseListActivity.this);
				}
			}
		});
	}

	@OnClick(R.id.tv_add_subscribe)
	public void onAddSubscribeClick(View view) {
		Intent intent = new Intent(this, SelectAreaActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.iv_back)
	public void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Without a signed-in user, this uses the normal back behaviour. Otherwise it opens
		// HomeActivity with the "isGoBuyer" extra and closes this screen.
		if (AppState.currentUser == null) {
			super.onBackPressed();
			finish();
		} else {
			Intent intent = new Intent(RecommendHouseListActivity.this,
					HomeActivity.class);
			intent.putExtra("isGoBuyer", true);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.scale_small);
		}
	}

	@OnItemClick(R.id.lv_house)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, RecommendHouseDetailActivity.class);
		Bundle bundle = new Bundle();
		// The detail screen receives only the tapped position minus one, not the house itself.
		bundle.putInt("position", position - 1);
		intent.putExtras(bundle);
		super.startActivity(intent);
	}

	@Override
	public void onLoadMore() {
		// The page counter advances before the request, so it stays advanced even if that request
		// returns null.
		currentPage++;
		loadRemoteData(currentPage);
	}

	@Override
	public void onRefresh() {
		reloadHouseList();
	}
}
