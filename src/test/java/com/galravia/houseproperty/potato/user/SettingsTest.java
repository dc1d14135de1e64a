/*
 * Robolectric tests of the home screen's settings page, reached by settingsTab, which builds
 * HomeActivity with isGoBuyer true and moves its ViewPager to page 2. The first test checks the
 * version label and turns on the voice-call switch. It then reads that flag back from the server
 * through UserService and from the local store through UserDao, and follows the help row to a
 * WebView whose URL it fetches. The second test ends the buyer's login on the server through a
 * Thrift BeefUserService client before touching the switch. It then expects the switch to fall
 * back, the home screen to finish, a permission toast, and no local login user.
 */
package com.galravia.houseproperty.potato.user;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.webkit.WebView;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.util.AppUtils;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static com.galravia.houseproperty.potato.ConsultAccounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: settings: the voice-call switch saved on the server and locally, the version and the docs pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Package-visible helper; setup() takes the activity through create, start and resume before
	 * the page is switched.
	 */
	static HomeActivity settingsTab() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("isGoBuyer", true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(2);
		return home;
	}

	@Test
	public void voiceCallSwitchIsSavedAndHelpPageOpens() throws Exception {
		final UserInfo buyer = ConsultAccounts.newBuyer("郭");
		HomeActivity home = settingsTab();
		// The label is "V" followed by AppUtils.getAppVersion, so version 1.2 shows as V1.2.
		assertEquals("V" + AppUtils.getAppVersion(home), ((TextView) home.findViewById(R.id.tv_current_version_num)).getText().toString());
		CompoundButton voiceCall = (CompoundButton) home.findViewById(R.id.sw_virtual_phone);
		assertFalse(voiceCall.isChecked());
		voiceCall.performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The literal is the receiver of equals, so while no toast has been shown a null
				// text just yields false.
				return "已开启语音通话".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// The flag is checked both on the server and in the local copy, since the switch should
		// update both.
		assertTrue(new UserService().retriveUser(buyer.getUserId()).isRequireVirtualPhone());
		assertTrue(new UserDao().findUserById(buyer.getUserId()).isRequireVirtualPhone());

		home.findViewById(R.id.rl_help).performClick();
		// The help row's Intent carries a url extra; the URL the WebView last loaded must equal
		// it.
		Intent page = shadowOf(home).getNextStartedActivity();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		assertEquals("帮助", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
		String url = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
		assertEquals(page.getStringExtra("url"), url);
		// The "\\A" delimiter makes next() return the whole response body as one token.
		Scanner served = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
		assertTrue(served.next().contains("使用帮助"));
	}

	@Test
	public void refusedSwitchTurnsBackAndAnExpiredLoginLogsOut() throws Exception {
		UserInfo buyer = ConsultAccounts.newBuyer("罗");
		final HomeActivity home = settingsTab();
		// the server has ended this login meanwhile
		new BeefUserService.Client(new TBinaryProtocol(new THttpClient("http://rpc.service.example/v2/user")))
				.logout(new LoginUserDto(buyer.getUserId(), new DeviceDto(AppUtils.getUniqueCode(home), DeviceTypeDte.ANDROID)));
		// The switch is clicked only after the logout, so the app's request goes out with a login
		// the server has already ended.
		final CompoundButton voiceCall = (CompoundButton) home.findViewById(R.id.sw_virtual_phone);
		voiceCall.performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Both must hold: the switch is unchecked again and the home screen is finishing.
				return !voiceCall.isChecked() && home.isFinishing();
			}
		});
		assertEquals(home.getString(R.string.LOGIN_PERMISSION_ERR), ShadowToast.getTextOfLatestToast());
		// The local login row is gone as well as the screen.
		assertEquals(null, new UserDao().getLocalLoginUser());
	}
}
