/*
 * Builds ShowHouseImageActivity from the same extras a tapped picture sends: three pictures, two
 * in the living room and one in the kitchen, opened at position 0. The test checks that only zones
 * holding pictures show a tab. It also checks that tapping a tab moves the pager to that zone's
 * first picture and updates the "n/total" counter. Finally it checks that cancelling returns
 * RESULT_OK with the picture count in "size".
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen pictures: one tab per zone that has pictures, a tab jumps to its zone's first picture. */
@RunWith(RobolectricTestRunner.class)
public class ShowHouseImageTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * The id goes into the URL and the int field, so the three pictures differ. The zone and the
	 * type are passed as their value() codes, and 101 matches ConsultAccounts.HOUSE_ID.
	 */
	static HouseResourcePicture picture(long id, HouseZone zone, HouseResourcePictureType type) {
		return new HouseResourcePicture(zone.value(), id, "http://rpc.service.example/files/" + id + ".jpg", type.value(), (int) id, 101, false, null);
	}

	@Test
	public void zoneTabsFollowThePicturesAndJumpToTheirZone() {
		ArrayList<HouseResourcePicture> pictures = new ArrayList<HouseResourcePicture>();
		// The order matters here. Pictures 1 and 2, at indices 0 and 1, are in the living room;
		// picture 3, at index 2, is the kitchen's first and only picture.
		pictures.add(picture(1, HouseZone.LIVING_ROOM, HouseResourcePictureType.HOUSE_EFFECT));
		pictures.add(picture(2, HouseZone.LIVING_ROOM, HouseResourcePictureType.HOUSE_EFFECT));
		pictures.add(picture(3, HouseZone.KITCHEN_ROOM, HouseResourcePictureType.HOUSE_EFFECT));
		// as HouseDetailImageAdapter opens it for a tapped picture
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHouseImageActivity.class)
				.putExtra("position", 0).putExtra("currentPage", 0).putExtra("pictureList", pictures);
		ShowHouseImageActivity show = Robolectric.buildActivity(ShowHouseImageActivity.class, intent).setup().get();

		// Only the living room and the kitchen have pictures, so the dinner and floor-plan tabs
		// must be hidden.
		assertEquals(View.VISIBLE, show.findViewById(R.id.iv_living_room).getVisibility());
		assertEquals(View.VISIBLE, show.findViewById(R.id.iv_kitchen).getVisibility());
		assertEquals(View.GONE, show.findViewById(R.id.iv_dinner).getVisibility());
		assertEquals(View.GONE, show.findViewById(R.id.iv_house_shape).getVisibility());
		assertTrue(show.findViewById(R.id.iv_living_room).isSelected());
		// The counter is index + 1 over the total: position 0 of 3 gives "1/3".
		assertEquals("1/3", ((TextView) show.findViewById(R.id.tv_position)).getText().toString());

		show.findViewById(R.id.iv_kitchen).performClick();
		// The kitchen's first picture sits at index 2, so the pager moves there and the counter
		// reads 2 + 1 = 3, giving "3/3".
		assertEquals(2, ((ViewPager) show.findViewById(R.id.vp_show_image)).getCurrentItem());
		assertTrue(show.findViewById(R.id.iv_kitchen).isSelected());
		assertEquals("3/3", ((TextView) show.findViewById(R.id.tv_position)).getText().toString());

		show.findViewById(R.id.tv_cancke).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
		// The result carries the number of pictures shown, which is 3 here.
		assertEquals(3, shadowOf(show).getResultIntent().getIntExtra("size", 0));
		assertTrue(show.isFinishing());
	}
}
