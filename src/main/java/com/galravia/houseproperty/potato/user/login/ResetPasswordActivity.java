/*
 * Lets a user set a new password after a verification step, using verificationId, checkCode and
 * mobile taken from intent extras. clickSend requires both fields to be non-empty and equal, then
 * passes the password to UserService.changePasswordWithCheckCode in a background task. On a true
 * result it shows a success toast and leaves through clickCancel, which opens
 * AppState.activityClass or MainActivity and clears that field.
 */
package com.galravia.houseproperty.potato.user.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 重置密码
 *
 */
public class ResetPasswordActivity extends BaseActivity {
    @ViewInject(R.id.et_input_password)
    private EditText passwordEdit;
    @ViewInject(R.id.et_input_password_again)
    private EditText passwordAgainEdit;

    private int verificationId;
    private String checkCode;
    private String mobile;

    private UserService userService;

    @Override
    protected void inflateContent() {
        super.inflateContent();
        setContentView(R.layout.il_reset_password);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent. The value is sent unchanged with the reset
        // request.
        verificationId = intent.getIntExtra("verificationId",-1);
        checkCode = intent.getStringExtra("checkCode");
        mobile = intent.getStringExtra("mobile");
        userService = new UserService();
    }


    @OnClick(R.id.tv_back)
    public void clickBack(View v){
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel(View v){
        // Falls back to MainActivity when no return target was stored. The target is cleared after
        // use so later flows do not reuse it.
        Class targetClass = AppState.activityClass == null ? MainActivity.class : AppState.activityClass;
        Intent intent = new Intent(this,targetClass);
        startActivity(intent);

        overridePendingTransition(0, R.anim.push_login_out);

        AppState.activityClass = null;

    }

    @OnClick(R.id.tv_reset_password_send)
    public void clickSend(View v){
        final String password =  passwordEdit.getText().toString();
        String passwordAgain = passwordAgainEdit.getText().toString();


        // Checks stop at the first failure: empty password, then empty repeat, then mismatch. The
        // text is not trimmed, so spaces count as input.
        if(TextUtils.isEmpty(password)){
            DialogUtils.showToast(this, R.string.toast_password_empty);
            passwordEdit.requestFocus();
        } else if (TextUtils.isEmpty(passwordAgain)){
            DialogUtils.showToast(this, R.string.toast_password_again_empty);
            passwordAgainEdit.requestFocus();
        } else if (!TextUtils.equals(password,passwordAgain)){
            DialogUtils.showToast(this, R.string.toast_password_not_equal);
        }
        else {
            AppUtils.executeAsyncTask(new AsyncTask<String,Void,Boolean>() {

                @Override
                protected void onPreExecute() {
                    DialogUtils.showProgressDialog(ResetPasswordActivity.this, "正在重置密码，请稍候...");
                }

                @Override
                protected Boolean doInBackground(String... strings) {
                    String password = strings[0];
                    // Only the password travels through the task parameters. The verification
                    // fields are read from the activity.
                    return userService.changePasswordWithCheckCode(ResetPasswordActivity.this.verificationId,ResetPasswordActivity.this.checkCode,ResetPasswordActivity.this.mobile,password);
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    DialogUtils.closeProgressDialog();
                    // On false the dialog closes and the user stays here to retry. On true the
                    // cancel navigation is reused, passing null because clickCancel ignores its
                    // view.
                    if(aBoolean){
                        DialogUtils.showToast(ResetPasswordActivity.this,R.string.toast_reset_password_success);
                        clickCancel(null);
                    }
                }
            }, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
