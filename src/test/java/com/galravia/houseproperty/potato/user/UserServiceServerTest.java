/*
 * Drives LoginActivity with a mobile and a wrong password and checks that the refusal reaches the
 * screen. It expects the login-error toast, a toast for the mobile-password error code, the
 * activity still open, and no user in AppState or in the local store. A local waitUntil polls
 * while running the main looper, so results posted from background work are delivered between
 * checks.
 */
package com.galravia.houseproperty.potato.user;

import android.os.Looper;
import android.widget.EditText;

import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.user.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * UserService against the running replacement server: the server's InvalidOperation for a wrong password comes
 * back to the login screen as an error result, after an earlier call on the same service succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceServerTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/**
	 * Up to 500 tries with a 20 ms sleep each, about 10 seconds in all. idle() runs whatever has
	 * been posted to the main looper, so UI updates from finished requests take effect.
	 */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is tried once more after the loop, so a condition that never held fails
		// with "timed out".
		assertTrue("timed out", condition.call());
	}

	@Test
	public void wrongPasswordIsRefusedWithTheServersErrorCode() throws Exception {
		// Clearing the current user makes the test start with nobody logged in.
		AppState.currentUser = null;
		final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
		login.findViewById(R.id.tv_send_login).performClick();
		// The password field exists only after the first click has moved the screen to the
		// password step.
		waitUntil(() -> login.findViewById(R.id.et_input_password) != null);
		((EditText) login.findViewById(R.id.et_input_password)).setText("654321");
		login.findViewById(R.id.tv_send_login).performClick();

		waitUntil(() -> login.getString(R.string.toast_login_error).equals(ShadowToast.getTextOfLatestToast()));
		// the InvalidOperation's code, as ErrorCodes maps it
		assertTrue(ShadowToast.showedToast(login.getString(R.string.MOBILE_PASSWORD_ERROR)));
		// The screen stays open for another try, and nobody is stored as logged in.
		assertFalse(login.isFinishing());
		assertNull(AppState.currentUser);
		assertNull(new UserDao().getLocalLoginUser());
	}
}
