/*
 * Robolectric tests that walk the login screens as a user would: MainActivity's login label opens
 * LoginActivity, a mobile is typed, and tv_send_login leads on to a password step, a check-code
 * step, a forgotten-password step or, for an unknown mobile, RegisterInfoActivity. Helpers type
 * into and read views by id, build each next activity from the Intent its predecessor recorded,
 * and fetch over HTTP the check code last sent to a mobile. After actions that reach the server,
 * ConsultAccounts.waitUntil polls for a view, a toast or a finishing activity. Results are checked
 * in AppState.currentUser, in the local UserDao store and, through UserService, on the server.
 */
package com.galravia.houseproperty.potato.user.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.thrift.MobileStatusDte;
import com.galravia.houseproperty.potato.thrift.SexDte;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: log in from the main screen with the password or a check code, register a new mobile, reset a forgotten password, log out; the empty-field toasts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public final TestRule freshApp = ConsultAccounts.freshApp();

	/** Main screen's tv_login opens the login screen. */
	static LoginActivity openLogin(MainActivity main) {
		// Clicking records the Intent instead of launching a screen; the class is asserted first,
		// so a wrong target fails here rather than deeper in the test.
		main.findViewById(R.id.tv_login).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
	}

	/**
	 * The view must be an EditText, or the cast throws.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * It also reads EditText fields, since EditText extends TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The check code the server's SMS stand-in last sent to the mobile. */
	static String smsCode(String mobile) throws Exception {
		// The mobile is appended to the query unencoded; the tests pass only digits.
		Scanner in = new Scanner(new URL("http://rpc.service.example/sms?mobile=" + mobile).openStream(), "UTF-8");
		// The "\\A" delimiter yields the whole body as one token, and trim drops surrounding
		// whitespace such as a trailing newline.
		String code = in.useDelimiter("\\A").next().trim();
		in.close();
		return code;
	}

	/** A new user on the server (no houses, no subscriptions) with a password, not logged in on this device. */
	static String newUserWithPassword(String password) throws Exception {
		UserInfo user = ConsultAccounts.newBuyer("钱");
		String mobile = user.getMobile();
		UserService users = new UserService();
		// requestMobileVerification returns the verification id as a string; a non-numeric reply
		// throws NumberFormatException here.
		int verificationId = Integer.parseInt(users.requestMobileVerification(mobile));
		// as ResetPasswordActivity calls it: verification id, check code, mobile, new password
		assertTrue(users.changePasswordWithCheckCode(verificationId, smsCode(mobile), mobile, password));
		// Both the stored login row and AppState are cleared, since the app can find the user in
		// either.
		new UserDao().deleteAllLogin();
		AppState.currentUser = null;
		return mobile;
	}

	@Test
	public void logInWithPasswordFromTheMainScreen() throws Exception {
		final String mobile = newUserWithPassword("pa55word");
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final LoginActivity login = openLogin(main);
		type(login, R.id.et_login_phone, mobile);
		login.findViewById(R.id.tv_send_login).performClick();
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.et_input_password) != null);
		// The note is the string resource formatted with the typed mobile.
		assertEquals(login.getString(R.string.note_login_password, mobile), text(login, R.id.tv_note_password));

		type(login, R.id.et_input_password, "pa55word");
		login.findViewById(R.id.tv_send_login).performClick();
		// The method reference serves as the Callable<Boolean>, with isFinishing's result boxed.
		ConsultAccounts.waitUntil(login::isFinishing);
		assertEquals(login.getString(R.string.toast_login_success), ShadowToast.getTextOfLatestToast());
		assertEquals(mobile, AppState.currentUser.getMobile());
		// MainActivity got the UserNavConfig event: a user without houses or subscriptions only sees the label change
		assertEquals(main.getString(R.string.user_has_login), text(main, R.id.tv_login));

		// a later start of the app finds the logged-in user again
		AppState.currentUser = null;
		// AppState was cleared just before, so a user found here must have been restored from the
		// local store during setup.
		MainActivity later = Robolectric.setupActivity(MainActivity.class);
		assertEquals(mobile, AppState.currentUser.getMobile());
		assertEquals(later.getString(R.string.user_has_login), text(later, R.id.tv_login));
	}

	@Test
	public void logInWithTheCheckCode() throws Exception {
		// newBuyer leaves the buyer logged in, so the next two lines log out locally to reach the
		// login screen.
		final String mobile = ConsultAccounts.newBuyer("周").getMobile();
		new UserDao().deleteAllLogin();
		AppState.currentUser = null;

		final LoginActivity login = openLogin(Robolectric.setupActivity(MainActivity.class));
		type(login, R.id.et_login_phone, mobile);
		login.findViewById(R.id.tv_send_login).performClick();
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.tv_login_check_code) != null);
		login.findViewById(R.id.tv_login_check_code).performClick();
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.et_verification_code) != null);
		// Sending with no code shows the empty toast at once, with no server call, so no wait is
		// needed.
		login.findViewById(R.id.tv_send_complete).performClick();
		assertEquals(login.getString(R.string.toast_verification_code_empty), ShadowToast.getTextOfLatestToast());

		// a mistyped code: nobody is logged in and the screen stays
		type(login, R.id.et_verification_code, "x" + smsCode(mobile));
		login.findViewById(R.id.tv_send_complete).performClick();
		// showedToast checks every toast shown so far, not only the latest.
		ConsultAccounts.waitUntil(() -> ShadowToast.showedToast(login.getString(R.string.toast_login_error)));
		assertNull(AppState.currentUser);
		assertFalse(login.isFinishing());

		type(login, R.id.et_verification_code, smsCode(mobile));
		login.findViewById(R.id.tv_send_complete).performClick();
		ConsultAccounts.waitUntil(login::isFinishing);
		assertEquals(login.getString(R.string.toast_login_success), ShadowToast.getTextOfLatestToast());
		assertEquals(mobile, AppState.currentUser.getMobile());
		// The login is also saved in the local store.
		assertEquals(mobile, new UserDao().getLocalLoginUser().getMobile());
	}

	@Test
	public void emptyOrMalformedFieldsAreToldAndNothingIsAsked() throws Exception {
		final LoginActivity login = openLogin(Robolectric.setupActivity(MainActivity.class));
		login.findViewById(R.id.tv_send_login).performClick();
		assertEquals(login.getString(R.string.toast_phone_num_empty), ShadowToast.getTextOfLatestToast());
		// Seven digits are too few for a mobile number, so the format check refuses it before any
		// request.
		type(login, R.id.et_login_phone, "1380000");
		login.findViewById(R.id.tv_send_login).performClick();
		assertEquals(login.getString(R.string.toast_phone_regex_error), ShadowToast.getTextOfLatestToast());
		// The phone field is still there, so the screen has not moved on.
		assertNotNull(login.findViewById(R.id.et_login_phone));

		type(login, R.id.et_login_phone, "13800000002");
		login.findViewById(R.id.tv_send_login).performClick();
		// The test expects this number to lead to the password step; the second click then has an
		// empty password.
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.et_input_password) != null);
		login.findViewById(R.id.tv_send_login).performClick();
		assertEquals(login.getString(R.string.toast_password_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void newMobileRegistersWithNameSexAndLogo() throws Exception {
		// nextInt gives 0 to 99999999 and %08d pads it to eight digits, so 42 becomes 13600000042.
		// A random number is very likely not yet registered.
		final String mobile = "136" + String.format("%08d", new Random().nextInt(100000000));
		final LoginActivity login = openLogin(Robolectric.setupActivity(MainActivity.class));
		type(login, R.id.et_login_phone, mobile);
		login.findViewById(R.id.tv_send_login).performClick();
		// peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity on the next
		// line can still take it.
		ConsultAccounts.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterInfoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(mobile, intent.getStringExtra("phoneNum"));

		final RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
		assertEquals(register.getString(R.string.note_register_phone_success, mobile), text(register, R.id.tv_note_phone));
		type(register, R.id.et_verification_code, smsCode(mobile));
		type(register, R.id.et_user_first_name, "林");
		register.findViewById(R.id.tv_sex_woman).performClick();
		register.findViewById(R.id.tv_register_send).performClick();
		// The code, name and sex are filled in, so the missing logo is what stops the send.
		assertEquals(register.getString(R.string.toast_reg_logo_empty), ShadowToast.getTextOfLatestToast());

		// the logo from the album
		register.findViewById(R.id.rl_logo_upload).performClick();
		// The upload row opens a window; its tv_commit leads to the album pick checked below.
		ConsultAccounts.lastWindowView(register).findViewById(R.id.tv_commit).performClick();
		Intent pick = shadowOf(register).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// An 8x8 PNG is written to a temp file and handed back as the pick result, as the album
		// would do.
		File logo = File.createTempFile("logo", ".png");
		FileOutputStream out = new FileOutputStream(logo);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));

		register.findViewById(R.id.tv_register_send).performClick();
		// The screen finishes only after registration succeeds; the checks below then read the new
		// account from the server.
		ConsultAccounts.waitUntil(register::isFinishing);
		assertEquals(register.getString(R.string.toast_register_success), ShadowToast.getTextOfLatestToast());
		assertEquals(mobile, AppState.currentUser.getMobile());
		UserService users = new UserService();
		assertEquals(MobileStatusDte.REGISTERED.getValue(), users.retriveMobileStatus(mobile));
		UserInfo remote = users.retriveUser(AppState.currentUser.getUserId());
		assertEquals("林", remote.getFirstName());
		assertEquals(SexDte.FEMALE.getValue(), remote.getSex());
		assertNotNull(remote.getLogo());
	}

	@Test
	public void forgottenPasswordIsResetWithTheCheckCode() throws Exception {
		final String mobile = ConsultAccounts.newBuyer("赵").getMobile();
		new UserDao().deleteAllLogin();
		AppState.currentUser = null;

		final LoginActivity login = openLogin(Robolectric.setupActivity(MainActivity.class));
		type(login, R.id.et_login_phone, mobile);
		login.findViewById(R.id.tv_send_login).performClick();
		// The forgotten-password link appears only once the phone step has completed.
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.tv_forget_password) != null);
		login.findViewById(R.id.tv_forget_password).performClick();
		// The typed mobile is carried over into the reset form.
		assertEquals(mobile, text(login, R.id.et_register_phone));
		login.findViewById(R.id.tv_send_verif).performClick();
		ConsultAccounts.waitUntil(() -> login.findViewById(R.id.et_verification_code) != null);
		login.findViewById(R.id.tv_send_complete).performClick();
		// Completing with no code shows the empty toast without a request.
		assertEquals(login.getString(R.string.toast_verification_code_empty), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_verification_code, smsCode(mobile));
		// The correct code leads to ResetPasswordActivity, whose Intent is taken next.
		login.findViewById(R.id.tv_send_complete).performClick();

		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());
		final ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
		type(reset, R.id.et_input_password, "n3wPass");
		// The passwords differ by one character, so the send stops with the mismatch toast before
		// any request.
		type(reset, R.id.et_input_password_again, "n3wPas");
		reset.findViewById(R.id.tv_reset_password_send).performClick();
		assertEquals(reset.getString(R.string.toast_password_not_equal), ShadowToast.getTextOfLatestToast());
		type(reset, R.id.et_input_password_again, "n3wPass");

		// a mistyped check code: the server refuses it and the screen stays
		Intent wrongCode = new Intent(intent).putExtra("checkCode", "x" + intent.getStringExtra("checkCode"));
		// The copied Intent has its checkCode extra prefixed with "x", and it builds a second
		// activity, so reset stays usable for the real attempt.
		final ResetPasswordActivity refused = Robolectric.buildActivity(ResetPasswordActivity.class, wrongCode).setup().get();
		type(refused, R.id.et_input_password, "n3wPass");
		type(refused, R.id.et_input_password_again, "n3wPass");
		refused.findViewById(R.id.tv_reset_password_send).performClick();
		// The wait ends when the latest dialog has closed, which marks the refused request as
		// done.
		ConsultAccounts.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowToast.showedToast(refused.getString(R.string.VERIFICATION_CODE_NOTMATCH)));
		// A refused reset starts no next screen.
		assertEquals(null, shadowOf(refused).getNextStartedActivity());

		reset.findViewById(R.id.tv_reset_password_send).performClick();
		// Success is marked by the next screen being started; peek keeps its Intent for the class
		// check below.
		ConsultAccounts.waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
		assertEquals(reset.getString(R.string.toast_reset_password_success), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

		// the server now takes the new password
		assertEquals(mobile, new UserService().login(mobile, "n3wPass").getMobile());
	}

	@Test
	public void logOutFromTheMainScreen() throws Exception {
		// newBuyer leaves the buyer logged in, which the label check confirms.
		ConsultAccounts.newBuyer("孙");
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(main.getString(R.string.user_has_login), text(main, R.id.tv_login));

		main.findViewById(R.id.tv_login).performClick();
		// Logout asks for confirmation; the positive button confirms it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The label changes only once logout has finished, so the state checks come after it.
		ConsultAccounts.waitUntil(() -> main.getString(R.string.user_no_login).equals(text(main, R.id.tv_login)));
		assertNull(AppState.currentUser);
		assertNull(new UserDao().getLocalLoginUser());
		// The confirmation dialog is closed afterwards.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
