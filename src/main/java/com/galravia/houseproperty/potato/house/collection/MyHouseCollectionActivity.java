/*
 * Lists the current user's favorite houses from the FavoriteAbstract held on AppState.currentUser.
 * The list is drawn from local data first, then redrawn after FavoriteHouseManager syncs in the
 * background. Tapping a row opens MyFavoriteHouseDetailActivity at that index. The list is rebuilt
 * when that screen posts FavoriteHouseHelper on leaving.
 */
package com.galravia.houseproperty.potato.house.collection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MyHouseCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.lv_house_collect)
    private ListView listView;
    FavoriteAbstract favoriteAbstract;
    /**
     * Starts empty, so when the user has no FavoriteAbstract the empty view is shown instead of
     * failing.
     */
    List<FavoriteHouseResource> favoriteHouses = new ArrayList<>();
    HouseResourceAdapter adapter;
    FavoriteHouseManager favoriteSyncer = new FavoriteHouseManager();

    @ViewInject(R.id.tv_search_result_empty)
    View emptyView;

    @Override
    protected final void setupContentView() {
        super.setupContentView();
        setContentView(R.layout.il_my_collection);
    }

    @Override
    protected final void initData() {
        super.initData();
        favoriteAbstract = AppState.currentUser
                .getFavoriteAbstract();
        listView.setOnItemClickListener(this);
    }

    private void loadHouses() {
        if (favoriteAbstract != null) {
            favoriteHouses = favoriteAbstract.getFavoriteHouse();
        }

        adapter = new HouseResourceAdapter(this,
                HouseResourceVo.changeFavToVo(favoriteHouses));

        listView.setAdapter(adapter);

        if (favoriteHouses.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void loadData() {
        super.loadData();

        loadHouses();

        // Sync favorites with the server, then refresh the list
        AppUtils.executeAsyncTask(new AsyncTask() {

            @Override
            protected Object doInBackground(final Object... params) {
                // Runs off the main thread and passes only the user id.
                favoriteSyncer.syncFavoriteHouseResource(AppState.currentUser.getUserId());
                return null;
            }

            @Override
            protected void onPostExecute(final Object result) {
                // Refills the adapter's own list in place from the FavoriteAbstract object taken
                // in initData. No new object is fetched from AppState.
                adapter.getData().clear();
                if (favoriteAbstract != null) {
                    favoriteHouses = favoriteAbstract
                            .getFavoriteHouse();
                }
                adapter.getData().addAll(HouseResourceVo.changeFavToVo(favoriteHouses));
                adapter.notifyDataSetChanged();

                if (favoriteHouses.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);

                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Void[0]);
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(final View view) {
        // Runs the normal back handling and then also calls finish explicitly.
        super.onBackPressed();
        super.finish();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Intent intent = new Intent(this, MyFavoriteHouseDetailActivity.class);
        Bundle b = new Bundle();
        // Sends the whole FavoriteAbstract, so the detail pager's indexes line up with this list's
        // positions.
        b.putSerializable("favoriteAbstract", favoriteAbstract);
        b.putInt("position", position);
        intent.putExtras(b);
        super.startActivity(intent);
    }

    /**
     * Rebuilds the adapter from favoriteAbstract without syncing with the server again.
     */
    public void onEvent(FavoriteHouseHelper helper) {
        loadHouses();
    }
}
