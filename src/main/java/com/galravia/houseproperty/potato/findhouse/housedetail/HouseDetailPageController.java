/*
 * Fills a reusable house detail page view with one house listing and drives the map, nearby-place
 * list and favorite toggle for it. createPageView inflates the layout and stores a
 * HouseDetailViewHolder as the view's tag, and inflaterPageView later binds a HouseResourceVo into
 * it. Binding also points the controller's viewHolder, houseResource, pictures, baiduMap and
 * geoCoder fields at that page, and every later callback reads those fields. The handler's message
 * 1 geocodes the address; onGetGeoCodeResult then marks and centers the map, starts the sequential
 * place search and sends message 2. That message swaps the live map for a snapshot after 4
 * seconds.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.house.collection.Placeholder;
import com.galravia.houseproperty.potato.house.collection.FavoriteHouseManager;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionHolder;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.houseresource.LivingStatus;
import com.galravia.houseproperty.potato.houseresource.ParkingInfo;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.map.LocationMapActivity;
import com.galravia.houseproperty.potato.map.MapInfo;
import com.galravia.houseproperty.potato.map.MapInfoApi;
import com.galravia.houseproperty.potato.map.MapInfoItem;
import com.galravia.houseproperty.potato.map.SearchParams;
import com.galravia.houseproperty.potato.map.PlaceSearcher;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.net.callback.ResponseListener;
import com.galravia.houseproperty.potato.ui.image.CircleImageView;
import com.galravia.houseproperty.potato.ui.scrollview.ScrollViewEx;
import com.galravia.houseproperty.potato.ui.views.ClipTextView;
import com.galravia.houseproperty.potato.ui.views.viewpager.ViewPagerEx;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.VisitUserInfoActivity;
import com.galravia.houseproperty.potato.user.login.LoginStub;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HouseDetailPageController implements ViewPager.OnPageChangeListener, View.OnClickListener,
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, BaiduMap.SnapshotReadyCallback,
        OnGetGeoCoderResultListener {

    /**
     * Used for resources and for starting activities, and passed to PlaceSearcher as the request
     * context.
     */
    Activity activity;

    /**
     * GeoCoder created by the latest inflaterPageView call; handler message 1 geocodes through it.
     */
    GeoCoder geoCoder = null;

    /**
     * Map of the most recently bound page; the geocode result adds its marker here, and message 2
     * takes its snapshot.
     */
    BaiduMap baiduMap = null;

    private LayoutInflater inflater;

    /**
     * Holder of the page most recently passed to inflaterPageView. Clicks, the snapshot, search
     * results and image callbacks all write through this field, so they act on whichever page was
     * bound last when they arrive.
     */
    HouseDetailViewHolder viewHolder;

    /**
     * A black ColorDrawable that the shape picture shows both while loading and when loading
     * fails.
     */
    private Drawable placeholderDrawable;
    /**
     * Effect pictures of the bound house; a pager position is an index into this list, which
     * onPageSelected relies on.
     */
    private List<HouseResourcePicture> pictures;
    /**
     * The most recent shape picture request, also stored in the holder so the next bind can cancel
     * it.
     */
    private ImageContainer imageContainer;
    HouseResourceVo houseResource;

    private FavoriteHouseManager houseCollectionManager = new FavoriteHouseManager();


    /**
     * Every searched category that returned at least one place, in query order; loadMapData
     * replaces it with a new list.
     */
    private List<MapInfoApi> mapInfoList;

    /**
     * The categories from mapInfoList whose title is a substring of filterKeyword; only these are
     * shown on the page.
     */
    private List<MapInfoApi> matchedMapInfoList;

    /**
     * Matched with String.contains against each category title: of the titles queued in
     * loadMapData, 地铁, 医疗 and 教育 occur in this string, while 公交, 购物 and 银行 do not.
     */
    private String filterKeyword = "地铁医疗教育";

    /**
     * Created without an explicit Looper, so it runs messages on the looper of the thread that
     * built the controller. Sending a message defers the geocode or snapshot to a later pass of
     * that loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Reads the city and address of houseResource when the message is handled, not
                // when it was sent. The result comes back through onGetGeoCodeResult.
                case 1:
                    geoCoder.geocode(new GeoCodeOption().city(houseResource.getCityName()).address(houseResource.getArea()
                            .getAddress()));
                    break;

                // Sent 4000 ms after a geocode result centers the map; the bitmap comes back
                // through onSnapshotReady.
                case 2:
                    baiduMap.snapshot(HouseDetailPageController.this);
                    break;
            }
        }
    };

    public HouseDetailPageController(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
        // A single drawable instance shared by every shape picture load this controller starts.
        placeholderDrawable = new ColorDrawable(Color.rgb(0, 0, 0));
    }

    // Searches the queued place categories one after another, then shows the matched ones
    private void searchPlaces(final List<SearchParams> list, final String location) {
        // A new searcher is made for each step of the chain.
        PlaceSearcher placeSearcher = new PlaceSearcher();
        // Runs one category per call. The success and error callbacks both recurse with the
        // shortened list, so requests go out one at a time in list order. Display happens only
        // once, after the list is empty. With the six entries from loadMapData, that means six
        // requests followed by one display pass.
        if (list.size() > 0) {
            // Removing from the front shortens the caller's list; that shortening is what ends the
            // recursion.
            final SearchParams params = list.remove(0);
            placeSearcher.getPlaces(activity, params.getQuery(), location, params.getRadius(), this,
                    new ResponseListener<MapInfo>() {
                        @Override
                        public void onSuccess(List<MapInfo> mapInfos) {
                            // A category with no results is added to neither list, so it never
                            // appears.
                            if (mapInfos.size() > 0) {
                                MapInfoApi mapInfoApi = new MapInfoApi();
                                mapInfoApi.setTitle(params.getTitle());
                                mapInfoApi.setResults(mapInfos);
                                mapInfoList.add(mapInfoApi);
                                if (filterKeyword.contains(params.getTitle())) {
                                    matchedMapInfoList.add(mapInfoApi);
                                }
                            }
                            // Both callbacks must recurse; if either returned without doing so,
                            // the remaining categories would never be searched and nothing would
                            // be displayed.
                            searchPlaces(list, location);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // A failed category is skipped, and the chain still continues with the
                            // remaining ones.
                            searchPlaces(list, location);
                        }
                    });
        } else {
            // Clears the items left by an earlier search on this layout before adding the new
            // ones.
            viewHolder.mapInfoLayout.removeAllViews();
            for (int i = 0; i < matchedMapInfoList.size(); i++) {
                final MapInfoApi mapInfoApi = matchedMapInfoList.get(i);
                MapInfoItem mapInfoItem = new MapInfoItem(activity,houseResource);
                // Only the name of the first result is shown, followed by "...". get(0) is always
                // valid here, because only non-empty results ever enter the matched list.
                mapInfoItem.setData(mapInfoApi.getTitle(),mapInfoApi.getResults().get(0).getName() + "...");
                mapInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the house address and area name plus the category title as "poi",
                        // so the map screen opens on that category.
                        Intent intent = new Intent(activity,LocationMapActivity.class);
                        intent.putExtra("address",houseResource.getArea().getAddress());
                        intent.putExtra("title", houseResource.getArea().getName());
                        intent.putExtra("poi", mapInfoApi.getTitle());
                        activity.startActivity(intent);

                    }
                });
                // Each item is appended at the end, so the display order follows the matched list.
                viewHolder.mapInfoLayout.addView(mapInfoItem);
            }
        }
    }

    /**
     * Needs a logged-in user; without one only a LoginStub is posted and nothing changes.
     * The favorite call runs off the main thread, and the icon, the model flag and the
     * Placeholder event follow only after it returns.
     */
    public void collect(final boolean collect) {
        // The LoginStub event is all that happens without a user; the favorite state and icon stay
        // unchanged.
        if(AppState.currentUser == null){
            EventBus.getDefault().post(new LoginStub());
        }else {
            AppUtils.executeAsyncTask(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    houseCollectionManager.favoriteHouseResource(AppState.currentUser.getUserId(), houseResource, collect);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // Runs on the main thread after the background call. The icon and the model
                    // flag take the requested value, which becomes the base for the next toggle in
                    // onClick.
                    viewHolder.collectIcon.setSelected(collect);
                    houseResource.setCollected(collect);
                    EventBus.getDefault().post(new Placeholder());
                }
            });
        }
    }

    public void refresh(View part) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Positions are zero-based, so with five pictures, selecting position 2 shows the zone of the
     * third picture and the counter "3/5".
     */
    @Override
    public void onPageSelected(int position) {
        viewHolder.zoneText.setText(HouseZone.getHouseZoneStr(pictures.get(position).getHouseZone()));
        viewHolder.picturePositionText.setText(position + 1 + "/" + pictures.size());
    }

    /**
     * One per page view, kept as its tag. Besides the views, it holds the image requests and the
     * GeoCoder from the last bind, so a rebind of the same view can cancel or destroy them.
     */
    static final class HouseDetailViewHolder {

        ViewPagerEx picturePager;

        RelativeLayout abstractLayout;

        TextView areaNameText;

        TextView contentText;

        TextView descText;

        TextView priceText;

        ImageView shapePicture;

        LinearLayout elevatorLayout;

        LinearLayout satisfyFiveLayout;

        LinearLayout livingStatusLayout;
        LinearLayout parkingLayout;

        TextView livingStatusText;

        ImageView livingStatusIcon;


        ImageView parkingIcon;

        TextView parkingText;

        ClipTextView sellDescText;

        View expandView;

        MapView mapView;

        ScrollViewEx scrollView;

        ImageView mapSnapshot;

        ImageView collectIcon;

        ViewGroup mapInfoLayout;

        TextView sellerNameText;

        TextView consultVisitText;

        TextView consultSellerText;

        ImageView sellerLogo;

        TextView villageLocationText;

        /**
         * Clicking it opens LocationMapActivity for the house address without a category.
         */
        View baiduMarkView;

        ImageView satisfyFiveIcon;

        TextView satisfyFiveText;

        TextView onlyText;
        ImageView onlyIcon;
        TextView unitPriceText;
        TextView zoneText;
        TextView picturePositionText;
        View pictureContainer;

        View backButton;

        // Left by the last bind of this page view, which the adapter reuses for other houses.
        ImageContainer shapePictureRequest;

        ImageContainer sellerLogoRequest;

        /**
         * GeoCoder created by the last bind of this page view, destroyed when the view is bound
         * again.
         */
        GeoCoder geoCoder;

    }

    /**
     * Must run before inflaterPageView, which reads the holder from the view's tag. Only the back
     * button gets its listener here; the other listeners are attached on every bind.
     */
    public View createPageView() {
        HouseDetailViewHolder holder = new HouseDetailViewHolder();
        // Inflated with a null parent; the caller attaches the returned view.
        View view = inflater.inflate(R.layout.il_subscribe_house_detail, null);
        holder.picturePager = (ViewPagerEx) view.findViewById(R.id.vp_effect_picture);
        holder.abstractLayout = (RelativeLayout) view.findViewById(R.id.rl_house_abstract);
        holder.areaNameText = (TextView) view.findViewById(R.id.tv_house_area_name);
        holder.contentText = (TextView) view.findViewById(R.id.tv_house_content);
        holder.descText = (TextView) view.findViewById(R.id.tv_house_desc);
        holder.priceText = (TextView) view.findViewById(R.id.tv_house_price);
        holder.shapePicture = (ImageView) view.findViewById(R.id.iv_house_shape_picture);
        holder.elevatorLayout = (LinearLayout) view.findViewById(R.id.ll_house_elevator);
        holder.satisfyFiveLayout = (LinearLayout) view.findViewById(R.id.ll_house_satisy_five);
        holder.livingStatusText = (TextView) view.findViewById(R.id.tv_lving_status);
        holder.parkingLayout = (LinearLayout) view.findViewById(R.id.ll_house_parking_info);
        holder.livingStatusIcon = (ImageView) view.findViewById(R.id.iv_lving_status);
        holder.parkingIcon = (ImageView) view.findViewById(R.id.iv_parking_info);
        holder.parkingText = (TextView) view.findViewById(R.id.tv_parking_info);
        holder.sellDescText = (ClipTextView) view.findViewById(R.id.tv_house_sell_desc);
        holder.expandView = view.findViewById(R.id.tv_ellipsize_expand);
        holder.mapView = (MapView) view.findViewById(R.id.bmapView);
        holder.mapSnapshot = (ImageView) view.findViewById(R.id.iv_map);
        holder.collectIcon = (ImageView) view.findViewById(R.id.iv_my_collect);
        holder.mapInfoLayout = (ViewGroup) view.findViewById(R.id.ll_map_info);
        holder.sellerNameText = (TextView) view.findViewById(R.id.tv_seller_name);
        holder.consultVisitText = (TextView) view.findViewById(R.id.tv_consult_seller_visit);
        holder.scrollView = (ScrollViewEx) view.findViewById(R.id.sv_my_subscribe);
        holder.sellerLogo = (CircleImageView) view.findViewById(R.id.iv_seller_logo);
        holder.villageLocationText = (TextView) view.findViewById(R.id.tv_village_location);
        holder.backButton = view.findViewById(R.id.iv_back);
        holder.backButton.setOnClickListener(this);

        holder.baiduMarkView = view.findViewById(R.id.cvgm_baidumark);
        holder.consultSellerText = (TextView) view.findViewById(R.id.tv_consult_seller);
        holder.livingStatusLayout = (LinearLayout) view.findViewById(R.id.ll_house_living_status);
        holder.satisfyFiveIcon = (ImageView) view.findViewById(R.id.iv_house_satisfy_five);
        holder.satisfyFiveText = (TextView) view.findViewById(R.id.tv_house_satisfy_five);
        holder.onlyText = (TextView) view.findViewById(R.id.tv_house_is_only);
        holder.onlyIcon = (ImageView) view.findViewById(R.id.iv_house_is_only);
        holder.unitPriceText = (TextView) view.findViewById(R.id.tv_house_unit_price);
        holder.zoneText = (TextView) view.findViewById(R.id.tv_house_zone);
        holder.picturePositionText = (TextView) view.findViewById(R.id.tv_house_picture_position);
        holder.pictureContainer = view.findViewById(R.id.fl_effect_picture);

        // Index 2 is removed before index 1 so that the second call still refers to the child that
        // was originally at index 1; removing 1 first would shift the other child down and remove
        // it instead.
        holder.mapView.removeViewAt(2);
        holder.mapView.removeViewAt(1);
        view.setTag(holder);
        return view;
    }

    /**
     * Rebinds a page view to a house and makes that page the controller's current one. Everything
     * from this call onward, including pending map and image callbacks, writes to this page's
     * holder.
     */
    public void inflaterPageView(View pageView, final HouseResourceVo houseResourceVo) {
        final HouseDetailViewHolder holder = (HouseDetailViewHolder) pageView.getTag();
        this.viewHolder = holder;
        this.houseResource = houseResourceVo;
        this.pictures = houseResourceVo.getEffectHouseResourcePictureList();

        // onSnapshotReady hides the live map on an earlier bind, so it has to be shown again
        // before the new map work starts.
        holder.mapView.setVisibility(View.VISIBLE);

        // Big image clicks on the pager go through this adapter, which also receives the house
        // itself.
        HouseDetailImageAdapter holderHouseImagesAdpater = new HouseDetailImageAdapter(activity, pictures,
                HouseDetailImageAdapter.HouseImageClickAction.GO_TO_BIG_IMAGE, houseResourceVo);
        holder.picturePager.setAdapter(holderHouseImagesAdpater);
        holder.picturePager.setOnPageChangeListener(this);

        // With no effect pictures the whole picture area is hidden, together with the zone and
        // counter labels below.
        if(pictures.isEmpty()){
            holder.pictureContainer.setVisibility(View.GONE);
        }else {
            holder.pictureContainer.setVisibility(View.VISIBLE);
        }


        String areaName = houseResource.getArea().getName();

        holder.areaNameText.setText(areaName);
        String houseDetail = AppUtils.getHouseType(houseResourceVo.getRoomCount(), houseResourceVo.getHallCount(),
                houseResourceVo.getWashRoomCount());
        // The price is shown in units of ten thousand (万).
        String price = houseResource.getListedPrice() / 10000 + "万";
        String houseTypes = activity.getResources().getString(R.string.note_house_room, houseDetail, houseResource.getSize() + "");
        String floorDesc;
        // A null Boolean counts as false; for example, exceedFiveYear true with isOnly null gives
        // "满五 不唯一".
        String fiveOnly = (houseResourceVo.getExceedFiveYear() != null && houseResourceVo.getExceedFiveYear() ? "满五"
                : "不满五")
                + (houseResourceVo.getIsOnly() != null && houseResourceVo.getIsOnly() ? " 唯一" : " 不唯一");
        floorDesc = activity.getResources().getString(R.string.note_house_detail, houseResourceVo.getFloorPosition() + "",
                houseResourceVo.getTotalFloorCount() + "", fiveOnly);
        // The cast to int drops the fraction: a listed price of 3000000 on a size of 89 gives
        // 33707.
        String unitPrice =activity.getResources().getString(R.string.house_unit_price,(int)(houseResourceVo.getListedPrice()/houseResourceVo.getSize()) + "");
        holder.contentText.setText(houseTypes);
        holder.descText.setText(floorDesc);
        holder.priceText.setText(price);
        holder.unitPriceText.setText(unitPrice);

        if(!pictures.isEmpty()) {
            holder.zoneText.setVisibility(View.VISIBLE);
            holder.picturePositionText.setVisibility(View.VISIBLE);
            // Before any page change the labels describe the first picture; onPageSelected updates
            // them afterwards.
            holder.zoneText.setText(HouseZone.getHouseZoneStr(pictures.get(0).getHouseZone()));
            holder.picturePositionText.setText("1/" + pictures.size());
        }else {
            holder.zoneText.setVisibility(View.GONE);
            holder.picturePositionText.setVisibility(View.GONE);
        }

        HouseResourcePicture shapePicture = houseResourceVo.getHouseShapePicture();
        // A reused view may still have a pending shape picture request from the house it showed
        // before. Cancelling it keeps that image from landing in this house's view.
        if (holder.shapePictureRequest != null) {
            holder.shapePictureRequest.cancelRequest();
            holder.shapePictureRequest = null;
        }
        if (shapePicture != null) {
            holder.shapePicture.setVisibility(View.VISIBLE);
            // Requested at screen size, with the black placeholder shown while loading and again
            // on error.
            imageContainer = ImageLoader.loadImage(shapePicture.getPictureAddress(), ImageLoader.getImageListener(holder.shapePicture,
                    placeholderDrawable, placeholderDrawable, true), AppState.screenWidth, AppState.screenHeight);
            holder.shapePictureRequest = imageContainer;
        }else {
            holder.shapePicture.setVisibility(View.GONE);
        }

        // A null flag is treated as no elevator and hides the row; the five-year and only flags
        // below also treat null as false.
        if (houseResourceVo.getHasElevator() != null && houseResourceVo.getHasElevator()) {
            holder.elevatorLayout.setVisibility(View.VISIBLE);
        } else {
            holder.elevatorLayout.setVisibility(View.GONE);
        }

        if (houseResourceVo.getExceedFiveYear() != null && houseResourceVo.getExceedFiveYear()) {
            holder.satisfyFiveIcon.setImageResource(R.drawable.pic_five);
            holder.satisfyFiveText.setText(R.string.house_satisy_five);

        } else {
            holder.satisfyFiveIcon.setImageResource(R.drawable.pic_no_five);
            holder.satisfyFiveText.setText(R.string.house_no_satisy_five);

        }
        if (houseResourceVo.getIsOnly() != null && houseResourceVo.getIsOnly()) {
            holder.onlyIcon.setImageResource(R.drawable.pic_one);
            holder.onlyText.setText(R.string.house_satisy_only);
        } else {
            holder.onlyIcon.setImageResource(R.drawable.pic_no_one);
            holder.onlyText.setText(R.string.house_no_satisy_only);
        }

        if (houseResourceVo.getLivingStatus() != null) {
            holder.livingStatusLayout.setVisibility(View.VISIBLE);
            holder.livingStatusText.setText(LivingStatus.getStringResourceForShow(houseResourceVo.getLivingStatus()));
            holder.livingStatusIcon.setImageResource(LivingStatus.getImageResourceForShow(houseResourceVo.getLivingStatus()));
        } else {
            holder.livingStatusLayout.setVisibility(View.GONE);
        }

        // The parking row is hidden both when the value is null and when it equals NO_PARKING.
        if (houseResourceVo.getParkingInfo() != null && ParkingInfo.NO_PARKING.value() != houseResourceVo.getParkingInfo()) {
            holder.parkingLayout.setVisibility(View.VISIBLE);
            holder.parkingText.setText(ParkingInfo.getStringResourceForShow(houseResourceVo.getParkingInfo()));
            holder.parkingIcon.setImageResource(ParkingInfo.getImageResourceForShow(houseResourceVo.getParkingInfo()));
        } else {
            holder.parkingLayout.setVisibility(View.GONE);
        }


        // Without a user, or when the house is not in the user's collection, it starts
        // uncollected. The model flag is set here because the collect click toggles from it.
        if (AppState.currentUser!=null&&AppState.currentUser.hasCollect(houseResource)) {
            holder.collectIcon.setSelected(true);
            houseResource.setCollected(true);
        }else {
            holder.collectIcon.setSelected(false);
            houseResource.setCollected(false);
        }


        // The expand link stays invisible until ClipTextView reports, through requireEllisis, that
        // the text needed clipping at five lines.
        holder.expandView.setVisibility(View.INVISIBLE);
        holder.sellDescText.setEllipsis("...");
        holder.sellDescText.setEllipsisMore("");
        holder.sellDescText.setMaxLines(5);
        holder.sellDescText.setPadding(10, 10, 10, 10);

        holder.sellDescText.setText(houseResourceVo.getHouseDescription());

        holder.sellDescText.setClipTextViewListener(new ClipTextView.ClipTextListener() {
            @Override
            public void requireEllisis() {
                // Goes through the viewHolder field, so it shows the link on the most recently
                // bound page.
                viewHolder.expandView.setVisibility(View.VISIBLE);
            }
        });

        holder.villageLocationText.setText(houseResourceVo.getArea().getAddress());
        baiduMap = holder.mapView.getMap();
        // A new GeoCoder is made on every bind, and this controller is its listener. The one made
        // by the previous bind of this page view is destroyed first.
        if (holder.geoCoder != null) {
            holder.geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        holder.geoCoder = geoCoder;
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Only the zoom is set here; the center is set later from the geocode result.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(update);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        // Queued rather than called directly, so the geocode starts after this method returns.
        handler.sendEmptyMessage(1);

        // Same reuse guard as for the shape picture: a pending logo request from the previous
        // house is cancelled.
        if (holder.sellerLogoRequest != null) {
            holder.sellerLogoRequest.cancelRequest();
            holder.sellerLogoRequest = null;
        }
        UserInfo sellerUser = houseResourceVo.getUserInfo();
        // When the seller is null, the name and logo views are not touched by this bind.
        if (sellerUser != null) {
            holder.sellerNameText.setText(sellerUser.getTitle());
            holder.sellerNameText.requestLayout();

            // The default avatar is decoded on every bind that has a seller.
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.defaultavatar_icon);
            final BitmapDrawable defaultAvatar = new BitmapDrawable(activity.getResources(), icon);
            int maxWidth = activity.getResources().getDimensionPixelOffset(R.dimen.buyer_icon);
            if (StringUtils.isBlank(sellerUser.getLogo()))
                holder.sellerLogo.setImageDrawable(defaultAvatar);
            else {
                // The logo URL gets a fixed query suffix with the values 100, and the request is
                // limited to a square of maxWidth pixels.
                holder.sellerLogoRequest = ImageLoader.loadImage(sellerUser.getLogo() + "?imageView/1/w/" + 100 + "/h/" + 100 + "/q/100",
                        new ImageListener() {
                            @Override
                            public void onErrorResponse(VolleyError arg0) {
                                // These callbacks use the viewHolder field, not the local holder;
                                // the next bind of this page view cancels a pending request.
                                viewHolder.sellerLogo.setImageDrawable(defaultAvatar);
                            }

                            @Override
                            public void onResponse(ImageContainer response, boolean arg1) {
                                if (response.getBitmap() != null)
                                    viewHolder.sellerLogo.setImageBitmap(response.getBitmap());
                                else {
                                    if (defaultAvatar != null)
                                        viewHolder.sellerLogo.setImageDrawable(defaultAvatar);
                                }
                            }
                        }, maxWidth, maxWidth);
            }
        }
        // All these views share one listener, and onClick tells them apart by comparing against
        // viewHolder's fields.
        holder.collectIcon.setOnClickListener(this);
        holder.expandView.setOnClickListener(this);
        holder.baiduMarkView.setOnClickListener(this);
        holder.consultSellerText.setOnClickListener(this);
        holder.consultVisitText.setOnClickListener(this);
        holder.sellerLogo.setOnClickListener(this);
        // Moves the current picture down by half the scroll offset, clamped to between 0 and the
        // screen width. For example, t = 300 moves it 150 pixels, and any t above twice the screen
        // width stops at the screen width.
        holder.scrollView.setOnScrollChangedListener(new ScrollViewEx.ScrollChangedListener() {
            int maxTranslation = TApplication.screenWidth;
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int translation = t/2;
                if (translation > maxTranslation) {
                    translation = maxTranslation;
                }
                if (translation < 0) {
                    translation = 0;
                }

                // The current page's view can be missing from the pager, in which case nothing is
                // moved.
                View view = viewHolder.picturePager.findViewFromObject(viewHolder.picturePager.getCurrentItem());
                if (view != null) {
                    view.findViewById(R.id.rl_effect_image).setTranslationY(translation);
                }
            }
        });
        // Puts a reused view back at the top for the new house.
        holder.scrollView.scrollTo(0, 0);
    }

    /**
     * Starts a new search for the given "latitude,longitude" string, replacing both result lists.
     * It queues six categories, each with a title, a query and a radius, and searchPlaces takes
     * them in this order.
     */
    public void loadMapData(String location) {
        mapInfoList = new ArrayList<>();
        matchedMapInfoList = new ArrayList<>();
        List<SearchParams> list = new ArrayList<>();
        list.add(new SearchParams("地铁", "地铁", 1000));
        list.add(new SearchParams("公交", "公交车站", 1000));
        list.add(new SearchParams("医疗", "医院", 3000));
        list.add(new SearchParams("教育", "学校", 3000));
        list.add(new SearchParams("购物", "购物中心/超市", 1000));
        list.add(new SearchParams("银行", "银行", 500));
        searchPlaces(list, location);
    }

    @Override
    public void onClick(View v) {
        // Each check is independent, but any one view matches at most one of them.
        if(v.equals(viewHolder.expandView)){
            EventBus.getDefault().post(new HouseResourceDescriptionHolder(houseResource.getHouseResourceDescription()));
        }

        if(v.equals(viewHolder.baiduMarkView)){
            Intent intent = new Intent(activity, LocationMapActivity.class);
            intent.putExtra("address",houseResource.getArea().getAddress());
            intent.putExtra("title", houseResource.getArea().getName());
            activity.startActivity(intent);
        }

        if(v.equals(viewHolder.backButton)){
            activity.onBackPressed();
        }

        // Toggles from the model flag set during binding and updated by collect.
        if(v.equals(viewHolder.collectIcon)){
            LogUtils.i("click my collect");
            collect(!houseResource.getCollected());
        }

        if(v.equals(viewHolder.consultVisitText)){
            // true marks a request to visit; the consult-seller button below posts false.
            EventBus.getDefault().post(new HouseDetailArgs(houseResource, true));
        }

        if(v.equals(viewHolder.consultSellerText)){
            EventBus.getDefault().post(new HouseDetailArgs(houseResource, false));
        }
        
        if(v.equals(viewHolder.sellerLogo)){
                // Passes the seller's UserInfo as a Serializable under "userInfo".
                Intent intent = new Intent(activity,VisitUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo",houseResource.getUserInfo());
                intent.putExtras(bundle);
                activity.startActivity(intent);
        }


    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapStatusChange(MapStatus arg0) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus arg0) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {

    }


    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        // From here on the page shows the static snapshot as a background image, and the live map
        // is hidden until the next bind shows it again.
        viewHolder.mapSnapshot.setBackgroundDrawable(new BitmapDrawable(bitmap));
        viewHolder.mapView.setVisibility(View.GONE);

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
            // A missing result, an error or a missing location ends the chain: no place search, no
            // marker and no snapshot.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null) {
                return;
            }
            // The location is formatted as "latitude,longitude", for example "31.23,121.47",
            // before the place search starts.
            loadMapData(result.getLocation().latitude + "," + result.getLocation().longitude);
            // Clears earlier overlays so the map carries only this house's marker.
            baiduMap.clear();
            MarkerOptions option = new MarkerOptions().position(result.getLocation()).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.point_mine));
            baiduMap.addOverlay(option);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(result.getLocation());
            baiduMap.setMapStatus(update);
            // The snapshot is scheduled 4000 ms after the map is centered on the marker.
            handler.sendEmptyMessageDelayed(2, 4 * 1000);
        }


        @Override
        public void onGetReverseGeoCodeResult (ReverseGeoCodeResult result){

        }

}
