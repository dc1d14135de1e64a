/*
 * Follows a logged-out user from the main screen's buy control to the recommended house list and
 * into a house's detail pager. Along the way it checks that each intent names the expected
 * activity and that the detail shows the same village as the tapped row. It ends by checking that
 * tapping collect without a user leads to login. Each screen is built by hand from the intent the
 * previous one started, because Robolectric records started intents without launching them.
 */
package com.galravia.houseproperty.potato.house.recommend;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.user.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a logged-out user taps 我要买房 and browses the recommended houses and their details. */
@RunWith(RobolectricTestRunner.class)
public class RecommendHouseBrowseTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void goBuyShowsRecommendedHousesAndTheirDetails() throws Exception {
		// A null current user is the logged-out state that the collect check at the end depends
		// on.
		AppState.currentUser = null;
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.Tv_goBuy).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(RecommendHouseListActivity.class.getName(), intent.getComponent().getClassName());

		final RecommendHouseListActivity list = Robolectric.buildActivity(RecommendHouseListActivity.class, intent).setup().get();
		final ListView listView = (ListView) list.findViewById(R.id.lv_house);
		ConsultAccounts.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter can be null before the first load, hence the null check before
				// counting rows beyond headers and footers.
				return listView.getAdapter() != null && listView.getAdapter().getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
			}
		});
		// With houses loaded, the start-find prompt shows and the empty-result view stays hidden.
		assertEquals(View.VISIBLE, list.findViewById(R.id.tv_start_find_house).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.tv_search_result_empty).getVisibility());

		// the first row under the list's header
		int position = listView.getHeaderViewsCount();
		View row = listView.getAdapter().getView(position, null, listView);
		String village = ((TextView) row.findViewById(R.id.tv_village)).getText().toString();
		// The row must carry a village name, since that name is what ties the row to its detail
		// page.
		assertTrue(village.length() > 0);
		listView.performItemClick(row, position, listView.getAdapter().getItemId(position));

		Intent detailIntent = shadowOf(list).getNextStartedActivity();
		assertEquals(RecommendHouseDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		// The click was at index getHeaderViewsCount(), yet the extra is 0, so the extra counts
		// data rows only: with one header, click index 1 gives position 0.
		assertEquals(0, detailIntent.getIntExtra("position", -1));
		RecommendHouseDetailActivity detail = Robolectric.buildActivity(RecommendHouseDetailActivity.class, detailIntent).setup().get();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.cvp_house_detail);
		assertNotNull(pager.getAdapter());
		// The pager opens on the page that matches that position extra.
		assertEquals(0, pager.getCurrentItem());
		TextView areaName = (TextView) pager.getChildAt(0).findViewById(R.id.tv_house_area_name);
		// The list row's village text must equal the detail page's area name, which shows that
		// both screens display the same house.
		assertEquals(village, areaName.getText().toString());

		// collecting a house needs a login
		pager.getChildAt(0).findViewById(R.id.iv_my_collect).performClick();
		// With no current user, the click starts LoginActivity instead of storing a favourite.
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
