package com.galravia.houseproperty.potato.user;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.thrift.SexDte;
import com.galravia.houseproperty.potato.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UserService against the running replacement server: register, log in again, read back; a refused login. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceServerTest {

	/** The check code the server's SMS stand-in last sent to the mobile (GET /sms?mobile=M, through the proxy). */
	static String smsCode(String mobile) throws Exception {
		InputStream in = new URL("http://rpc.service.example/sms?mobile=" + mobile).openStream();
		return new String(read(in), "UTF-8").trim();
	}

	static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		in.close();
		return out.toByteArray();
	}

	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}

	@Test
	public void registeredUserSetsAPasswordLogsInWithItAndIsReadBack() throws Exception {
		String mobile = "137" + String.format("%08d", new Random().nextInt(100000000));
		File logo = File.createTempFile("logo", ".jpg");
		Files.write(logo.toPath(), new byte[] { 1, 2, 3, 4 });
		UserService users = new UserService();

		// register, as RegisterInfoActivity calls it (verification id from the request, code as typed)
		String verification = users.requestMobileVerification(mobile);
		UserInfo registered = users.regUserWithLogo(mobile, Integer.parseInt(verification), smsCode(mobile), "周", "", "女",
				logo.getPath());
		assertEquals(registered.getUserId(), new UserDao().getLocalLoginUser().getUserId());

		// forgotten password, as LoginActivity and ResetPasswordActivity call it
		users.requestMobileVerification(mobile);
		String code = smsCode(mobile);
		UserInfo byCode = users.logInWithCheckCode(mobile, code, 1);
		assertEquals(registered.getUserId(), byCode.getUserId());
		assertTrue(users.changePasswordWithCheckCode(byCode.getUserId(), code, "s3cret", "s3cret"));

		UserInfo loggedIn = new UserService().login(mobile, "s3cret");
		assertEquals(registered.getUserId(), loggedIn.getUserId());
		UserInfo remote = users.retriveUser(loggedIn.getUserId());
		assertEquals(mobile, remote.getMobile());
		assertEquals("周", remote.getFirstName());
		assertEquals(SexDte.FEMALE.getValue(), remote.getSex());
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, read(new URL(remote.getLogo()).openStream()));
	}

	@Test
	public void wrongPasswordFromTheMainScreensLoginIsRefused() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(main.getString(R.string.user_no_login), ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
		main.findViewById(R.id.tv_login).performClick();
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
		login.findViewById(R.id.tv_send_login).performClick();
		waitUntil(() -> login.findViewById(R.id.et_input_password) != null);
		((EditText) login.findViewById(R.id.et_input_password)).setText("654321");
		login.findViewById(R.id.tv_send_login).performClick();

		waitUntil(() -> login.getString(R.string.toast_login_error).equals(ShadowToast.getTextOfLatestToast()));
		// the server's InvalidOperation reached the app as its error code's text
		assertTrue(ShadowToast.showedToast(login.getString(R.string.MOBILE_PASSWORD_ERROR)));
		assertFalse(login.isFinishing());
		assertNull(AppState.currentUser);
		assertNull(new UserDao().getLocalLoginUser());
	}
}
