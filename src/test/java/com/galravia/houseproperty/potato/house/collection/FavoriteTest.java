/*
 * Walks one favourite through a full round trip. A new buyer opens the buyer home, opens the first
 * recommended house's detail and taps its collect icon. The home then counts it, and its row opens
 * the favourites list, where the house is un-favourited on its own detail page before the list
 * shows empty. The selected state of the collect icon stands for "favourited" on both detail
 * screens, and serverFavorites checks each change on the server. The home is built first and stays
 * open throughout, so its count and row visibility show it reacting to changes made on other
 * screens.
 */
package com.galravia.houseproperty.potato.house.collection;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseDetailActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: favourite a house from its detail page, find it counted on the buyer home and in my favourites, un-favourite it there. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Counts the user's favourites on the server from page 1 with a page size of 100, so the count
	 * is exact only while there are at most 100.
	 */
	static int serverFavorites(int userId) {
		return new FavoriteHouseManager().getFavoriteHouseResource(userId, 1, 100).size();
	}

	@Test
	public void favouriteIsCountedListedAndUndone() throws Exception {
		final int userId = ConsultAccounts.newBuyer("周").getUserId();
		// Built before any favourite exists, so the later checks see the home refresh rather than
		// a first load.
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true)).setup().get();

		// a recommended house's detail page
		final RecommendHouseListActivity houses = Robolectric.setupActivity(RecommendHouseListActivity.class);
		final ListView houseList = (ListView) houses.findViewById(R.id.lv_house);
		// The adapter can still be null right after setup, and the wait needs at least one row
		// beyond the list's header and footer views.
		ConsultAccounts.waitUntil(() -> houseList.getAdapter() != null
				&& houseList.getAdapter().getCount() > houseList.getHeaderViewsCount() + houseList.getFooterViewsCount());
		int position = houseList.getHeaderViewsCount();
		houseList.performItemClick(houseList.getAdapter().getView(position, null, houseList), position, position);
		// The click only records the start request; the detail screen is built here from the
		// intent the list started.
		RecommendHouseDetailActivity detail = Robolectric.buildActivity(RecommendHouseDetailActivity.class,
				shadowOf(houses).getNextStartedActivity()).setup().get();
		// The detail pages live in a ViewPager, and child 0 is the page of the clicked house; its
		// icon starts unselected because the new buyer has no favourites.
		final View collect = ((ViewPager) detail.findViewById(R.id.cvp_house_detail)).getChildAt(0).findViewById(R.id.iv_my_collect);
		assertFalse(collect.isSelected());
		collect.performClick();
		ConsultAccounts.waitUntil(collect::isSelected);
		assertEquals(1, serverFavorites(userId));

		// the buyer home counts it, and its row opens my favourites
		final TextView count = (TextView) home.findViewById(R.id.tv_my_collection);
		// The expected text is the same string resource formatted with 1, so the check does not
		// depend on the resource's wording.
		ConsultAccounts.waitUntil(() -> home.getString(R.string.subscribe_user_collection, 1).equals(count.getText().toString()));
		home.findViewById(R.id.rl_my_collection).performClick();
		Intent toList = shadowOf(home).getNextStartedActivity();
		assertEquals(MyHouseCollectionActivity.class.getName(), toList.getComponent().getClassName());
		final MyHouseCollectionActivity favorites = Robolectric.buildActivity(MyHouseCollectionActivity.class, toList).setup().get();
		final ListView list = (ListView) favorites.findViewById(R.id.lv_house_collect);
		ConsultAccounts.waitUntil(() -> list.getAdapter().getCount() == 1);
		// the list has loaded: its sync with the server is done (else its late answer would bring the house back)
		ConsultAccounts.waitForBackgroundWork();
		// Once the list has loaded its one house, the empty-result view is hidden.
		assertEquals(View.GONE, favorites.findViewById(R.id.tv_search_result_empty).getVisibility());

		// its details, where it is un-favourited
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		MyFavoriteHouseDetailActivity favorite = Robolectric.buildActivity(MyFavoriteHouseDetailActivity.class,
				shadowOf(favorites).getNextStartedActivity()).setup().get();
		final View uncollect = ((ViewPager) favorite.findViewById(R.id.cvp_house_detail)).getChildAt(0).findViewById(R.id.iv_my_collect);
		// Opened from the favourites list, the icon starts selected, the reverse of the
		// recommended detail page.
		assertTrue(uncollect.isSelected());
		uncollect.performClick();
		ConsultAccounts.waitUntil(() -> !uncollect.isSelected());
		// Clearing the icon takes the server count back to 0.
		assertEquals(0, serverFavorites(userId));

		// back on the list, which reloads and shows it empty
		favorite.onBackPressed();
		// Going back finishes the detail screen; the favourites list, still open behind it, then
		// reloads.
		assertTrue(favorite.isFinishing());
		ConsultAccounts.waitUntil(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, favorites.findViewById(R.id.tv_search_result_empty).getVisibility());
		// and the buyer home no longer shows the favourites row
		ConsultAccounts.waitUntil(() -> home.findViewById(R.id.rl_my_collection).getVisibility() == View.GONE);
	}
}
