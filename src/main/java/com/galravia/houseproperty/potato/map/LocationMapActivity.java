/*
 * Shows an address on a Baidu map and lists nearby places of a chosen category, sorted by
 * distance. initParams creates the map, geocoder and POI search clients, then posts a message that
 * geocodes the intent's address. The geocode callback sets center, builds the list adapter, marks
 * the address and starts one nearby search picked from the "poi" extra. Each category button runs
 * a nearby search and records selectedKeyword; onGetPoiResult refills the list and adds one marker
 * per row in the same order, so a tapped row can highlight its marker. The search clients are
 * released in onDestroy.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LocationMapActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
	
	/**
	 * Radius in kilometres per category label, used only to word the empty-result message. The
	 * values match the metre radii in the click handlers (1000 m → 1, 3000 m → 3), and the keys
	 * are the exact strings stored in selectedKeyword.
	 */
	private static final HashMap<String, Integer> poiRangeKm = new HashMap<String, Integer>(){
		{
			put("地铁", 1);
			put("公交车站", 1);
			put("医院", 3);
			put("学校", 3);
			put("购物中心、超市", 1);
			put("银行", 1);
		}
	};
	
	@ViewInject(R.id.bmapView)
	private MapView mapView;

	 @ViewInject(R.id.tv_title)
	 private TextView titleView;

	//指定地点搜索
	private String address, title;
	
	//点菜单
	@ViewInject(R.id.iv_tube)
	private TextView tubeView;
	@ViewInject(R.id.iv_bus)
	private TextView busView;
	@ViewInject(R.id.iv_hospital)
	private TextView hospitalView;
	@ViewInject(R.id.iv_school)
	private TextView schoolView;
	@ViewInject(R.id.iv_market)
	private TextView marketView;
	@ViewInject(R.id.iv_bank)
	private TextView bankView;
	@ViewInject(R.id.lv_peripheral)
	private ListView peripheralList;
	@ViewInject(R.id.tv_search_result_empty)
	private TextView emptyView;


	private PoiAdapter poiAdapter;
	
	GeoCoder geoCoder = null;
	private SuggestionSearch suggestionSearch = null;
	BaiduMap baiduMap = null;
	/**
	 * Geocoded location of the address. It stays null until the first geocode succeeds, and every
	 * category handler returns early while it is null.
	 */
	LatLng center = null;
	//地点检索
	private PoiSearch poiSearch = null;

	private List<PoiInfo> poiList = new ArrayList<PoiInfo>();

	/**
	 * Category requested by the "poi" intent extra. It decides which nearby search runs first once
	 * geocoding succeeds.
	 */
	private String poiType = null;
	
	private Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			// The geocode is restricted to the city of Shanghai, so an address elsewhere may not
			// be found. The result arrives in onGetGeoCodeResult.
			case 1: {
				// geo检索，将指定的地址标记在map上
				LocationMapActivity.this.geoCoder.geocode(new GeoCodeOption()
						.city("上海")
						.address(LocationMapActivity.this.address));
				break;
			}
			default:
				break;
			}
		}
	};
	
	@Override
	protected final void initView() {
		super.initView();
		setContentView(R.layout.il_map_detail);
	}
	
	@Override
	protected final void initData() {
		super.initData();
		initParams();

		this.titleView.setText(R.string.peripheral);
		
	}
		@OnClick(R.id.ib_back)
	     public void clickBack(View v){
    	super.onBackPressed();
	     }
	
	//清空所有周边分类按钮的选中状态
	private void clearSelection(){
		// Only one category button is shown as selected at a time: each handler clears all six
		// before selecting its own.
		tubeView.setSelected(false);
		busView.setSelected(false);
		hospitalView.setSelected(false);
		schoolView.setSelected(false);
		marketView.setSelected(false);
		bankView.setSelected(false);
		
	}

	/**
	 * Label of the last category searched. onGetPoiResult uses it to look up poiRangeKm and to
	 * build the empty message. It can be null if a result arrives before any handler has run.
	 */
	private String selectedKeyword = null;
	
	@OnClick(R.id.tv_title_road)
	public void clickButton(View view){
		// Opens the address in an external app that handles geo: URIs, but only after geocoding
		// has succeeded.
		if (center != null){
			// 用外部地图应用打开指定地址
			Uri geoLocation = Uri.parse("geo:0,0?q="+this.address);
			Intent it = new Intent(Intent.ACTION_VIEW, geoLocation);
		    startActivity(it);
	 }
		return ;
	}
	
	@OnClick(R.id.iv_tube)
	public void clickTube(View view){
		if (center == null) {
			return;
		}
		 // Searches within 1000 m of center; the result comes back asynchronously in
		 // onGetPoiResult. The keyword set just below must match this search so the empty message
		 // names the right category.
		 poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(1000).keyword("地铁"));
		 clearSelection();
		 tubeView.setSelected(true);
		 selectedKeyword = "地铁";
	}
	@OnClick(R.id.iv_bus)
	public void clickBus(View view){
		if (center == null) {
			return;
		}
		 poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(1000).keyword("公交车站"));
		clearSelection();
		busView.setSelected(true);
		selectedKeyword = "公交车站";
	}
	@OnClick(R.id.iv_hospital)
	public void clickHospital(View view){
		if (center == null) {
			return;
		}
		 poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(3000).keyword("医院"));
		clearSelection();
		hospitalView.setSelected(true);
		selectedKeyword = "医院";
	}
	@OnClick(R.id.iv_school)
	public void clickSchool(View view){
		if (center == null) {
			return;
		}
		poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(3000).keyword("学校"));
		clearSelection();
		schoolView.setSelected(true);
		selectedKeyword = "学校";
	}
	@OnClick(R.id.iv_market)
	public void clickMarket(View view){
		if (center == null) {
			return;
		}
		// The search keyword joins two terms with "$". The stored label uses a different separator
		// because it has to match the poiRangeKm key exactly.
		poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(1000).keyword("购物中心$超市"));
		clearSelection();
		marketView.setSelected(true);
		selectedKeyword = "购物中心、超市";
	}
	@OnClick(R.id.iv_bank)
	public void clickBank(View view){
		if (center == null) {
			return;
		}
		poiSearch.searchNearby(new PoiNearbySearchOption().location(center).radius(1000).keyword("银行"));
		clearSelection();
		bankView.setSelected(true);
		selectedKeyword = "银行";
	}

	/**
	 * Markers for the current result list, in the same order as the adapter rows, so a list
	 * position indexes its marker directly. selectedMarkerIndex is null when no row is
	 * highlighted.
	 */
	private List<Marker> markers = new ArrayList<Marker>();
	private Integer selectedMarkerIndex = null;

	@OnItemClick(R.id.lv_peripheral)
	public void clickPoiItem(AdapterView<?> parent, View view, int position, long id){
		// Puts the previously highlighted marker back to the normal icon and to the z-index it got
		// when created (its own index). For example, after tapping row 3 and then row 5, marker 3
		// returns to z 3 and marker 5 goes to z 100, above every other marker.
		if (selectedMarkerIndex != null){
			markers.get(selectedMarkerIndex).setIcon(normalIcon);
			markers.get(selectedMarkerIndex).setZIndex(selectedMarkerIndex);
		}
		markers.get(position).setIcon(selectedIcon);
		markers.get(position).setZIndex(100);
		selectedMarkerIndex = position;
		poiAdapter.setSelectedPosition(position);
		// Centres the map on the tapped place without changing the zoom.
		LatLng markerPosition = markers.get(position).getPosition();
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(markerPosition));
	}
	
	public void initParams() {
		baiduMap = mapView.getMap();
		// Removes the higher index first, so that index 1 still refers to the same child when it
		// is removed. Reversing the order would remove a different view.
		mapView.removeViewAt(2);
		mapView.removeViewAt(1);
		
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		// Geocoding is posted to the main looper instead of being called here. The request
		// therefore goes out only after this method has also created poiSearch and the two marker
		// icons, which the result path relies on.
		handler.sendEmptyMessage(1);

		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);

		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		// Icons shared by all result markers, swapped by clickPoiItem to show the highlighted
		// place.
		this.normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.point_normal);
		this.selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.point_selected);
	}

	BitmapDescriptor normalIcon;
	BitmapDescriptor selectedIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//指定地点GeoCoder
    this.address = this.getIntent().getStringExtra("address");
		// Intent extras are read before super.onCreate, so they are already set before anything
		// the base class runs during creation.
		this.title = this.getIntent().getStringExtra("title");
		this.poiType = this.getIntent().getStringExtra("poi");

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Each search client is destroyed and nulled; the map view is destroyed last, before the
		// base class.
		if (suggestionSearch != null){
			suggestionSearch.destroy();
			suggestionSearch = null;
		}

		if (geoCoder != null){
			geoCoder.destroy();
			geoCoder = null;
		}

		if (poiSearch != null){
			poiSearch.destroy();
			poiSearch = null;
		}

		mapView.onDestroy();
		super.onDestroy();
	}


	@Override
	//Geo索引
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// On a failed or missing result, center stays null, no adapter is created and the category
		// buttons do nothing.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}

		// center is set before the adapter is built and before any search runs, because both the
		// adapter's distance labels and the nearby searches measure from it.
		center = result.getLocation();

		poiAdapter = new PoiAdapter(LocationMapActivity.this, poiList, center);
		peripheralList.setAdapter(poiAdapter);
		// 将选中地址标记在map上
		baiduMap.clear();
		// Marks the address itself with its own icon, distinct from the result markers.
		baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.point_mine)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
		// A blank category defaults to the metro search. Each recognised value starts exactly one
		// search, and an unrecognised value starts none, leaving the list empty until a button is
		// pressed.
		if (StringUtils.isBlank(poiType)){
			clickTube(null);
		} else {
			if (poiType.equals("地铁")) {
				clickTube(null);
			}
			if (poiType.equals("公交")) {
				clickBus(null);
			}
			if (poiType.equals("医疗")) {
				clickHospital(null);
			}
			if (poiType.equals("教育")) {
				clickSchool(null);
			}
			if (poiType.equals("购物")) {
				clickMarket(null);
			}
			if (poiType.equals("银行")) {
				clickBank(null);
			}
		}
	}



	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

	}

	boolean boundsFitted = false;
	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// 获取POI检索结果
		markers.clear();
		selectedMarkerIndex = null;
		baiduMap.clear();
		// Every result clears the map, so the address marker is added again before any place
		// markers.
		baiduMap.addOverlay(new MarkerOptions().position(center)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.point_mine)));
		// A null or not-found result shows a message such as "1公里内无地铁" (1 km radius, metro label)
		// and empties the list. poiAdapter always exists here because searches start only after
		// the geocode callback has created it.
		if (poiResult == null
				|| poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(poiRangeKm.get(selectedKeyword) +"公里内无" + selectedKeyword);
			poiAdapter.setPoiList(new ArrayList<PoiInfo>());
			poiAdapter.setSelectedPosition(-1);
			return;
		}
		// 按照距离中心点距离升序排列
		Comparator comp = new Comparator<PoiInfo>() {
			@Override
			public final int compare(PoiInfo s1, PoiInfo s2) {
				// Distances are truncated to whole metres before subtracting. For example, 523.8 m
				// and 523.2 m compare as equal, so their order is left to the sort.
				return (int) DistanceUtil.getDistance(s1.location, center)
						- (int) DistanceUtil.getDistance(s2.location, center);
			}
		};
		// poiList is replaced by the result's own list object and then sorted in place, so the
		// adapter and the markers below see the same order.
		poiList = poiResult.getAllPoi();
		if (poiList == null) {
			poiList = new ArrayList<PoiInfo>();
		}
		Collections.sort(poiList, comp);

		// setPoiList does not refresh the view. The following setSelectedPosition(-1) clears any
		// highlight and triggers the redraw.
		poiAdapter.setPoiList(poiList);
		poiAdapter.setSelectedPosition(-1);
		// Markers and map fitting happen only on NO_ERROR. Other non-empty errors still show the
		// sorted list, but without markers.
		if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

			LatLngBounds.Builder builder = new LatLngBounds.Builder();

			if (poiList != null && poiList.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
				AppLogger.info(poiRangeKm.get(selectedKeyword) +"公里内无" + selectedKeyword);
				emptyView.setText(poiRangeKm.get(selectedKeyword) +"公里内无" + selectedKeyword);
			}
			// Each marker's z-index equals its row index, the same value clickPoiItem restores
			// when a row loses its highlight.
			for (int i = 0; i < poiList.size(); i++) {
				MarkerOptions option = new MarkerOptions()
						.position(poiList.get(i).location)
						.icon(normalIcon)
						.zIndex(i);

				Marker marker = (Marker) baiduMap.addOverlay(option);
				markers.add(marker);
				builder.include(new LatLng(poiList.get(i).location.latitude, poiList.get(i).location.longitude));
			}

			// Zooms and pans so that all result places are visible.
			LatLngBounds bounds = builder.build();
			boundsFitted = true;
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
			mapView.getMap().animateMapStatus(mapStatusUpdate);
		} else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

			// Builds a message such as "在A,B,找到结果" listing the suggested cities; a comma follows
			// each name, including the last.
			String strInfo = "在";
			for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(LocationMapActivity.this, strInfo, Toast.LENGTH_LONG)
					.show();
		}
}

}
