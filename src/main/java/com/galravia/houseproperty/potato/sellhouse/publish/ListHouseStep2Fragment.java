/*
 * Handles the second listing step, collecting room, dining and washroom counts, floor, total floor
 * and floor area for the house being published. Counts change with plus and minus buttons and stay
 * between 0 and 8. Floor values are picked from 1 to 30 in a dialog. onNextClick checks the inputs
 * in a fixed order and stops at the first failure with a toast, then writes them all into the
 * activity's basic info and moves to the price step.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;

import net.simonvt.numberpicker.NumberPicker;

import org.apache.commons.lang3.StringUtils;

public class ListHouseStep2Fragment extends BaseFragment {
    @ViewInject(R.id.tv_room) private TextView roomText;
    @ViewInject(R.id.tv_dinning) private TextView diningText;
    @ViewInject(R.id.tv_wash_room) private TextView washRoomText;

    @ViewInject(R.id.et_area_size) private TextView areaSizeText; // 面积
    @ViewInject(R.id.et_floor) private TextView floorText; // 楼层
    @ViewInject(R.id.et_total_floor) private TextView totalFloorText; // 全部楼层

    private PublishHouseActivity activity;

    /**
     * Counters start at 0 and init shows their current values; they are not read back from the
     * activity's basic info.
     */
    Integer roomCount = 0;
    Integer diningCount = 0;
    Integer washRoomCount = 0;

    @Override protected void createView() {
        super.createView();
        rootView = layoutInflater.inflate(R.layout.il_list_house_step2, null);

    }

    /**
     * 客厅+1
     * 
     * @param view
     */
    @OnClick(R.id.iv_dinning_plus) public void clickDinningAdd(View view) {
        // Pre-increment makes the label show the new count; at 8 the click is ignored, so 8 is the
        // upper bound.
        if (diningCount < 8) {
            diningText.setText(getString(R.string.publish_house_dinning, ++diningCount));
        }
    }

    /**
     * 客厅-1
     * 
     * @param view
     */
    @OnClick(R.id.iv_dinning_subtract) public void clickDinningSub(View view) {
        // At 0 the click is ignored, so counts never go negative.
        if (diningCount > 0) {
            diningText.setText(getString(R.string.publish_house_dinning, --diningCount));
        }
    }

    /**
     * 房间+1
     * 
     * @param view
     */
    @OnClick(R.id.iv_room_add) public void clickRoomAdd(View view) {
        if (roomCount < 8) {
            roomText.setText(getString(R.string.publish_house_room, ++roomCount));
        }
    }

    /**
     * 房间-1
     * 
     * @param view
     */
    @OnClick(R.id.iv_room_subtract) public void clickRoomSub(View view) {
        if (roomCount > 0) {
            roomText.setText(getString(R.string.publish_house_room, --roomCount));
        }

    }

    /**
     * 卫生间+1
     * 
     * @param view
     */
    @OnClick(R.id.iv_wash_room_plus) public void clickWashRoomAdd(View view) {
        if (washRoomCount < 8) {
            washRoomText.setText(getString(R.string.publish_house_wash_room, ++washRoomCount));
        }
    }

    /**
     * 卫生间-1
     * 
     * @param view
     */
    @OnClick(R.id.iv_wash_room_subtract) public void clickWashRoomSub(View view) {
        if (washRoomCount > 0) {
            washRoomText.setText(getString(R.string.publish_house_wash_room, --washRoomCount));
        }
    }

    @Override protected void init() {
        roomText.setText(getString(R.string.publish_house_room, roomCount));
        diningText.setText(getString(R.string.publish_house_dinning, diningCount));
        washRoomText.setText(getString(R.string.publish_house_wash_room, washRoomCount));
        activity = (PublishHouseActivity) getActivity();
        // Floor values saved earlier are restored to their labels, but the area size is not
        // restored here.
        if (activity.getPublishHouseBasicInfo().getFloor() != null) {
            floorText.setText(activity.getPublishHouseBasicInfo().getFloor() + "");
        }
        if (activity.getPublishHouseBasicInfo().getTotalFloor() != null) {
            totalFloorText.setText(activity.getPublishHouseBasicInfo().getTotalFloor() + "");
        }

        // ADJUST_RESIZE lets the window resize when the keyboard opens, unlike the ADJUST_NOTHING
        // used in step 1.
        activity.getWindow().setSoftInputMode((LayoutParams.SOFT_INPUT_STATE_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
    }

    /**
     * 设置楼层
     */
    @OnClick(R.id.ll_floor_area) public void floorClick(View view) {
        // The build-year selector layout is reused only for its NumberPicker, whose range is set
        // here to 1 through 30.
        View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.il_house_build_year_selector, null);
        final NumberPicker picker = (NumberPicker) outerView.findViewById(R.id.np_build_year);
        picker.setMaxValue(30);
        picker.setMinValue(1);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        // Cancel closes the dialog without touching the label.
        new AlertDialog.Builder(getActivity()).setTitle("楼层数").setView(outerView).setNegativeButton("取消", null)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The label only ever receives picker values, which onNextClick later
                        // parses back to an integer.
                        floorText.setText(picker.getValue() + "");
                    }
                }).show();
    }

    /**
     * 设置总楼层
     */
    @OnClick(R.id.ll_total_floor) public void totalFloorClick(View view) {
        View outerView = LayoutInflater.from(getActivity()).inflate(R.layout.il_house_build_year_selector, null);
        final NumberPicker picker = (NumberPicker) outerView.findViewById(R.id.np_build_year);
        picker.setMaxValue(30);
        picker.setMinValue(1);
        picker.setFocusable(true);
        picker.setFocusableInTouchMode(true);
        new AlertDialog.Builder(getActivity()).setTitle("总楼层数").setView(outerView).setNegativeButton("取消", null)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog, int which) {
                        totalFloorText.setText(picker.getValue() + "");
                    }
                }).show();
    }

    /**
     * 步骤2下一步
     */
    @Override public void onNextClick() {
        // 设置面积

        BigDecimal size;
        try {
            // new BigDecimal accepts decimal text such as 89.5; text it cannot parse throws
            // NumberFormatException, which is caught below.
            size = StringUtils.isBlank(areaSizeText.getText()) ? new BigDecimal(0) : new BigDecimal(areaSizeText.getText().toString());
        } catch (NumberFormatException e) {
            size = new BigDecimal(0);
        }
        // A blank or unparsable area counts as 0 and is rejected, so only a positive size passes.
        if (size.compareTo(new BigDecimal(0)) <= 0) {
            DialogUtils.showToast(getActivity(), "面积输入有误");
            return;
        }
        // A blank label counts as 0, which the next check rejects.
        Integer floor = StringUtils.isBlank(floorText.getText()) ? 0 : Integer.valueOf(floorText.getText().toString());
        if (floor <= 0) {
            DialogUtils.showToast(getActivity(), "楼层输入有误");
            return;
        }
        Integer totalFloor = StringUtils.isBlank(totalFloorText.getText()) ? 0 : Integer.valueOf(totalFloorText.getText().toString());
        if (totalFloor <= 0) {
            DialogUtils.showToast(getActivity(), "总楼层输入有误");
            return;
        }
        // Example: floor 12 with total floor 10 is rejected, while floor 10 of 10 passes.
        if (floor > totalFloor) {
            DialogUtils.showToast(getActivity(), "超出总楼层范围");
            return;
        }
        // All values are written at once only after every check passes, so a rejected click leaves
        // the stored info unchanged.
        activity.getPublishHouseBasicInfo().set(roomCount, diningCount, washRoomCount, floor, totalFloor, size);
        ((PublishHouseActivity) getActivity()).goListPriceStep();
    }
}
