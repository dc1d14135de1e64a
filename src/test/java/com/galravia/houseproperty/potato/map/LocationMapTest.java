/*
 * Drives the path from the recommended-house list to a house's detail page, then from its first
 * nearby row into the location map. It checks the map's preselected category, its nearest place
 * and distance, the highlight after a tap, and the empty result after switching to the hospital
 * tab. Each screen is built from the intent the previous screen started, so the steps must run in
 * this order. Each wait covers data that arrives asynchronously from the seeded server.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseDetailActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the places around a house, from the detail page's nearby rows to the map with its category tabs. */
@RunWith(RobolectricTestRunner.class)
public class LocationMapTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Reads the text of the view with the given id inside a row or screen; a ClassCastException
	 * follows if that id is not a TextView.
	 */
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void nearbySubwayRowOpensTheMapListingPlacesByDistance() throws Exception {
		// the first recommended house (滨江花园, the seeded server's 陆家嘴地铁站 is some 700 m away)
		final RecommendHouseListActivity houses = Robolectric.setupActivity(RecommendHouseListActivity.class);
		final ListView houseList = (ListView) houses.findViewById(R.id.lv_house);
		// The adapter counts headers and footers as items, so the list is ready only once it holds
		// more than those, that is, at least one real house row.
		ConsultAccounts.waitUntil(() -> houseList.getAdapter() != null
				&& houseList.getAdapter().getCount() > houseList.getHeaderViewsCount() + houseList.getFooterViewsCount());
		// The first real row sits right after the headers; with one header, the position is 1.
		int position = houseList.getHeaderViewsCount();
		houseList.performItemClick(houseList.getAdapter().getView(position, null, houseList), position, position);
		// The detail screen is built from the intent the list click started, so it gets whatever
		// extras that click put in.
		RecommendHouseDetailActivity detail = Robolectric.buildActivity(RecommendHouseDetailActivity.class,
				shadowOf(houses).getNextStartedActivity()).setup().get();
		// The nearby rows live inside the first page of the detail pager.
		final ViewGroup rows = (ViewGroup) ((ViewPager) detail.findViewById(R.id.cvp_house_detail)).getChildAt(0).findViewById(R.id.ll_map_info);
		ConsultAccounts.waitUntil(() -> rows.getChildCount() > 0);
		View subwayRow = rows.getChildAt(0);
		assertEquals("地铁", text(subwayRow, R.id.tv_title));
		assertEquals("陆家嘴地铁站...", text(subwayRow, R.id.tv_content));

		subwayRow.performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(LocationMapActivity.class.getName(), intent.getComponent().getClassName());
		// The poi extra carries the tapped row's title, and the subway tab is expected to be
		// selected for it below.
		assertEquals("地铁", intent.getStringExtra("poi"));
		final LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
		final ListView places = (ListView) map.findViewById(R.id.lv_peripheral);
		ConsultAccounts.waitUntil(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
		assertTrue(map.findViewById(R.id.iv_tube).isSelected());
		View place = places.getAdapter().getView(0, null, places);
		assertEquals("陆家嘴地铁站", text(place, R.id.tv_poi));
		// The distance reads as a number followed by 米; stripping the unit leaves a value such as
		// 700, which must lie strictly between 500 and 1000.
		int metres = Integer.parseInt(text(place, R.id.tv_length).replace("米", ""));
		assertTrue(metres > 500 && metres < 1000);

		// a tapped place is highlighted
		places.performItemClick(place, 0, 0);
		// A fresh view for row 0 is asked of the adapter, so the check reflects the adapter's
		// selection state rather than the view that was clicked.
		assertEquals(View.VISIBLE, places.getAdapter().getView(0, null, places).findViewById(R.id.iv_poi_selected).getVisibility());

		// no hospital within 3 km of this house on the seeded server
		map.findViewById(R.id.iv_hospital).performClick();
		final TextView empty = (TextView) map.findViewById(R.id.tv_search_result_empty);
		ConsultAccounts.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		// Switching to the hospital tab shows the empty text for the 3 km radius and leaves zero
		// entries in the list.
		assertEquals("3公里内无医院", empty.getText().toString());
		assertEquals(0, places.getAdapter().getCount());
		assertTrue(map.findViewById(R.id.iv_hospital).isSelected());
	}
}
