/*
 * Lists the houses pushed for one saved-search subscription, which is read from the intent extra
 * "subscribeInfo". It first shows whatever SubscribeHouseResourceManager already caches for that
 * subscription and filter. It then clears that cache and fetches page 1 from SubscribeManager on a
 * background task. Each fetched page is saved into the cache, and the whole cached set is read
 * back and given to HouseListAdapter, so the list grows page by page. Pull-to-refresh restarts at
 * page 1, pull-up loads the next page, and leaving the screen may post subscription events on
 * EventBus.
 */
package com.galravia.houseproperty.potato.findhouse.houselist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseFilterType;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseResourceInfo;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfo;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHouseResourceManager;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfoHolder;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeInfoWrapper;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeManager;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.headerlistview.HeaderListView;
import com.galravia.houseproperty.potato.ui.xlistview.XListView;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HouseListActivity extends BaseActivity implements
        HouseListAdapter.OnHouseItemClickListener, XListView.XListViewListener {

    @ViewInject(R.id.lv_house)
    private HeaderListView listView;

    @ViewInject(R.id.tv_subscrib_title)
    private TextView titleView;

    @ViewInject(R.id.tv_subscrib_content)
    private TextView contentView;

    @ViewInject(R.id.tv_search_result_empty)
    private View emptyView;

    /**
     * Page most recently requested; reset to 1 by resetAndLoad and advanced only by onLoadMore.
     */
    private int pageIndex;

    final int pageSize = 10;

    /**
     * Set in initViews from the intent; initData, loading, back handling and item clicks all
     * dereference it, so it must be set before any of them run.
     */
    private SubscribeInfo subscribeInfo;

    private HouseListAdapter adapter;

    private SubscribeManager subscribeHouseService = new SubscribeManager();

    private List<SubscribeHouseResourceInfo> subscribedHouses = new ArrayList<SubscribeHouseResourceInfo>();

    private SubscribeHouseResourceManager subscribeHouseStore = new SubscribeHouseResourceManager();

    /**
     * Never reassigned here, so every cache query, remote request and detail intent uses ALL.
     */
    private SubscribeHouseFilterType filterType = SubscribeHouseFilterType.ALL;

    /**
     * Flat list backing the adapter; its order defines the "position" passed to the detail screen.
     */
    private List<HouseResourceVo> houseVos = new ArrayList<HouseResourceVo>();


    private void refreshList(
            List<SubscribeHouseResourceInfo> subscribedHouseList) {
        // Both lists are cleared and refilled in place rather than replaced, so the adapter, which
        // got houseVos by reference when created, keeps pointing at the same list.
        subscribedHouses.clear();
        houseVos.clear();
        subscribedHouses.addAll(subscribedHouseList);
        houseVos.addAll(HouseResourceVo.changeToVo(subscribedHouses));
        // The adapter is built on the first call; later calls go through setData so the rows are
        // regrouped into date sections before the redraw.
        if (adapter == null) {
            adapter = new HouseListAdapter(this, houseVos, this);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(houseVos);
            adapter.notifyDataSetChanged();
        }
    }

    private void resetAndLoad() {
        // Dropping the cached rows for this subscription and filter first means the read-back
        // after the page-1 fetch holds only freshly downloaded rows.
        subscribeHouseStore.deleteBySubscribeIdAndFilterType(
                subscribeInfo.getId(), filterType);
        this.pageIndex = 1;
        loadRemoteData(this.pageIndex);
    }

    @Override
    protected final void initData() {
        super.initData();
        // Cached rows are shown before the network call so the screen has content while page 1
        // loads; an empty cache leaves the adapter unbuilt until the load finishes.
        List<SubscribeHouseResourceInfo> subscribedHouseList = subscribeHouseStore
                .findBySubscribeIdAndFilterType(subscribeInfo.getId(),
                        filterType);
        if (!subscribedHouseList.isEmpty()) {
            refreshList(subscribedHouseList);
        }
        resetAndLoad();
    }

    @Override
    protected final void initContentView() {
        super.initContentView();
        setContentView(R.layout.il_subscribe_house_list);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        subscribeInfo = (SubscribeInfo) getIntent().getSerializableExtra(
                "subscribeInfo");
        titleView.setText(subscribeInfo.getAreaName());
        // The text always contains the separating space, so it is blank only when both parts print
        // as blank, e.g. two empty strings give " ".
        String content = subscribeInfo.getPrice() + " "
                + subscribeInfo.getRoomCount();
        if (StringUtils.isBlank(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
        listView.setXListViewListener(this);
        listView.setFooterEmptyShow(true);
        // Load-more stays off until a result shows that the subscription has more houses than are
        // cached.
        listView.setPullLoadEnable(false);
    }

    public void loadRemoteData(final int pageIndex) {
        AppUtils.executeAsyncTask(new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                // Runs off the UI thread; it captures the pageIndex parameter, not the field, so a
                // later onLoadMore does not change which page this task fetches.
                List<SubscribeHouseResourceInfo> remote = subscribeHouseService
                        .findUserSubscribeHouseInfo(
                                AppState.currentUser.getUserId(),
                                filterType, subscribeInfo.getId(), pageIndex,
                                pageSize);
                subscribeHouseStore.saveData(remote);
                // Returns every cached row for the subscription and filter, not just this page, so
                // the result is the list accumulated across all loaded pages.
                return subscribeHouseStore.findBySubscribeIdAndFilterType(
                        subscribeInfo.getId(), filterType);
            }

            protected void onPreExecute() {
                DialogUtils.showProgressDialog(HouseListActivity.this, "正在加载...");
            }

            protected void onPostExecute(Object result) {
                List<SubscribeHouseResourceInfo> subscribedHouseList = (List<SubscribeHouseResourceInfo>) result;
                DialogUtils.closeProgressDialog();
                if (subscribedHouseList != null) {
                    // The refresh time and the empty view are updated only for page 1; later pages
                    // just extend the list.
                    if (pageIndex == 1) {
                        String updateTime = AppUtils
                                .formatTime(new Date().getTime(), "HH:mm");
                        listView.setRefreshTime(updateTime);
                        if (subscribedHouseList.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            listView.setShowFooterView(true);
                        } else {
                            listView.setShowFooterView(false);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    refreshList(subscribedHouseList);
                    // Load-more turns off once the accumulated count reaches the subscription's
                    // total; e.g. with a total of 25 and 10 new rows per page, sizes 10 and 20
                    // keep it on and 25 turns it off.
                    if (subscribedHouseList.size() >= subscribeInfo
                            .getHouseResourceCount()) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    // Both spinners are stopped whichever gesture started the load.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    ImageLoader.cancelAll(HouseListActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A wrapper event is posted when there were unread houses and a holder event when there
        // were changed houses; both can be posted.
        if (subscribeInfo.getUnreadCount() > 0) {
            EventBus.getDefault().post(new SubscribeInfoWrapper(subscribeInfo));
        }
        if (subscribeInfo.getHasChangedCount() > 0) {
            EventBus.getDefault().post(new SubscribeInfoHolder(subscribeInfo));
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemClick(HouseResourceVo vo) {
        Intent intent = new Intent(this, HouseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("subscribeInfo", subscribeInfo);
        // Index in the flat houseVos list, found with indexOf, so date sections are ignored; it is
        // -1 if the item is not in the list.
        bundle.putInt("position", houseVos.indexOf(vo));
        bundle.putInt("subscribeHouseFilterType", filterType.getValue());
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // The field is advanced before loading, so the request asks for the page after the last
        // one.
        pageIndex++;
        loadRemoteData(this.pageIndex);
    }

    @Override
    public void onRefresh() {
        resetAndLoad();
    }

}
