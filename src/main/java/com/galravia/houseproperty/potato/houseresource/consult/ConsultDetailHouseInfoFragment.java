/*
 * Shows one house listing in detail: a pager of effect pictures, price and attribute rows, a
 * clipped sell description that opens a full-screen popup, and a Baidu map with nearby-place rows.
 * loadData reads the listing from the arguments and renderData fills every view, then posts
 * handler message 1 to geocode the address. A successful geocode places a marker, centres the map
 * and starts a sequential nearby search whose filtered results become clickable rows. onMapLoaded
 * posts message 2 after 3000 ms, which replaces the live map with a snapshot image. The popup
 * shares currentPopupView across the expand click, the attach listener, exit and the out-animation
 * listener, and it is added and removed through the activity's WindowManager.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.findhouse.housedetail.HouseDetailImageAdapter;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionView;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.houseresource.LivingStatus;
import com.galravia.houseproperty.potato.houseresource.ParkingInfo;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.map.LocationMapActivity;
import com.galravia.houseproperty.potato.map.MapInfo;
import com.galravia.houseproperty.potato.map.MapInfoApi;
import com.galravia.houseproperty.potato.map.MapInfoItem;
import com.galravia.houseproperty.potato.map.PlaceSearcher;
import com.galravia.houseproperty.potato.map.SearchParams;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.net.callback.ResponseListener;
import com.galravia.houseproperty.potato.ui.scrollview.ScrollViewEx;
import com.galravia.houseproperty.potato.ui.views.ClipTextView;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.ui.views.viewpager.ViewPagerEx;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailHouseInfoFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, View.OnAttachStateChangeListener,
        BaiduMap.OnMapLoadedCallback,BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
        SelectFuncViewListener {

    @ViewInject(R.id.vp_effect_picture)
    ViewPagerEx effectPager;
    @ViewInject(R.id.tv_house_zone)
    TextView zoneText;
    @ViewInject(R.id.tv_house_content)
    TextView contentText;
    @ViewInject(R.id.tv_house_desc)
    TextView descText;
    @ViewInject(R.id.tv_house_price)
    TextView priceText;
    @ViewInject(R.id.iv_house_shape_picture)
    ImageView shapeImage;
    @ViewInject(R.id.tv_house_unit_price)
    private TextView unitPriceText;
    @ViewInject(R.id.ll_house_elevator)
    LinearLayout elevatorLayout;
    @ViewInject(R.id.ll_house_living_status)
    private LinearLayout livingStatusLayout;
    @ViewInject(R.id.iv_lving_status)
    ImageView livingStatusIcon;
    @ViewInject(R.id.tv_lving_status)
    TextView livingStatusText;
    @ViewInject(R.id.sv_my_subscribe)
    ScrollViewEx scrollView;
    @ViewInject(R.id.ll_house_parking_info)
    LinearLayout parkingLayout;
    @ViewInject(R.id.iv_parking_info)
    ImageView parkingIcon;
    @ViewInject(R.id.tv_parking_info)
    TextView parkingText;
    @ViewInject(R.id.tv_house_sell_desc)
    ClipTextView descClipText;
    @ViewInject(R.id.tv_ellipsize_expand)
    View ellipsizeExpandView;
    @ViewInject(R.id.bmapView)
    com.baidu.mapapi.map.MapView mapView;
    @ViewInject(R.id.iv_map)
    ImageView mapImageView;
    @ViewInject(R.id.ll_map_info)
    ViewGroup mapInfoContainer;

    @ViewInject(R.id.tv_village_location)
    TextView villageText;
    @ViewInject(R.id.iv_house_satisfy_five)
    ImageView satisfyFiveIcon;
    @ViewInject(R.id.tv_house_satisfy_five)
    TextView satisfyFiveText;
    @ViewInject(R.id.tv_house_is_only)
    TextView onlyText;
    @ViewInject(R.id.iv_house_is_only)
    ImageView onlyIcon;
    @ViewInject(R.id.tv_house_picture_position)
    TextView picturePosition;
    @ViewInject(R.id.fl_effect_picture)
    View effectPictureLayout;

    /**
     * Listing read from the "houseResourceVo" argument in loadData; renderData, the map handler
     * and the click handlers all read it, so they must not run before loadData has set it.
     */
    HouseResourceVo houseResource;
    private List<HouseResourcePicture> pictures;
    /**
     * Keeps the handle returned for the house-shape image request; nothing else in this class
     * reads it.
     */
    private ImageContainer imageRequest;
    private Drawable placeholderDrawable;
    private WindowManager.LayoutParams popLayoutParams;
    private HouseResourceDescriptionView descriptionPopup;
    /**
     * Non-null from the moment the popup is added to the window until the slide-out animation ends
     * or onDestroy removes it; hasPopWindow and exit use it as the "popup is showing" flag.
     */
    View currentPopupView;
    Animation funcLayoutInAnimation;
    Animation funcInAnimation;
    Animation funcLayoutOutAnimation;
    Animation funcOutAnimation;
    private HouseResourceDao state = new HouseResourceDao();
    /**
     * Both lists are replaced in loadMapData. allMapInfos gets every non-empty category, and
     * filteredMapInfos gets only the categories that become rows.
     */
    private List<MapInfoApi> allMapInfos, filteredMapInfos;


    @Override
    protected final void inflateView() {
        super.inflateView();
        // Inflated with a null parent, so the root view takes no layout params from a container at
        // this point.
        rootView = inflater.inflate(R.layout.il_house_detail_view, null);
    }

    @Override
    public void closePopWindow() {
        exit(null);
    }

    @Override
    public void exit(View v) {
        // Only the out-animations start here; the view itself is removed later by the
        // funcLayoutOutAnimation listener set up in init, so hasPopWindow stays true until that
        // animation ends.
        if (currentPopupView != null) {
            currentPopupView.findViewById(R.id.layout_func).startAnimation(funcLayoutOutAnimation);
            currentPopupView.findViewById(R.id.front_view).startAnimation(funcOutAnimation);
        }
    }

    @Override
    public boolean hasPopWindow() {
        return currentPopupView != null;
    }

    public void refresh(View v) {
    }

    @Override
    public void submit(View v) {
    }

    @Override
    protected void init() {
        super.init();
        // Index 2 is removed before index 1 so that the first removal does not shift the child
        // that the second call targets.
        mapView.removeViewAt(2);
        mapView.removeViewAt(1);
        // Opaque black is used both as the loading and the error drawable for the house-shape
        // image in renderData, which therefore depends on init having run first.
        placeholderDrawable = new ColorDrawable(Color.rgb(0, 0, 0));

        // The popup is laid over the whole window with gravity BOTTOM. It does not take key focus,
        // and its translucent format lets the dimmed layers show through.
        popLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        popLayoutParams.gravity = Gravity.BOTTOM;
        popLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        popLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        popLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        funcLayoutInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.func_layout_in);
        funcInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.func_in);
        funcLayoutOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.func_layout_out);
        funcOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.func_out);
        // Removes the popup window once the slide-out animation has finished
        funcLayoutOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The null check stops a second removal when onDestroy has already removed the
                // view and cleared the field before the animation ended.
                if (currentPopupView != null) {
                    getActivity().getWindowManager().removeView(currentPopupView);
                    currentPopupView = null;
                }
            }
        });

    }


    @Override
    protected void loadData() {
        super.loadData();
        houseResource = (HouseResourceVo)getArguments().get("houseResourceVo");
        renderData();
        // The popup is built after renderData and gets this fragment as its select listener, so
        // closePopWindow and exit can drive it. The attach listener lets onViewAttachedToWindow
        // start the in-animations whenever the popup is added.
        descriptionPopup = new HouseResourceDescriptionView(getActivity(), houseResource.getHouseResourceDescription());
        descriptionPopup.setSelectFuncListener(this);
        descriptionPopup.addOnAttachStateChangeListener(this);
    }

    public void loadMapData(String location){
        // Fresh lists on each call, so a repeated geocode result does not add duplicate rows to
        // the earlier results.
        allMapInfos = new ArrayList<>();
        filteredMapInfos = new ArrayList<>();
        List<SearchParams> searchParamses = new ArrayList<>();
        // Categories are searched in this list order and rows keep it. Each entry supplies the
        // title later matched against filterKeywords, the query text and the radius passed to
        // PlaceSearcher.
        searchParamses.add(new SearchParams("地铁", "地铁", 1000));
        searchParamses.add(new SearchParams("公交", "公交车站", 1000));
        searchParamses.add(new SearchParams("医疗", "医院", 3000));
        searchParamses.add(new SearchParams("教育", "学校", 3000));
        searchParamses.add(new SearchParams("购物", "购物中心/超市", 1000));
        searchParamses.add(new SearchParams("银行", "银行", 500));
        this.loadNearbyPlaces(searchParamses, location);
    }

    /**
     * The check is a substring test on this string, so only titles contained in it (地铁, 医疗, 教育)
     * become rows; for example "公交" is not contained and is skipped.
     */
    private String filterKeywords = "地铁医疗教育";

    // Searches the pending categories one after another, then shows the filtered results
    private void loadNearbyPlaces(final List<SearchParams> pending, final String location){
        final PlaceSearcher placeSearcher = new PlaceSearcher();
        // The pending list is consumed from its head: each callback removes one entry and
        // recurses, so only one search is in flight at a time, and the empty list is the signal to
        // build the rows.
        if(pending.size() > 0){
            final SearchParams params = pending.remove(0);
            placeSearcher.getPlaces(getActivity(), params.getQuery(), location, params.getRadius(), this, new ResponseListener<MapInfo>() {
                @Override
                public void onSuccess(List<MapInfo> mapInfos) {
                    // A category with zero results is dropped entirely. Every stored MapInfoApi
                    // therefore has at least one result, which the row-building branch relies on
                    // when it reads index 0.
                    if(mapInfos.size() > 0){
                        MapInfoApi mapInfoApi = new MapInfoApi();
                        mapInfoApi.setTitle(params.getTitle());
                        mapInfoApi.setResults(mapInfos);
                        allMapInfos.add(mapInfoApi);

                        if(filterKeywords.contains(params.getTitle())){
                            filteredMapInfos.add(mapInfoApi);
                        }
                    }
                    loadNearbyPlaces(pending, location);
                }

                @Override
                public void onError(VolleyError volleyError) {
                    // A failed search only skips its category, so one network error does not stop
                    // the remaining categories or the final row build.
                    loadNearbyPlaces(pending, location);
                }
            });
        }else{
            // Clears old rows first, so a second completed search replaces the rows rather than
            // appending to them.
            mapInfoContainer.removeAllViews();
            for(int i=0;i<filteredMapInfos.size();i++){
                final MapInfoApi mapInfoApi = filteredMapInfos.get(i);
                MapInfoItem item = new MapInfoItem(TApplication.getInstance(), houseResource);
                // Each row shows the category title and the name of its first result followed by
                // "...", for example title 地铁 with the first station's name.
                item.setData(mapInfoApi.getTitle(), mapInfoApi.getResults().get(0).getName() + "...");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                        intent.putExtra("address", houseResource.getArea().getAddress());
                        intent.putExtra("title", houseResource.getArea().getName());
                        intent.putExtra("poi", mapInfoApi.getTitle());
                        startActivity(intent);
                    }
                });
                // Each row is appended to the emptied container, so rows keep the list order.
                mapInfoContainer.addView(item);
            }
        }
    }


    @OnClick(R.id.tv_ellipsize_expand)
    public void onDescExpandClick(View v){
        // Setting the field before addView makes hasPopWindow true at once; adding the view fires
        // onViewAttachedToWindow, which plays the slide-in.
        currentPopupView = descriptionPopup;
        getActivity().getWindowManager().addView(currentPopupView, popLayoutParams);
    }

    @OnClick(R.id.bmapView)
    public void onBaiduMarkClick(View v){
        Intent intent = new Intent(getActivity(), LocationMapActivity.class);
        intent.putExtra("address", houseResource.getArea().getAddress());
        intent.putExtra("title", houseResource.getArea().getName());
        startActivity(intent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Runs for the description popup, the only view registered with this listener. Both
        // in-animations start together, mirroring the pair of out-animations started in exit.
        v.findViewById(R.id.layout_func).startAnimation(funcLayoutInAnimation);
        v.findViewById(R.id.front_view).startAnimation(funcInAnimation);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    public void renderData(){
        pictures = houseResource.getEffectHouseResourcePictureList();
        effectPager.setAdapter(new HouseDetailImageAdapter(getActivity(), pictures, HouseDetailImageAdapter.HouseImageClickAction.GO_TO_BIG_IMAGE, houseResource));
        effectPager.setOnPageChangeListener(this);

        // With no effect pictures, the whole picture area is hidden, and the zone and position
        // labels below are hidden too.
        if (pictures.isEmpty()) {
            effectPictureLayout.setVisibility(View.GONE);
        } else {
            effectPictureLayout.setVisibility(View.VISIBLE);
        }

        if (!pictures.isEmpty()) {
            zoneText.setVisibility(View.VISIBLE);
            picturePosition.setVisibility(View.VISIBLE);
            zoneText.setText(HouseZone.getHouseZoneStr(pictures.get(0).getHouseZone()));
            // The position label is one-based and starts on the first picture, for example "1/4"
            // for four pictures. onPageSelected keeps it current.
            picturePosition.setText("1"+"/"+pictures.size());
        } else {
            zoneText.setVisibility(View.GONE);
            picturePosition.setVisibility(View.GONE);
        }

        String houseInfo = AppUtils.getHouseType(houseResource.getRoomCount(), houseResource.getHallCount(), houseResource.getWashRoomCount());
        // The listed price divided by 10000 with 万 appended, so a price of 3,500,000 is shown as
        // 350 before the suffix.
        String priceStr = houseResource.getListedPrice() / 10000 + "万";
        String houseRoomInfo = getResources().getString(R.string.note_house_room, houseInfo, houseResource.getSize() + "");
        String houseDetailInfo = getResources().getString(R.string.note_house_detail,
                houseResource.getFloorPosition() + "", houseResource.getTotalFloorCount() + "",
                ((houseResource.getExceedFiveYear() != null && houseResource.getExceedFiveYear() ? "满五" : "不满五") + (houseResource.getIsOnly() != null && houseResource.getIsOnly() ? " 唯一" : " 不唯一")));
        contentText.setText(houseRoomInfo);
        descText.setText(houseDetailInfo);
        priceText.setText(priceStr);

        // 户型格局
        HouseResourcePicture map = houseResource.getHouseShapePicture();
        if (map != null) {
            shapeImage.setVisibility(View.VISIBLE);
            imageRequest = ImageLoader.loadImage(map.getPictureAddress(),
                    ImageLoader.getImageListener(shapeImage,
                            placeholderDrawable, placeholderDrawable, true), AppState.screenWidth,
                    AppState.screenHeight);
        } else {
            shapeImage.setVisibility(View.GONE);
        }

        if (houseResource.getHasElevator() != null && houseResource.getHasElevator()) {
            elevatorLayout.setVisibility(View.VISIBLE);
        } else {
            elevatorLayout.setVisibility(View.GONE);
        }

        //满五唯一
        if (houseResource.getExceedFiveYear() != null && houseResource.getExceedFiveYear()) {
            satisfyFiveIcon.setImageResource(R.drawable.pic_five);
            satisfyFiveText.setText(R.string.house_satisy_five);
        } else {
            satisfyFiveIcon.setImageResource(R.drawable.pic_no_five);
            satisfyFiveText.setText(R.string.house_no_satisy_five);
        }

        if (houseResource.getIsOnly() != null && houseResource.getIsOnly()) {
            onlyIcon.setImageResource(R.drawable.pic_one);
            onlyText.setText(R.string.house_satisy_only);
        } else {
            onlyIcon.setImageResource(R.drawable.pic_no_one);
            onlyText.setText(R.string.house_no_satisy_only);
        }

        if (houseResource.getLivingStatus() != null) {
            livingStatusLayout.setVisibility(View.VISIBLE);
            livingStatusText.setText(LivingStatus.getStringResourceForShow(houseResource.getLivingStatus()));
            livingStatusIcon.setImageResource(LivingStatus.getImageResourceForShow(houseResource.getLivingStatus()));
        } else {
            livingStatusLayout.setVisibility(View.GONE);
        }

        // The parking row is hidden both when the value is null and when it equals NO_PARKING.
        if (houseResource.getParkingInfo() != null && ParkingInfo.NO_PARKING.value() != houseResource.getParkingInfo()) {
            parkingLayout.setVisibility(View.VISIBLE);
            parkingText.setText(ParkingInfo.getStringResourceForShow(houseResource.getParkingInfo()));
            parkingIcon.setImageResource(ParkingInfo.getImageResourceForShow(houseResource.getParkingInfo()));
        } else {
            parkingLayout.setVisibility(View.GONE);
        }

        descClipText.setEllipsis("...");
        descClipText.setEllipsisMore("");
        descClipText.setMaxLines(5);
        descClipText.setPadding(10, 10, 10, 10);
        descClipText.setText(houseResource.getHouseDescription());
        // The expand link is never shown here directly; it becomes visible only when the clip view
        // reports that the five-line limit cut the text.
        descClipText.setClipTextViewListener(new ClipTextView.ClipTextListener() {
            @Override
            public void requireEllisis() {
                ellipsizeExpandView.setVisibility(View.VISIBLE);
            }
        });
        villageText.setText(houseResource.getArea().getAddress());

        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        MapStatusUpdate msu= MapStatusUpdateFactory.zoomTo(15.0f);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        // Message 1 starts the geocode through the handler after the listener, zoom level 15 and
        // map callbacks are in place, so the result can be drawn.
        uiHandler.sendEmptyMessage(1);

        scrollView.setOnScrollChangedListener(new ScrollViewEx.ScrollChangedListener() {
            final int maxTranslation = TApplication.screenWidth;
            @Override
            public void onScrollChanged(int oldx, int oldy, int newx, int newy) {
                // Moves the current page's image down by half the scroll distance, clamped to
                // 0..screen width. For example, newy 300 gives 150, and any newy above twice the
                // screen width stays at the screen width.
                int translation = newy / 2;
                translation = translation > maxTranslation ? maxTranslation : translation;
                translation = translation < 0 ? 0 : translation;
                View view = effectPager.findViewFromObject(effectPager.getCurrentItem());
                if (view != null) {
                    view.findViewById(R.id.rl_effect_image).setTranslationY(translation);
                }
            }
        });
        // The quotient is cast to int, which drops the fraction. For example, a price of 3,000,000
        // over a size of 120 gives 25000.
        String sunPrice = getResources().getString(R.string.house_unit_price, (int)(houseResource.getListedPrice() / houseResource.getSize())+"");
        unitPriceText.setText(sunPrice);
    }

    private Handler uiHandler = new Handler(){
        @Override
        public final void handleMessage(final Message msg) {
            // Message 1 geocodes the listing address with the city fixed to 上海. Message 2 swaps
            // the live map for a bitmap snapshot and hides the map view; any other value does
            // nothing.
            switch (msg.what) {
                case 1:
                    String address = houseResource.getArea().getAddress();
                    geoCoder.geocode(new GeoCodeOption().city("上海").address(address));
                    break;
                case 2:
                    baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                        @Override
                        public void onSnapshotReady(Bitmap bitmap) {
                            mapImageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            mapView.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
    };

    GeoCoder geoCoder = null;
    BaiduMap baiduMap = null;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Nothing happens unless the lookup returned a location without error, so a failed geocode
        // leaves the map uncentred and shows no nearby rows.
        if(geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && geoCodeResult.getLocation() != null){
            //地理位置获取成功
            String location = geoCodeResult.getLocation().latitude+ "," + geoCodeResult.getLocation().longitude;
            loadMapData(location);
            // Clearing first keeps only one marker on the map if the geocode result arrives more
            // than once.
            baiduMap.clear();
            OverlayOptions markOption = new MarkerOptions()
                    .position(geoCodeResult.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.point_mine));
            baiduMap.addOverlay(markOption);

            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
            baiduMap.setMapStatus(statusUpdate);

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {}

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Uses the zone of the selected picture, and the one-based label changes too, for example
        // page index 2 of 5 shows "3/5".
        zoneText.setText(HouseZone.getHouseZoneStr(pictures.get(i).getHouseZone()));
        picturePosition.setText((i + 1) + "/" + pictures.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onMapLoaded() {
        // The snapshot is taken 3000 ms after loading finishes rather than immediately; onDestroy
        // cancels it if the fragment goes away first.
        uiHandler.sendEmptyMessageDelayed(2, 3000);
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages prevents a geocode or snapshot from touching views or the map
        // after teardown.
        uiHandler.removeCallbacksAndMessages(null);
        if (currentPopupView != null) {
            // Removed immediately rather than through the out-animation, because the fragment is
            // being destroyed and the animation listener would not get to run.
            getActivity().getWindowManager().removeViewImmediate(currentPopupView);
            currentPopupView = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
