/*
 * Exercises the buyer profile screen reached from the buyer home's avatar: editing the name and
 * sex, choosing a buying purpose, and submitting an identity photo. openFromHome builds the home
 * as a buyer and then builds the info screen from the intent the avatar tap started, so each test
 * creates a buyer account first. settle lets the main looper run for one second after taps that
 * open fragments or dialogs. Server and local data are checked by polling, because the edits are
 * sent after leaving the screen and the local copy is written only after the server answers.
 */
package com.galravia.houseproperty.potato.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: the buyer edits name, sex and buying purpose from the buyer home's avatar; the changes reach the server. */
@RunWith(RobolectricTestRunner.class)
public class BuyerInfoTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	static BuyerInfoActivity openFromHome() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		home.findViewById(R.id.iv_buyer_avater).performClick();
		// The info screen is built from the avatar tap's intent, so it gets whatever extras that
		// tap put in.
		return Robolectric.buildActivity(BuyerInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static void settle() {
		// idleFor advances the looper clock by one second, so posts delayed up to that time also
		// run, not only those already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void nameSexAndPurposeReachTheServer() throws Exception {
		final UserInfo buyer = ConsultAccounts.newBuyer("林");
		BuyerInfoActivity info = openFromHome();
		// The mobile shown must be that of the buyer just created.
		assertEquals(buyer.getMobile(), ((TextView) info.findViewById(R.id.tv_user_mobile)).getText().toString());

		info.findViewById(R.id.tr_user_real_name).performClick();
		settle();
		((EditText) info.findViewById(R.id.et_buyer_name)).setText("刘");
		// Female is sent to the server as sex 0, as the later wait checks.
		info.findViewById(R.id.tv_sex_female).performClick();
		info.findViewById(R.id.tv_title_complete).performClick();
		settle();
		// The title is the family name plus the honorific for the chosen sex: 刘 plus 女士.
		assertEquals("刘女士", ((TextView) info.findViewById(R.id.tv_user_real_name)).getText().toString());

		info.findViewById(R.id.tr_buyer_house_for).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the purpose list becomes buying intention 1 on the server, and its label comes
		// from getBuyerIntentionStrs()[1].
		shadowOf(dialog).clickOnItem(1);
		assertEquals(UserInfo.getBuyerIntentionStrs()[1], ((TextView) info.findViewById(R.id.tv_buyer_for)).getText().toString());

		// Leaving the screen is the step that sends the edits, which is why the server is polled
		// only after it.
		info.onBackPressed();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				UserInfo remote = new UserService().retriveUser(buyer.getUserId());
				// Integer.valueOf(1).equals copes with a null intention without unboxing it.
				return "刘".equals(remote.getFirstName()) && remote.getSex() == 0 && Integer.valueOf(1).equals(remote.getBuyingIntention());
			}
		});
		// the local copy is written once the server has answered
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "刘".equals(new UserDao().getLocalLoginUser().getFirstName());
			}
		});
	}

	@Test
	public void blankNameIsRefused() throws Exception {
		ConsultAccounts.newBuyer("黄");
		BuyerInfoActivity info = openFromHome();
		info.findViewById(R.id.tr_user_real_name).performClick();
		settle();
		((EditText) info.findViewById(R.id.et_buyer_name)).setText(" ");
		info.findViewById(R.id.tv_title_complete).performClick();
		// A name made only of a space counts as blank and is refused.
		assertEquals("请输入您的称呼", ShadowToast.getTextOfLatestToast());
		// The refused edit leaves the account's original title of 黄先生 unchanged.
		assertEquals("黄先生", ((TextView) info.findViewById(R.id.tv_user_real_name)).getText().toString());
	}

	@Test
	public void identityPhotoIsSubmittedForIdentification() throws Exception {
		final UserInfo buyer = ConsultAccounts.newBuyer("唐");
		final BuyerInfoActivity info = openFromHome();
		// 马上认证 shows before any submission, and 认证中 after it.
		assertEquals("马上认证", ((TextView) info.findViewById(R.id.tv_user_identify)).getText().toString());
		info.findViewById(R.id.rl_user_identify).performClick();
		settle();
		info.findViewById(R.id.iv_identity).performClick();
		// The photo button asks for a result from an ACTION_PICK activity.
		assertEquals(Intent.ACTION_PICK, shadowOf(info).getNextStartedActivityForResult().intent.getAction());

		// the album hands back the chosen photo
		File photo = File.createTempFile("card", ".jpg");
		// An 8×8 bitmap saved as JPEG at quality 90 gives a real image file to hand back.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(photo);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result goes straight to the identify fragment found by its tag, with request code 1,
		// RESULT_OK and the file's URI.
		info.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_BUYER_IDENTIFY")
				.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		info.findViewById(R.id.tv_submit).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "认证中".equals(((TextView) info.findViewById(R.id.tv_user_identify)).getText().toString());
			}
		});
		// The server's identity status is ING_IDENTITY, which matches the 认证中 label.
		assertEquals(UserIdentifyStatus.ING_IDENTITY.getValue(), new UserService().retriveUser(buyer.getUserId()).getIdentityStatus());
	}

	@Test
	public void identificationWithoutAPhotoIsNotSubmitted() throws Exception {
		ConsultAccounts.newBuyer("宋");
		BuyerInfoActivity info = openFromHome();
		info.findViewById(R.id.rl_user_identify).performClick();
		settle();
		info.findViewById(R.id.tv_submit).performClick();
		// Without a chosen photo, submit shows the empty-photo toast.
		assertEquals(info.getString(R.string.toast_identity_photo_empty), ShadowToast.getTextOfLatestToast());
	}
}
