/*
 * Runs the login flow inside one activity by swapping layouts with setContentView; step records
 * which layout is showing. The entered mobile, the verification id and the checkCodeLogin choice
 * carry state from one step to the next. The first step asks the server whether the number is
 * registered. A registered number goes to the password step. An unregistered one fetches a code
 * and opens registration. The forget-password and code-login paths both fetch a code and show the
 * code step, and checkCodeLogin then picks between logging in with the code and opening password
 * reset. Every successful login goes through loginSuccess, which sets the global user and routes
 * to whatever requested the login.
 */
package com.galravia.houseproperty.potato.user.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.thrift.MobileStatusDte;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserNavConfig;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;

import de.greenrobot.event.EventBus;

/**
 * 用户登录
 * 输入手机号：已注册的输入密码登录；未注册的获取验证码后去注册（RegisterInfoActivity）。
 * 忘记密码：获取验证码，输入验证码后去重置密码（ResetPasswordActivity）。
 * 验证码登录：获取验证码，输入验证码后登录。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private UserService userService = new UserService();
    /**
     * Set by clickNext or by the forget-password phone step; it is the number used by every
     * verification, login and reset request.
     */
    private String mobile;
    // 获取验证码时服务器返回的验证ID
    private String verificationId;
    // 当前显示的布局
    private int step;
    // 输入验证码后是登录（true）还是去重置密码（false）
    private boolean checkCodeLogin;

    @Override
    protected void initLayout() {
        super.initLayout();
        // The first step is the phone-number layout.
        showStep(R.layout.il_login);
    }

    /**
     * 切换到登录流程的某一步，并给这一步的按钮设置点击事件
     */
    private void showStep(int layoutId) {
        // step lets tv_send_login, which appears on both the phone layout and the password layout,
        // tell a registration-status query from a password login.
        step = layoutId;
        // setContentView replaces every view, so the click listeners must be set again for each
        // step.
        setContentView(layoutId);
        int[] buttons = {R.id.tv_send_login, R.id.tv_forget_password, R.id.tv_send_verif,
                R.id.tv_send_again, R.id.tv_send_complete, R.id.tv_login_check_code};
        for (int id : buttons) {
            View button = findViewById(id);
            // Each layout holds only some of these buttons; findViewById returns null for the
            // others, and they are skipped.
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    private String textOf(int editId) {
        // Trims surrounding spaces; the id must name an EditText in the layout that is currently
        // shown.
        return ((EditText) findViewById(editId)).getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_login:
                if (step == R.layout.il_login) {
                    clickNext();
                } else {
                    clickLogin();
                }
                break;
            case R.id.tv_forget_password:
                checkCodeLogin = false;
                // false makes tv_send_complete on the code step open password reset instead of
                // logging in.
                showStep(R.layout.il_forget_password_phone);
                ((EditText) findViewById(R.id.et_register_phone)).setText(mobile);
                break;
            case R.id.tv_send_verif:
                String phone = textOf(R.id.et_register_phone);
                // mobile is replaced only after the new number passes the check.
                if (checkMobile(phone)) {
                    mobile = phone;
                    requestVerification(true);
                }
                break;
            case R.id.tv_login_check_code:
                // Uses the mobile kept from the login step, not a newly entered number.
                checkCodeLogin = true;
                requestVerification(true);
                break;
            case R.id.tv_send_again:
                requestVerification(true);
                break;
            case R.id.tv_send_complete:
                if (checkCodeLogin) {
                    clickLoginWithCheckCode();
                } else {
                    clickResetPassword();
                }
                break;
        }
    }

    private boolean checkMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showToast(this, R.string.toast_phone_num_empty);
            return false;
        }
        // Requires exactly eleven digits starting with 1, so ten or twelve digits, or any other
        // first digit, are rejected.
        if (!phone.matches("1\\d{10}")) {
            DialogUtils.showToast(this, R.string.toast_phone_regex_error);
            return false;
        }
        return true;
    }

    /**
     * 下一步：查询手机号的注册状态
     */
    private void clickNext() {
        String phone = textOf(R.id.et_login_phone);
        if (!checkMobile(phone)) {
            return;
        }
        mobile = phone;
        AppUtils.executeAsyncTask(new AsyncTask<String, Void, Integer>() {

            @Override
            protected void onPreExecute() {
                DialogUtils.showProgressDialog(LoginActivity.this, "正在查询，请稍候...");
            }

            @Override
            protected Integer doInBackground(String... strings) {
                return userService.retriveMobileStatus(strings[0]);
            }

            @Override
            protected void onPostExecute(Integer status) {
                DialogUtils.closeProgressDialog();
                // Unregistered: fetch a code and go to registration, because false selects the
                // register branch. Any other status except -1 is treated as registered and shows
                // the password step; -1 leaves the screen unchanged.
                if (status == MobileStatusDte.NOT_REGISTERED.getValue()) {
                    requestVerification(false);
                } else if (status != -1) {
                    showStep(R.layout.il_login_password);
                    ((TextView) findViewById(R.id.tv_note_password)).setText(getString(R.string.note_login_password, mobile));
                }
            }
        }, phone);
    }

    /**
     * 获取验证码：注册时带着验证码去注册页面；忘记密码或验证码登录时显示输入验证码的页面
     */
    private void requestVerification(final boolean forgetPassword) {
        AppUtils.executeAsyncTask(new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... strings) {
                return userService.requestMobileVerification(strings[0]);
            }

            @Override
            protected void onPostExecute(String verification) {
                // An empty result leaves the current step unchanged and shows no message.
                if (TextUtils.isEmpty(verification)) {
                    return;
                }
                if (forgetPassword) {
                    // Only this branch keeps the id for clickResetPassword; the register branch
                    // passes it in the intent instead.
                    verificationId = verification;
                    showStep(R.layout.il_forget_password_verification);
                    ((TextView) findViewById(R.id.tv_note_phone)).setText(getString(R.string.note_register_phone_success, mobile));
                } else {
                    Intent intent = new Intent(LoginActivity.this, RegisterInfoActivity.class);
                    intent.putExtra("phoneNum", mobile);
                    intent.putExtra("verification", verification);
                    startActivity(intent);
                    // Finishing here means back from registration does not return to this screen.
                    finish();
                }
            }
        }, mobile);
    }

    /**
     * 密码登录
     */
    private void clickLogin() {
        // Unlike the other fields, the password is not trimmed, so leading and trailing spaces are
        // sent.
        String password = ((EditText) findViewById(R.id.et_input_password)).getText().toString();
        if (TextUtils.isEmpty(password)) {
            DialogUtils.showToast(this, R.string.toast_password_empty);
            return;
        }
        login(false, password);
    }

    /**
     * 验证码登录
     */
    private void clickLoginWithCheckCode() {
        String checkCode = textOf(R.id.et_verification_code);
        if (TextUtils.isEmpty(checkCode)) {
            DialogUtils.showToast(this, R.string.toast_verification_code_empty);
            return;
        }
        login(true, checkCode);
    }

    /**
     * 用密码或验证码登录，成功后同样走loginSuccess
     */
    private void login(final boolean withCheckCode, String passwordOrCheckCode) {
        AppUtils.executeAsyncTask(new AsyncTask<String, Void, UserInfo>() {

            @Override
            protected void onPreExecute() {
                DialogUtils.showProgressDialog(LoginActivity.this, "正在登录，请稍候...");
            }

            // strings[0] is the mobile and strings[1] is the password or code, in the order passed
            // to executeAsyncTask below.
            @Override
            protected UserInfo doInBackground(String... strings) {
                // loginType 0：登录页上的验证码登录
                return withCheckCode ? userService.logInWithCheckCode(strings[0], strings[1], 0)
                        : userService.login(strings[0], strings[1]);
            }

            @Override
            protected void onPostExecute(UserInfo userInfo) {
                DialogUtils.closeProgressDialog();
                // Either login call reports failure as null.
                if (userInfo == null) {
                    DialogUtils.showToast(LoginActivity.this, R.string.toast_login_error);
                } else {
                    loginSuccess(userInfo);
                }
            }
        }, mobile, passwordOrCheckCode);
    }

    /**
     * 忘记密码：带着验证ID和输入的验证码去重置密码
     */
    private void clickResetPassword() {
        String checkCode = textOf(R.id.et_verification_code);
        if (TextUtils.isEmpty(checkCode)) {
            DialogUtils.showToast(this, R.string.toast_verification_code_empty);
            return;
        }
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        // The id kept as a string by requestVerification is sent as an int; this activity stays
        // open under the reset screen.
        intent.putExtra("verificationId", Integer.parseInt(verificationId));
        intent.putExtra("checkCode", checkCode);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }

    /**
     * 登录成功后回到要求登录的地方（与注册成功相同）
     */
    private void loginSuccess(UserInfo userInfo) {
        // The user is stored before initUserInfo and the message service restart, which come after
        // it.
        AppState.currentUser = userInfo;
        //更新用户信息
        new AppState().initUserInfo();
        TApplication.getInstance().restartMessageService();
        DialogUtils.showToast(this, R.string.toast_login_success);
        // If both activityClass and pendingLoginEvent are set, the activity is started and the
        // event is also posted.
        if (AppState.activityClass != null) {
            startActivity(new Intent(this, AppState.activityClass));
        }
        // With nothing pending, UserNavConfig carrying loginRequested is posted instead.
        if (AppState.activityClass == null && AppState.pendingLoginEvent == null) {
            EventBus.getDefault().post(new UserNavConfig(AppState.loginRequested));
        }
        if (AppState.pendingLoginEvent != null) {
            EventBus.getDefault().post(AppState.pendingLoginEvent);
        }

        // Cleared so that a later login does not replay the same target or event.
        AppState.activityClass = null;
        AppState.pendingLoginEvent = null;

        finish();
        // Only an exit animation is used; 0 gives the next screen no enter animation.
        overridePendingTransition(0, R.anim.push_login_out);
    }
}
