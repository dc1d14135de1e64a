/*
 * Checks identification of a seller's house: a new seller lists one house, opens the seller home
 * and taps the card's identify entry. Submitting before taking a photo only shows a toast. Once
 * takePicture has answered the camera request, submitting closes the screen, the server status
 * becomes DOING and the card's text changes. A second tap on the same entry then opens the status
 * page instead of the identify screen.
 */
package com.galravia.houseproperty.potato.house.identify;

import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galravia.houseproperty.potato.houseresource.SellerSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Identification of a house: a photo of the property certificate is sent, then the status shows. */
@RunWith(RobolectricTestRunner.class)
public class HouseIdentifyTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	@Test
	public void identificationIsRequestedWithAPhotoAndItsStatusShown() throws Exception {
		newSeller();
		// The house is listed at 5000000 yuan in the seed area whose name the status page shows at
		// the end.
		int houseId = listHouse(5000000);
		HomeActivity home = openSellerHome();
		final View cards = home.findViewById(R.id.vp_my_house);
		// The card's views exist only after the seller's houses load, so the lookup is retried
		// until the view appears.
		waitUntil(() -> cards.findViewById(R.id.tv_goto_house_identify) != null);
		final TextView status = (TextView) cards.findViewById(R.id.tv_goto_house_identify);
		assertEquals("马上认证", status.getText().toString());

		cards.findViewById(R.id.ll_house_identify).performClick();
		HouseIdentifyActivity identify = next(home, HouseIdentifyActivity.class);
		// Sent before a photo is taken, it only asks for one.
		identify.findViewById(R.id.btn_submit).performClick();
		assertEquals("请先拍照！", ShadowToast.getTextOfLatestToast());
		// The toast alone is shown; the screen stays open for a photo.
		assertFalse(identify.isFinishing());
		// This click starts the capture intent. takePicture writes a 16×16 JPEG to the path of the
		// Uri in its "output" extra and returns RESULT_OK, as a camera app would.
		identify.findViewById(R.id.btn_select_picture).performClick();
		takePicture(identify);
		assertEquals(View.VISIBLE, identify.findViewById(R.id.iv_house_identify_picture).getVisibility());
		assertEquals(View.GONE, identify.findViewById(R.id.rl_vp_house).getVisibility());
		identify.findViewById(R.id.btn_submit).performClick();
		// The request is sent asynchronously, and the screen finishing marks it as done.
		waitUntil(identify::isFinishing);

		assertEquals(Integer.valueOf(CertificateStatusDte.DOING.getValue()), serverHouse(houseId).getHouseIdentifyStatus());
		// The test does not rebuild the card, so it has to pick up the new status by itself.
		waitUntil(() -> "认证中".equals(status.getText().toString()));

		// While it is being checked the card opens the status page instead.
		cards.findViewById(R.id.ll_house_identify).performClick();
		HousePropertyInfoActivity info = next(home, HousePropertyInfoActivity.class);
		assertEquals("认证中", ((TextView) info.findViewById(R.id.tv_identify_status)).getText().toString());
		assertEquals("滨江花园", ((TextView) info.findViewById(R.id.tv_house_area_name)).getText().toString());
		assertEquals(View.VISIBLE, info.findViewById(R.id.tv_identifying_note).getVisibility());
	}
}
