/*
 * Full-screen pager over a house's pictures, with a row of zone tabs (dinner, living room,
 * kitchen, rest room, other, house shape) kept in step with the visible page. onCreate fills the
 * picture list, start position, page number and shape flag from the intent before delegating to
 * super.onCreate. initPager then builds the adapter, shows the "n/total" counter, reveals only the
 * tabs that have pictures, and prepares animators that slide the tab bar away and back when the
 * image is tapped. Swiping highlights the matching tab without moving the pager, while tapping a
 * tab jumps to that zone's first effect picture. Cancel hands back the position, page and size as
 * the result.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotoViewAttacher;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ShowHouseImageActivity extends BaseActivity implements
        ShowHouseImageAdapter.OnBigImageTouchListener,
        PhotoViewAttacher.OnPhotoTapListener {
    @ViewInject(R.id.vp_show_image)
    private CustomViewPager viewPager;
    @ViewInject(R.id.tv_position)
    private TextView positionText;
    @ViewInject(R.id.iv_dinner)
    private TextView dinnerTab;
    @ViewInject(R.id.iv_living_room)
    private TextView livingRoomTab;
    @ViewInject(R.id.iv_kitchen)
    private TextView kitchenTab;
    @ViewInject(R.id.iv_rest_room)
    private TextView restRoomTab;
    @ViewInject(R.id.iv_other)
    private TextView otherTab;
    @ViewInject(R.id.iv_house_shape)
    private TextView houseShapeTab;
    @ViewInject(R.id.ll_query_tab)
    private View queryTab;

    private List<HouseResourcePicture> pictures;

    private int startPosition;
    private boolean requireShapePicture;
    private boolean controlsVisible = true;

    private int currentPage;

    Animator hideAnimator;
    Animator showAnimator;

    HouseZone defaultZone;

    /**
     * Linear scan for the first HOUSE_EFFECT picture in the zone. With pictures [shape, living
     * effect, kitchen effect], KITCHEN_ROOM gives 2. When no picture matches, the result is 0, the
     * same page the shape tab jumps to.
     */
    private int indexOfZone(HouseZone houseZone) {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i).getHouseZone() == houseZone.value() && pictures.get(i).getPictureType() == HouseResourcePictureType.HOUSE_EFFECT.value())
                return i;
        }
        return 0;
    }

    /**
     * Every click handler calls this first, so only the tab it marks afterwards shows as selected.
     */
    private void clearTabSelection() {
        dinnerTab.setSelected(false);// 餐厅
        livingRoomTab.setSelected(false);// 客厅
        kitchenTab.setSelected(false);// 厨房
        restRoomTab.setSelected(false);// 厕所
        otherTab.setSelected(false);// 其他
        houseShapeTab.setSelected(false);// 户型
    }

    /**
     * One pass over the pictures shows each tab whose zone occurs. The OTHER tab needs an effect
     * picture, while the other zone tabs accept any type. The shape tab appears only when
     * requireShapePicture is set. An empty list leaves the tabs as laid out and selects none.
     */
    private void showAvailableTabs() {
        if (pictures.isEmpty())
            return;

        for (HouseResourcePicture item : pictures) {
            if (requireShapePicture && item.getPictureType() == HouseResourcePictureType.HOUSE_SHAPE.value()) {
                hasShapePicture = true;
                houseShapeTab.setVisibility(View.VISIBLE);// 户型
            }
            // defaultZone is assigned only while it is null, so it keeps the zone of the first
            // non-shape picture.
            if (defaultZone == null && item.getPictureType() != HouseResourcePictureType.HOUSE_SHAPE.value()) {
                defaultZone = HouseZone.findByValue(item.getHouseZone());
            }

            if (item.getHouseZone() == HouseZone.DINNER_ROOM.value()) {
                dinnerTab.setVisibility(View.VISIBLE);// 餐厅
            }

            if (item.getHouseZone() == HouseZone.KITCHEN_ROOM.value()) {
                kitchenTab.setVisibility(View.VISIBLE);// 厨房
            }

            if (item.getHouseZone() == HouseZone.LIVING_ROOM.value()) {
                livingRoomTab.setVisibility(View.VISIBLE);// 客厅
            }

            if (item.getHouseZone() == HouseZone.OTHER.value() && (item.getPictureType() == HouseResourcePictureType.HOUSE_EFFECT.value())) {
                otherTab.setVisibility(View.VISIBLE);// 其他
            }

            if (item.getHouseZone() == HouseZone.REST_ROOM.value()) {
                restRoomTab.setVisibility(View.VISIBLE);// 厕所
            }
        }

        // Only a highlight is set here: a shape picture wins over the default zone, and a null
        // view keeps the pager where it is.
        if (hasShapePicture)
            clickShape(null);
        else if (defaultZone != null) {
            selectZone(defaultZone.value());
        }
    }

    @Override
    protected final void onPreInit() {
        super.onPreInit();
    }

    /**
     * Set only in showAvailableTabs, and only when shape pictures are required and one is present.
     */
    boolean hasShapePicture = false;

    /**
     * Passes a null view to the tab handlers so that only the highlight changes. A value that
     * matches no zone leaves the selection as it was.
     */
    protected final void selectZone(int houseZone) {
        if (houseZone == HouseZone.DINNER_ROOM.value())
            clickDinner(null);
        if (houseZone == HouseZone.KITCHEN_ROOM.value())
            clickKitchen(null);
        if (houseZone == HouseZone.LIVING_ROOM.value())
            clickLivingRoom(null);
        if (houseZone == HouseZone.OTHER.value())
            clickOther(null);
        if (houseZone == HouseZone.REST_ROOM.value())
            clickRestRoom(null);
    }

    @Override
    protected final void initLayout() {
        super.initLayout();
        this.setContentView(R.layout.il_show_house_image);
    }

    @Override
    protected final void initPager() {
        super.initPager();
        // Passing this as the touch listener routes image taps to onBigImageTouch.
        viewPager.setAdapter(new ShowHouseImageAdapter(this, pictures, this.currentPage, this));
        viewPager.setCurrentItem(startPosition);
        // The counter is 1-based: start position 0 with 5 pictures shows "1/5".
        positionText.setText((startPosition + 1) + "/" + pictures.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                positionText.setText((pos + 1) + "/" + pictures.size());
                // Effect pictures highlight their zone's tab; any other picture type highlights
                // the shape tab.
                if (pictures.get(pos).getPictureType() == HouseResourcePictureType.HOUSE_EFFECT.value())
                    selectZone(pictures.get(pos).getHouseZone());
                else
                    clickShape(null);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The initial highlight comes from the shape-or-default-zone rule, not from the picture at
        // startPosition.
        showAvailableTabs();

        // translationY is in pixels: hiding pushes the tab bar 500 px down over 300 ms, and
        // showing returns it to 0.
        hideAnimator = ObjectAnimator.ofFloat(queryTab, "translationY", 500);
        hideAnimator.setDuration(300);

        showAnimator = ObjectAnimator.ofFloat(queryTab, "translationY", 0);
        showAnimator.setDuration(300);

        viewPager.setCurrentItem(startPosition, true);
    }

    /**
     * The result carries the position originally passed in, not the page now shown, together with
     * currentPage and the list size.
     */
    @OnClick(R.id.tv_cancke)
    public void clickCancke(View v) {
        Intent i = new Intent();
        i.putExtra("position", this.startPosition);
        i.putExtra("currentPage", currentPage);
        i.putExtra("size", pictures.size());
        setResult(RESULT_OK, i);
        super.onBackPressed();
    }

    /**
     * A real click has a non-null view and moves the pager. Calls from selectZone pass null, so a
     * swipe's onPageSelected does not jump the pager to the zone's first picture and pull the user
     * off the page they chose.
     */
    @OnClick(R.id.iv_dinner)
    public void clickDinner(View v) {
        clearTabSelection();
        dinnerTab.setSelected(true);
        if (v != null)
            viewPager.setCurrentItem(indexOfZone(HouseZone.DINNER_ROOM), true);
    }

    @OnClick(R.id.iv_kitchen)
    public void clickKitchen(View v) {
        clearTabSelection();
        kitchenTab.setSelected(true);
        if (v != null)
            viewPager.setCurrentItem(indexOfZone(HouseZone.KITCHEN_ROOM), true);
    }

    @OnClick(R.id.iv_living_room)
    public void clickLivingRoom(View v) {
        clearTabSelection();
        livingRoomTab.setSelected(true);
        if (v != null)
            viewPager.setCurrentItem(indexOfZone(HouseZone.LIVING_ROOM), true);
    }

    @OnClick(R.id.iv_other)
    public void clickOther(View v) {
        clearTabSelection();
        otherTab.setSelected(true);
        if (v != null)
            viewPager.setCurrentItem(indexOfZone(HouseZone.OTHER), true);
    }

    @OnClick(R.id.iv_rest_room)
    public void clickRestRoom(View v) {
        clearTabSelection();
        restRoomTab.setSelected(true);
        if (v != null)
            viewPager.setCurrentItem(indexOfZone(HouseZone.REST_ROOM), true);
    }

    @OnClick(R.id.iv_house_shape)
    public void clickShape(View v) {
        clearTabSelection();
        houseShapeTab.setSelected(true);
        // The shape tab always jumps to page 0; it does not search for a shape picture.
        if (v != null)
            viewPager.setCurrentItem(0, true);
    }

    /**
     * Each tap starts the opposite animation and then flips the flag, so successive taps alternate
     * between hiding and showing the tab bar.
     */
    @Override
    public void onBigImageTouch(View view, float x, float y) {
        if (controlsVisible)
            hideAnimator.start();
        else
            showAnimator.start();
        controlsVisible = !controlsVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent i = getIntent();
        // The extra must hold an ArrayList of pictures. The defaults are position 0, currentPage
        // -1 and requireShapePicture true.
        this.pictures = ((ArrayList<HouseResourcePicture>) i.getSerializableExtra("pictureList"));
        this.startPosition = i.getIntExtra("position", 0);
        this.currentPage = i.getIntExtra("currentPage", -1);
        this.requireShapePicture = i.getBooleanExtra("requireShapePicture", true);
        // Called last so that every field read by the setup hooks is already filled.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
    }
}
