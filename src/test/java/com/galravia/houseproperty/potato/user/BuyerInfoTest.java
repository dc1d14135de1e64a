package com.galravia.houseproperty.potato.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: the buyer edits name, sex and buying purpose from the buyer home's avatar; the changes reach the server. */
@RunWith(RobolectricTestRunner.class)
public class BuyerInfoTest {

	static BuyerInfoActivity openFromHome() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		home.findViewById(R.id.iv_buyer_avater).performClick();
		return Robolectric.buildActivity(BuyerInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void nameSexAndPurposeReachTheServer() throws Exception {
		final UserInfo buyer = ConsultAccounts.newBuyer("林");
		BuyerInfoActivity info = openFromHome();
		assertEquals(buyer.getMobile(), ((TextView) info.findViewById(R.id.tv_user_mobile)).getText().toString());

		info.findViewById(R.id.tr_user_real_name).performClick();
		settle();
		((EditText) info.findViewById(R.id.et_buyer_name)).setText("刘");
		info.findViewById(R.id.tv_sex_female).performClick();
		info.findViewById(R.id.tv_title_complete).performClick();
		settle();
		assertEquals("刘女士", ((TextView) info.findViewById(R.id.tv_user_real_name)).getText().toString());

		info.findViewById(R.id.tr_buyer_house_for).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(1);
		assertEquals(UserInfo.getBuyerIntentionStrs()[1], ((TextView) info.findViewById(R.id.tv_buyer_for)).getText().toString());

		info.onBackPressed();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				UserInfo remote = new UserService().retriveUser(buyer.getUserId());
				return "刘".equals(remote.getFirstName()) && remote.getSex() == 0 && Integer.valueOf(1).equals(remote.getBuyingIntention());
			}
		});
		assertEquals("刘", new UserDao().getLocalLoginUser().getFirstName());
	}

	@Test
	public void blankNameIsRefused() throws Exception {
		ConsultAccounts.newBuyer("黄");
		BuyerInfoActivity info = openFromHome();
		info.findViewById(R.id.tr_user_real_name).performClick();
		settle();
		((EditText) info.findViewById(R.id.et_buyer_name)).setText(" ");
		info.findViewById(R.id.tv_title_complete).performClick();
		assertEquals("请输入您的称呼", ShadowToast.getTextOfLatestToast());
		assertEquals("黄先生", ((TextView) info.findViewById(R.id.tv_user_real_name)).getText().toString());
	}
}
