/*
 * Handles the first step of listing a house: the user fixes a city, then finds and picks a
 * residential area that is stored on PublishHouseActivity. The city comes either from
 * LocationHelper through locationEnd or from SelectCityActivity through onActivityResult, and both
 * set district, which area searches need. Typing in the name field runs a background search whose
 * hits fill the list. Pressing Enter picks the first hit directly, and tapping a list row picks
 * that row. init must run before the other handlers, since it creates the adapter, keyboard helper
 * and location helper they use.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.district.DistrictInfo;
import com.galravia.houseproperty.potato.findhouse.selectarea.HouseAreaAdapter;
import com.galravia.houseproperty.potato.findhouse.selectarea.LocationCallback;
import com.galravia.houseproperty.potato.findhouse.selectarea.LocationHelper;
import com.galravia.houseproperty.potato.findhouse.selectarea.SelectCityActivity;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 上架房源连续动作收集点
 *
 */
public class ListHouseStep1Fragment extends BaseFragment implements LocationCallback {
    @ViewInject(R.id.rl_publish_house) private View publishLayout;
    // 当前城市
    @ViewInject(R.id.tv_current_city_content) private TextView currentCityText;
    // 区域内容
    @ViewInject(R.id.et_house_area_name) EditText houseAreaNameEdit;
    @ViewInject(R.id.lv_house_area) private ListView areaListView;

    private HouseAreaAdapter areaAdapter;
    private PublishHouseActivity activity;
    private LocationHelper locationHelper;

    private DistrictInfo district;
    private HouseAreaDao houseAreaService = new HouseAreaDao();
    private int houseAreaSearchSeq;//最新一次小区查找的序号

    /**
     * 根据定位或者选择城市，设置区域
     * 
     * @param district
     */
    private void showDistrict(DistrictInfo district) {
        this.district = district;
        // 设置城市
        currentCityText.setText(district.getName());
    }

    @Override protected void createView() {
        super.createView();
        rootView = layoutInflater.inflate(R.layout.il_list_house_step1, null);
    }

    /**
     * 获取城市或地区或小区，最终获取楼盘信息
     * 
     * @param input
     *            输入的名称
     * @param selectFirst
     *            是否直接选中第一个结果
     */
    final void searchRemoveHouseStructAsync(final String input, final boolean selectFirst) {
        // Without a district, which is the case before location finishes or a city is picked,
        // input is ignored and no search starts.
        if (district != null) {
            // Typing "a" then "ab" starts searches 1 and 2; if search 1 returns last, the counter
            // is already 2.
            final int seq = ++houseAreaSearchSeq;
            AppUtils.executeAsyncTask(new AsyncTask() {

                @Override protected Object doInBackground(Object[] params) {
                    // This runs off the UI thread; the district id is narrowed to int, and 1 and
                    // 10 are passed as fixed arguments.
                    return houseAreaService.findRemoteHouseAreabyName((int) district.getId(), input, 1, 10);
                }

                @SuppressWarnings("unchecked") @Override protected void onPostExecute(Object result) {
                    // Results of a search that a newer one has replaced are dropped.
                    if (seq != houseAreaSearchSeq) return;
                    List<SimpleHouseAreaDto> areaDtos = (List<SimpleHouseAreaDto>) result;
                    // 置空，为了不干扰selectfirst
                    areaListView.setVisibility(View.GONE);
                    if (selectFirst) {
                        if (areaDtos != null && !areaDtos.isEmpty()) {
                            showSelectedArea(areaDtos.get(0));
                        }
                    }
                    else {
                        if (areaDtos != null && !areaDtos.isEmpty()) {
                            areaListView.setVisibility(View.VISIBLE);
                        }

                        // A null result becomes an empty list, so the adapter clears any earlier
                        // rows.
                        areaAdapter.setAreaDtoList(areaDtos != null ? areaDtos : new ArrayList<SimpleHouseAreaDto>());
                        areaAdapter.notifyDataSetChanged();
                    }
                }

            });
        }

    }

    /**
     * 选择城市
     * 
     * @param view
     */
    @OnClick(R.id.rl_public_house) public void cityChangeClick(final View view) {
        // Request code 200 is the one onActivityResult matches to read the chosen city.
        startActivityForResult(new Intent(activity, SelectCityActivity.class), 200);
    }

    /**
     * 选择小区，楼栋
     * 
     * @param view
     */
    @OnItemClick(R.id.lv_house_area) public void clickHouseAreaItem(AdapterView<?> parent, View view, int position, long id) {
        areaListView.setVisibility(View.GONE); // 点击后自动隐藏
        keyboardHelper.hideKeyboard(houseAreaNameEdit);
        // The item is read from the list's adapter, which init set to areaAdapter, so it is one of
        // the rows of the last applied list search.
        showSelectedArea((SimpleHouseAreaDto) areaListView.getAdapter().getItem(position));
    }

    final void showSelectedArea(final SimpleHouseAreaDto areaDto) {
        houseAreaNameEdit.setText(areaDto.getName()); // 地区内容
        // The activity keeps the selection, so it outlives this fragment and is what onNextClick
        // and later steps read.
        activity.setSelectedAreaDto(areaDto);
    }

    KeyboardHelper keyboardHelper;

    @Override protected void init() {
        activity = (PublishHouseActivity) getActivity();
        // ADJUST_NOTHING keeps the layout from resizing when the keyboard opens, and the keyboard
        // starts hidden.
        activity.getWindow().setSoftInputMode((LayoutParams.SOFT_INPUT_STATE_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        keyboardHelper = new KeyboardHelper(getActivity(), publishLayout);
        // 地址动作收集
        houseAreaNameEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both down and up, so the field never gets its default Enter
                // handling; only the down event searches, so each press searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 按下键盘
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!TextUtils.isEmpty(houseAreaNameEdit.getText().toString())) {
                            searchRemoveHouseStructAsync(houseAreaNameEdit.getText().toString().trim(), true);
                        }
                        keyboardHelper.hideKeyboard(houseAreaNameEdit);
                    }
                    return true;
                }
                return false;
            }
        });
        houseAreaNameEdit.addTextChangedListener(new TextWatcher() {

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // The focus check stops setText calls made while the field is unfocused, such as
                // the restore in init, from starting a search.
                if (!TextUtils.isEmpty(trim) && houseAreaNameEdit.isFocused()) {
                    searchRemoveHouseStructAsync(trim, false);
                }
            }
        });
        areaAdapter = new HouseAreaAdapter(getActivity(), new ArrayList<SimpleHouseAreaDto>());
        areaListView.setAdapter(areaAdapter);

        // Restores a selection made earlier in this activity, for example when the user comes back
        // to this step.
        if (activity.getSelectedAreaDto() != null) {
            showSelectedArea(activity.getSelectedAreaDto());
        }

        // 定位
        locationHelper = new LocationHelper(activity, this);
        // The helper reports back through locationEnd, which sets the district that searches need.
        locationHelper.init();
    }

    /**
     * 定位结束后
     * 
     * @param district
     */
    @Override public void locationEnd(DistrictInfo district) { // 定位完成，显示城市名称
        showDistrict(district);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /***
     * 返回结果
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result that carries an intent changes the city; the extra is cast to
        // DistrictInfo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200: // 城市选择返回
                    if (intent != null) {
                        district = (DistrictInfo) intent.getSerializableExtra("districtInfo");
                        showDistrict(district);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // locationHelper is created in init, so this relies on init having run.
        locationHelper.destroy();
    }

    /**
     * 步骤1下一步
     */
    @Override public void onNextClick() {
        // Without a selected area the click does nothing and the user stays on this step.
        if (activity.getSelectedAreaDto() != null) {
            ((PublishHouseActivity) getActivity()).goHouseInfoStep(); // 跳转到2步骤
        }
    }
}
