/*
 * Read-only preview of one house. initData takes a HouseResourceVo from the intent. loadData
 * places a ConsultDetailHouseInfoFragment in fl_house_info with that object as its argument, then
 * shows the area name in the header. The back button just delegates to onBackPressed.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultDetailHouseInfoFragment;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class MyHousePreviewActivity extends BaseActivity {


    @ViewInject(R.id.tv_house_area_name)
    TextView areaNameText;

    private HouseResourceVo houseResourceVo;
    private String houseInfoFragmentTag = "TAG_FRAGMENT_HOUSE_INFO";


    @Override
    protected final void setLayout() {
        super.setLayout();
        setContentView(R.layout.il_my_house_preview);
    }

    @Override
    protected final void initData() {
        super.initData();
        // Expected under key houseResourceVo, which both the fragment argument and renderData rely
        // on.
        houseResourceVo = (HouseResourceVo) getIntent().getSerializableExtra("houseResourceVo");
    }

    @Override
    protected final void loadData() {
        super.loadData();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 房源基本信息
        ConsultDetailHouseInfoFragment houseInfoFragment = (ConsultDetailHouseInfoFragment) fragmentManager.findFragmentByTag(houseInfoFragmentTag);
        // One restored after a rotation is already added with its arguments.
        if (houseInfoFragment == null) {
            houseInfoFragment = new ConsultDetailHouseInfoFragment();
            transaction.add(R.id.fl_house_info, houseInfoFragment, houseInfoFragmentTag);
            // The arguments are set after add but before commit, so they are in place before the
            // fragment is attached.
            Bundle props = new Bundle();
            props.putSerializable("houseResourceVo", houseResourceVo);
            houseInfoFragment.setArguments(props);
        }
        transaction.commit();

        // Reads houseResourceVo from the intent, so initData must have run first.
        renderData();
    }

    @OnClick(R.id.ib_back)
    public void onBackClick(View view) {
        // Back behaves exactly like the system Back key.
        onBackPressed();
    }

    public void renderData() {
        String areaName = houseResourceVo.getArea().getName();
        areaNameText.setText(areaName);
    }

}
