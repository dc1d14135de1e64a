/*
 * Edits one house listing. The HouseResource comes from the intent, is replaced in loadData by the
 * locally stored copy, and its fields fill the text rows. Each row click opens a single-choice
 * dialog that updates both the text and the object in place. Visit time opens a
 * HouseReceiveVisitTimeView overlay added to the window, and price opens a fragment in fl_front.
 * Overlays call back through HouseResourceSubmitter: submit(HouseResource) adopts the edited
 * object and redraws, and exit() plays out-animations whose end removes the overlay. Leaving the
 * screen saves locally and remotely on a background task, then posts a HouseResourceHolder event.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import org.apache.commons.lang3.StringUtils;

public class MyHouseInfoEditActivity extends BaseActivity implements View.OnAttachStateChangeListener, HouseResourceSubmitter {

    /**
     * Loaded in initData. The two in-animations play when the overlay attaches and the two
     * out-animations play on exit. layoutOutAnim's end removes the overlay from the window.
     */
    Animation layoutInAnim;
    Animation funcInAnim;
    Animation layoutOutAnim;
    Animation funcOutAnim;

    private static int defaultOption = 3;
    @ViewInject(R.id.tv_house_abstract)
    private TextView abstractText;
    @ViewInject(R.id.tv_house_address)
    private TextView addressText;
    @ViewInject(R.id.tv_all_price)
    private TextView priceText;
    @ViewInject(R.id.tv_satisfy_five)
    private TextView fiveYearText;
    @ViewInject(R.id.tv_is_only)
    private TextView onlyText;
    @ViewInject(R.id.tv_elevator)
    private TextView elevatorText;
    @ViewInject(R.id.tv_orientation)
    private TextView orientationText;
    @ViewInject(R.id.tv_living_status)
    private TextView livingStatusText;
    @ViewInject(R.id.tv_parking_info)
    private TextView parkingText;
    /**
     * Labels for the choice dialogs, rebuilt by refreshViews. A dialog's chosen index goes
     * straight to the matching HouseResource setter, so a label's position is the value stored for
     * it.
     */
    private String[] orientationOptions;
    private String[] livingStatusOptions;
    private String[] parkingOptions;
    private String[] fiveYearOptions;
    private String[] isOnlyOptions;
    private String[] elevatorOptions;
    /**
     * Created in loadData and shown as a window-level overlay by clickReceiveVisitTime.
     */
    private HouseReceiveVisitTimeView visitTimeView;
    /**
     * The overlay currently added to the window manager, or null when none is shown. exit,
     * onBackPressed and onDestroy test it to decide whether an overlay is up.
     */
    View layerView;
    /**
     * Window parameters for the overlay, built once in initData and reused on every add.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * The local store is read in loadData and written on leaving; the remote service is called
     * from the same background task.
     */
    HouseResourceDao localHouseStore = new HouseResourceDao();
    HouseResourceRepository remoteHouseService = new HouseResourceRepository();

    private String priceFragmentTag = "TAG_FRAGMENT_EDIT_MY_HOUSE_PRICE";
    private String extraSizeFragmentTag = "TAG_FRAGMENT_EDIT_MY_HOUSE_EXTRA_SIZE";
    private String sellDescFragmentTag = "TAG_FRAGMENT_EDIT_MY_HOUSE_SELL_DESC";


    /**
     * The object every dialog mutates in place. It starts as the intent extra, is swapped for the
     * stored copy in loadData, and is swapped again for whatever submit(HouseResource) receives.
     */
    HouseResource houseResource;

    @Override
    protected final void loadData() {
        super.loadData();
        // 重新读取
        houseResource = localHouseStore.getLocalUserHouseById(houseResource.getHouseId(), true);

        // The visit-time view edits the stored copy too, so its submit hands back the object the
        // other fields were edited on. Its attach events start its in-animations; its submit and
        // exit calls come back to this activity.
        visitTimeView = new HouseReceiveVisitTimeView(this, houseResource);
        visitTimeView.addOnAttachStateChangeListener(this);
        visitTimeView.setSelectFuncListener(this);
        refreshViews();
    }

    // 刷新界面值
    protected void refreshViews() {
        // Builds the abstract line as the area name, the AppUtils house-type text and the size,
        // joined by spaces and followed by ㎡.
        String areaName = houseResource.getArea().getName();
        String houseType = AppUtils.getHouseType(houseResource.getRoomCount(), houseResource.getHallCount(), houseResource.getWashRoomCount());
        abstractText.setText(areaName + " " + houseType + " " + houseResource.getSize() + "㎡");
        // When the listing's own address is null, empty or whitespace, the area's address is shown
        // instead.
        addressText.setText(StringUtils.isBlank(houseResource.getAddress()) ? houseResource.getArea().getAddress() : houseResource.getAddress());
        // The price is shown divided by 10000, so a listed price of 3500000 becomes 350 before it
        // is turned into text.
        priceText.setText("" + houseResource.getListedPrice() / 10000);
        // A null Boolean displays the same as false, so unset flags read as 否 or 无 here and in the
        // two lines below.
        fiveYearText.setText(houseResource.getExceedFiveYear() == null || houseResource.getExceedFiveYear() == false ? "否" : "是");
        onlyText.setText(houseResource.getIsOnly() == null || houseResource.getIsOnly() == false ? "否" : "是");
        elevatorText.setText(houseResource.getHasElevator() == null || houseResource.getHasElevator() == false ? "无" : "有");
        orientationText.setText(houseResource.getOrientationStr());
        livingStatusText.setText(houseResource.getLivingStatusStr());
        parkingText.setText(houseResource.getParkingStr());

        // Takes the first four orientation labels, so getAllOrientationStr must return at least
        // four. Positions 0 to 3 are the values setHouseOrientation later receives.
        orientationOptions = new String[]{
                HouseResource.getAllOrientationStr()[0],
                HouseResource.getAllOrientationStr()[1],
                HouseResource.getAllOrientationStr()[2],
                HouseResource.getAllOrientationStr()[3]
        };
        // Three living-status labels; the index picked in the dialog is stored through
        // setLivingStatus.
        livingStatusOptions = new String[]{
                HouseResource.getAllLivingStatusStr()[0],
                HouseResource.getAllLivingStatusStr()[1],
                HouseResource.getAllLivingStatusStr()[2]
        };
        // Three parking labels; the index picked in the dialog is stored through setParkingInfo.
        parkingOptions = new String[]{
                HouseResource.getAllParkingStr()[0],
                HouseResource.getAllParkingStr()[1],
                HouseResource.getAllParkingStr()[2]
        };
        // 是 is index 0. The boolean dialogs store which == 0, so this order is what maps 是 to
        // true; the same holds for 有 in elevatorOptions.
        fiveYearOptions = new String[]{
                "是",
                "否"
        };
        isOnlyOptions = new String[]{
                "是",
                "否"
        };
        elevatorOptions = new String[]{
                "有",
                "无"
        };
    }

    @Override
    protected final void setLayout() {
        super.setLayout();
        setContentView(R.layout.il_house_info_edit);
    }

    @Override
    protected final void initData() {
        super.initData();
        // The intent must carry a HouseResource under key houseResource, which loadData needs for
        // its id.
        houseResource = (HouseResource) getIntent().getSerializableExtra("houseResource");

        // The overlay is an attached-dialog window that cannot take focus, is translucent, fills
        // the screen and is anchored to the bottom. Because it is not focusable, key events such
        // as Back still reach the activity, whose onBackPressed closes the overlay.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        layoutInAnim = AnimationUtils.loadAnimation(this, R.anim.func_layout_in);
        funcInAnim = AnimationUtils.loadAnimation(this, R.anim.func_in);
        layoutOutAnim = AnimationUtils.loadAnimation(this, R.anim.func_layout_out);
        funcOutAnim = AnimationUtils.loadAnimation(this, R.anim.func_out);
        // Removal waits for the out-animation to finish so the overlay stays visible while it
        // leaves. The null check skips removal when the overlay is already gone, for example after
        // onDestroy removed it.
        layoutOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (layerView != null) {
                    getWindowManager().removeView(layerView);
                    layerView = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Registered on visitTimeView in loadData, so this runs each time that overlay is added to
        // the window. It animates the overlay's layout_func and front_view children in.
        view.findViewById(R.id.layout_func).startAnimation(layoutInAnim);
        view.findViewById(R.id.front_view).startAnimation(funcInAnim);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }

    @Override
    public void submit(int functionId) {
    }

    /**
     * An overlay hands back the edited object. This starts the overlay's exit animation, adopts
     * the object as the one saved on leaving, and redraws every row from it.
     */
    @Override
    public void submit(HouseResource houseResource) {
        exit();
        this.houseResource = houseResource;
        // 刷新界面
        refreshViews();
    }

    @Override
    public void exit() {
        // This only starts the out-animations; layoutOutAnim's end callback does the removal.
        // layerView stays non-null until then, so a repeated call restarts the animations.
        if (layerView != null) {
            layerView.findViewById(R.id.layout_func).startAnimation(layoutOutAnim);
            layerView.findViewById(R.id.front_view).startAnimation(funcOutAnim);
        }
    }

    /**
     * Returns the object currently being edited, which the dialogs change in place.
     */
    public HouseResource getHouseResource() {
        return houseResource;
    }

    @OnClick(R.id.ib_back)
    public void onBackClick(View view) {
        // The toolbar back button takes the same path as the Back key, closing an open overlay or
        // else saving and leaving.
        onBackPressed();
    }

    // 点击电梯
    @OnClick(R.id.ll_elevator_details)
    public void clickHasElevator(final View view) {
        // Preselects from the shown text rather than the model: 有 selects 0 and anything else
        // selects 1.
        int selectIndex = elevatorText.getText().toString().equals("有") ? 0 : 1;
        new AlertDialog.Builder(this).setTitle("电梯")
                .setSingleChoiceItems(elevatorOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The model is written only when the pick differs from the shown text, so
                        // choosing the current option again changes nothing. which == 0 maps 有 to
                        // true.
                        if (!elevatorText.getText().toString().equals(elevatorOptions[which])) {
                            elevatorText.setText(elevatorOptions[which]);
                            houseResource.setHasElevator(which == 0);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击房屋朝向
    @OnClick(R.id.ll_orientation_details)
    public void clickHouseOrientation(View view) {
        // If the shown text matches no option, for example an unset orientation, selectIndex stays
        // -1 and the dialog opens with nothing checked.
        int selectIndex = -1;
        for (int i = 0; i < orientationOptions.length; i++) {
            if (orientationOptions[i].equals(orientationText.getText().toString())) {
                selectIndex = i;
                break;
            }
        }
        new AlertDialog.Builder(this).setTitle("房屋朝向")
                .setSingleChoiceItems(orientationOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!orientationText.getText().toString().equals(orientationOptions[which])) {
                            orientationText.setText(orientationOptions[which]);
                            // The option index itself is stored as the orientation value, so
                            // picking the third label stores 2.
                            houseResource.setHouseOrientation(which);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击停车信息
    @OnClick(R.id.ll_parking_details)
    public void clickHouseParkingInfo(View view) {
        // Same lookup as orientation: the index stays -1 when the shown parking text matches no
        // option.
        int selectIndex = -1;
        for (int i = 0; i < parkingOptions.length; i++) {
            if (parkingOptions[i].equals(parkingText.getText().toString())) {
                selectIndex = i;
                break;
            }
        }
        new AlertDialog.Builder(this).setTitle("车位")
                .setSingleChoiceItems(parkingOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!parkingText.getText().toString().equals(parkingOptions[which])) {
                            parkingText.setText(parkingOptions[which]);
                            // Stores the option index as the parking value, so picking the first
                            // label stores 0.
                            houseResource.setParkingInfo(which);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击唯一
    @OnClick(R.id.ll_only_details)
    public void clickIsOnly(View view) {
        // 是 preselects 0 and anything else preselects 1, so a null flag displayed as 否 opens on 否.
        int selectIndex = onlyText.getText().toString().equals("是") ? 0 : 1;
        new AlertDialog.Builder(this).setTitle("唯一")
                .setSingleChoiceItems(isOnlyOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!onlyText.getText().toString().equals(isOnlyOptions[which])) {
                            onlyText.setText(isOnlyOptions[which]);
                            houseResource.setIsOnly(which == 0);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击居住状态
    @OnClick(R.id.ll_living_status_details)
    public void clickLivingStatus(final View view) {
        // Same lookup as orientation: the index stays -1 when the shown status matches no option.
        int selectIndex = -1;
        for (int i = 0; i < livingStatusOptions.length; i++) {
            if (livingStatusOptions[i].equals(livingStatusText.getText().toString())) {
                selectIndex = i;
                break;
            }
        }
        new AlertDialog.Builder(this).setTitle("居住状态")
                .setSingleChoiceItems(livingStatusOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!livingStatusText.getText().toString().equals(livingStatusOptions[which])) {
                            livingStatusText.setText(livingStatusOptions[which]);
                            // Stores the option index as the living-status value.
                            houseResource.setLivingStatus(which);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击满五
    @OnClick(R.id.ll_satisfy_five_element)
    public void clickSatisfyFiveYear(View view) {
        // 是 preselects 0 and anything else preselects 1.
        int selectIndex = fiveYearText.getText().toString().equals("是") ? 0 : 1;
        new AlertDialog.Builder(this).setTitle("满五")
                .setSingleChoiceItems(fiveYearOptions, selectIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!fiveYearText.getText().toString().equals(fiveYearOptions[which])) {
                            fiveYearText.setText(fiveYearOptions[which]);
                            // which == 0 maps 是 to true, following the fiveYearOptions order.
                            houseResource.setExceedFiveYear(which == 0);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 点击接待看房时间：看房时间的浮层显示在窗口上
    @OnClick(R.id.ll_receive_visit_details)
    public void clickReceiveVisitTime(View view) {
        // layerView is set before the view is added, so exit, onBackPressed and onDestroy treat
        // the overlay as shown. Adding it fires onViewAttachedToWindow, which starts the
        // in-animations.
        layerView = visitTimeView;
        getWindowManager().addView(layerView, layoutParams);
    }

    // 点击报价
    @OnClick(R.id.ll_price_detail)
    public void onPriceClick(View view) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Reuses a fragment already registered under the price tag. Either way it is
        // re-initialised with the current houseResource, and added into fl_front unless already added.
        EditMyHousePriceFragment fragment = (EditMyHousePriceFragment) fragmentManager.findFragmentByTag(priceFragmentTag);
        if (fragment == null) {
            fragment = new EditMyHousePriceFragment();
        }
        // init runs before add, so the fragment already has the current object and this activity
        // when it is attached.
        fragment.init(houseResource, this);
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_front, fragment, priceFragmentTag);
        }
        transaction.commit();
    }


    @Override
    protected void onDestroy() {
        if (layerView != null) {
            // removeViewImmediate takes the overlay off synchronously while the activity is torn
            // down. Setting layerView to null stops a pending out-animation callback from removing
            // it a second time.
            getWindowManager().removeViewImmediate(layerView);
            layerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With an overlay shown, Back only starts its exit animation and the screen stays open.
        if (layerView != null) {
            exit();
        } else {
            // 返回时，重新保存一次
            super.onBackPressed();
            // super.onBackPressed runs first, so the screen closes while the save runs. The task
            // still reads this activity's houseResource field.
            AppUtils.executeAsyncTask(new AsyncTask() {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    // Writes the edited object to the local store, then sends the stored result
                    // with the current user's id to the remote service. Both calls run off the
                    // main thread.
                    final HouseResource houseResource2 = localHouseStore.saveLocalUserHouse(houseResource, houseResource.getHouseId(), false);
                    remoteHouseService.editHouseResourceInfo(AppState.currentUser.getUserId(), houseResource2);
                    return houseResource2;
                }

                @Override
                protected void onPostExecute(Object result) {
                    // Runs on the main thread after both writes return. It posts the activity's
                    // own houseResource rather than the task's result.
                    EventBus.getDefault().post(new HouseResourceHolder(houseResource));
                }
            });
        }
    }

}
