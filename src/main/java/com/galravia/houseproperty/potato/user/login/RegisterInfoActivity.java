/*
 * Handles the second step of phone registration: the SMS code the user typed, a real name, a sex
 * choice and a required avatar image, which are then submitted with UserService.regUserWithLogo.
 * The phone number and a server-side verification value arrive as intent extras. Resending
 * replaces that value and starts a 100-second countdown on the resend label, and the countdown
 * also blocks further resends. The avatar comes from a popup that offers the camera (request code
 * 1) or the album (request code 2), and onActivityResult stores the chosen path in logoPath. A
 * successful registration writes the user into shared AppState, then opens a stored target
 * activity or posts EventBus events, and clears those routing fields.
 */
package com.galravia.houseproperty.potato.user.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserNavConfig;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.InputUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户注册信息
 *
 */
public class RegisterInfoActivity extends BaseActivity implements View.OnAttachStateChangeListener, SelectFuncViewListener {
    @ViewInject(R.id.et_verification_code)
    private EditText verificationCodeEdit;
    @ViewInject(R.id.et_user_first_name)
    private EditText firstNameEdit;
    @ViewInject(R.id.tv_sex_man)
    private TextView sexManText;
    @ViewInject(R.id.tv_sex_woman)
    private TextView sexWomanText;
    @ViewInject(R.id.tv_note_phone)
    private TextView notePhone;
    @ViewInject(R.id.tv_send_again)
    private TextView sendAgainText;
    @ViewInject(R.id.iv_logo)
    private ImageView logoImage;

    private String phoneNum;
    /**
     * Server-side verification value from the "verification" extra. A non-empty resend result
     * replaces it. Submission parses it with Integer.parseInt, so it must hold a decimal integer.
     */
    String verificationCode;

    private boolean isReady = true;
    /**
     * Tracks the sex toggle. It starts true to match the selection set in initComponents.
     */
    private boolean isMan = true;

    /**
     * Stays empty until an image is chosen in onActivityResult, and clickSend refuses to submit
     * while it is blank.
     */
    private String logoPath = "";

    private ConfirmPopWindow selectFuncDialog;
    private View funcItemView;
    /**
     * Target file returned by AppUtils.openCamera. Request code 1 in onActivityResult reads it,
     * and deletes it when the capture does not return RESULT_OK.
     */
    private File cameraFile;
    UserService userService;

    @Override
    protected void initComponents() {
        super.initComponents();
        // The popup reports attach and detach to this activity, which plays its in and out
        // animations. It reports taps through submit and exit.
        selectFuncDialog = new ConfirmPopWindow(this);
        selectFuncDialog.addOnAttachStateChangeListener(this);
        selectFuncDialog.setSelectFuncListener(this);
        // The camera entry is inflated once and reused on every logo tap. Its id tv_dialog_item is
        // what submit matches to open the camera.
        funcItemView = LayoutInflater.from(this).inflate(R.layout.il_dialog_item, null);
        TextView cameraTextView = (TextView) funcItemView.findViewById(R.id.tv_dialog_item);
        cameraTextView.setText(R.string.dialog_select_camera);
        selectFuncDialog.setFuncItemClick(cameraTextView);

        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        verificationCode = intent.getStringExtra("verification");

        String content = getString(R.string.note_register_phone_success,phoneNum);
        notePhone.setText(content);

        userService = new UserService();
        sexManText.setSelected(true);
        sexWomanText.setSelected(false);
    }

    @Override
    protected void inflateContent() {
        super.inflateContent();
        setContentView(R.layout.il_register_info);
    }

    @OnClick(R.id.tv_back)
    public void clickBack(View v){
        finish();
        overridePendingTransition(R.anim.slide_top_side_in,R.anim.slide_bottom_side_exit);
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel(View v){
        // When an earlier screen stored a return target in AppState.activityClass, cancelling
        // opens it; otherwise the activity just closes. Clearing the field afterwards stops later
        // flows from reusing a stale target.
        if (AppState.activityClass != null){
            Class aClass = AppState.activityClass;
            Intent intent = new Intent(this,aClass);
            startActivity(intent);
        }

        finish();
        overridePendingTransition(0,R.anim.push_login_out);

        AppState.activityClass = null;
    }

    @OnClick(R.id.tv_send_again)
    public void clickSendAgain(View v){
        // Resend is accepted only while the label shows note_send_again. During the countdown the
        // label shows seconds, so taps are ignored.
        if (sendAgainText.getText().toString().equals(getString(R.string.note_send_again))){

            String phoneVerificationCheckCode = phoneNum;
            AppUtils.executeAsyncTask(new AsyncTask<String,Void,String>() {

                @Override
                protected void onPreExecute() {
                }

                @Override
                protected String doInBackground(String... strings) {
                    String phoneVerificationCheckCode = strings[0];
                    return userService.requestMobileVerification(phoneVerificationCheckCode);
                }

                @Override
                protected void onPostExecute(String verificationCode) {
                    // An empty response leaves the earlier verification value in place, so a
                    // failed resend does not wipe it.
                    if(!TextUtils.isEmpty(verificationCode)){
                        RegisterInfoActivity.this.verificationCode = verificationCode;
                    }
                }
            }, phoneVerificationCheckCode);

            // The countdown starts right away, whether or not the resend request succeeds.
            startCountdown();
        }
    }

    @OnClick(R.id.tv_register_send)
    public void clickSend(View v){
        // This local shadows the field. The typed code goes to index 2, while the field's server
        // value goes to index 1.
        String verificationCode =  verificationCodeEdit.getText().toString();
        String userRealName = firstNameEdit.getText().toString();
        // Sex defaults to the value for isMan true and is swapped only in the final branch below.
        String userSex = "男";

        // Checks run in order and stop at the first failure: code, then name (both trimmed), then
        // avatar. Only the first two move focus.
        if(TextUtils.isEmpty(verificationCode.trim())){
            DialogUtils.showToast(this, R.string.toast_verification_code_empty);
            verificationCodeEdit.requestFocus();
        } else if (TextUtils.isEmpty(userRealName.trim())){
            DialogUtils.showToast(this, R.string.toast_first_name_empty);
            firstNameEdit.requestFocus();
        }  else if (StringUtils.isBlank(logoPath)){
            DialogUtils.showToast(this, R.string.toast_reg_logo_empty);
        }
        else {
            if (!isMan){
                userSex = "女";
            }
            // The order must match the indices read in doInBackground: mobile, server value, typed
            // code, real name, an empty nickname, sex, logo path.
            String[] data={
                    phoneNum,
                    this.verificationCode,
                    verificationCode,
                    userRealName,
                    "" ,
                    userSex,
                    logoPath};

            AppUtils.executeAsyncTask(new AsyncTask<String,Void,UserInfo>() {

                @Override
                protected void onPreExecute() {
                    DialogUtils.showProgressDialog(RegisterInfoActivity.this, "正在提交，请稍等...");
                }

                @Override
                protected UserInfo doInBackground(String... strings) {
                    String mobile = strings[0];
                    String verificationCode = strings[1];
                    String mobileCheckCode = strings[2];
                    String realName = strings[3];
                    String nickName = strings[4];
                    String sex = strings[5];
                    String logoPath = strings[6];
                    // Integer.parseInt throws NumberFormatException when strings[1] is null or not
                    // a decimal integer.
                    return userService.regUserWithLogo(mobile,Integer.parseInt(verificationCode),mobileCheckCode,realName,nickName,sex,logoPath);
                }

                @Override
                protected void onPostExecute(UserInfo userInfo) {
                    // The dialog and keyboard close on both outcomes. A null result leaves the
                    // user on this screen, and this method shows no further message.
                    DialogUtils.closeProgressDialog();
                    InputUtils.closeSoftInput(RegisterInfoActivity.this);

                    if (userInfo != null) {
                        AppState.currentUser = userInfo;
                        //更新用户信息
                        new AppState().initUserInfo();
                        TApplication.getInstance().restartMessageService();
                        DialogUtils.showToast(RegisterInfoActivity.this,R.string.toast_register_success);
                        // If an activityClass is stored, it is opened. A pending login event is
                        // re-posted. A UserNavConfig built from AppState.loginRequested is posted
                        // only when neither field is set.
                        if (AppState.activityClass != null){
                            startActivity(new Intent(RegisterInfoActivity.this,AppState.activityClass));
                        }
                        if(AppState.activityClass == null && AppState.pendingLoginEvent == null){
                            EventBus.getDefault().post(new UserNavConfig(AppState.loginRequested));
                        }
                        if(AppState.pendingLoginEvent != null){
                            EventBus.getDefault().post(AppState.pendingLoginEvent);
                        }

                        // Both routing fields are cleared so a later login or registration starts
                        // without stale targets.
                        AppState.activityClass = null;
                        AppState.pendingLoginEvent = null;

                        RegisterInfoActivity.this.finish();
                        RegisterInfoActivity.this.overridePendingTransition(0,R.anim.push_login_out);
                    }

                }
            }, data);
        }
    }

    @OnClick(R.id.tv_sex_man)
    public void clickSwitchMan(View v){
        // The guard makes repeated taps on the option already selected do nothing. Colors and
        // selected state change together with isMan.
        if (!isMan) {
            isMan = true;
            sexManText.setTextColor(getResources().getColor(R.color.text_link_color));
            sexWomanText.setTextColor(getResources().getColor(R.color.text_content_color));
            sexManText.setSelected(true);
            sexWomanText.setSelected(false);
        }
    }

    @OnClick(R.id.tv_sex_woman)
    public void clickSwitchWoman(View v){
        if (isMan) {
            isMan = false;
            sexWomanText.setTextColor(getResources().getColor(R.color.text_link_color));
            sexManText.setTextColor(getResources().getColor(R.color.text_content_color));
            sexManText.setSelected(false);
            sexWomanText.setSelected(true);
        }
    }


    @OnClick(R.id.rl_logo_upload)
    public void onLogoClick(View v){
        // Fills in the popup: the camera entry is added as an extra item, the notice is hidden,
        // the submit button is relabeled for the album and the cancel button is labeled.
        selectFuncDialog.addFuncItemView(funcItemView);
        selectFuncDialog.getTv_notice().setVisibility(View.GONE);
        selectFuncDialog.setSubmitStr(getResources().getString(R.string.dialog_select_album));
        selectFuncDialog.setCancelStr(getResources().getString(R.string.cancel));
        // Adding the popup to the window triggers onViewAttachedToWindow, which starts its entry
        // animation.
        getWindowManager().addView(selectFuncDialog, selectFuncDialog.getLayoutParams());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those used in submit: 1 for the camera capture, 2 for the album
        // pick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 拍照
                    if (cameraFile != null) {
                        PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(this,cameraFile.getAbsolutePath());
                        Bitmap bitmap = photoUpload.getDisplayImage(this);
                        logoImage.setImageBitmap(bitmap);
                        // The camera result keeps the raw file path, while the album branch keeps
                        // the path reported by PhotoUpload.
                        logoPath = cameraFile.getAbsolutePath();

                    } else {
                        DialogUtils.showToast(this, "照相失败，请重试！");
                    }

                    break;
                case 2:
                    // 相册
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String path = PhotoUtils.getRealPathFromURI(this,uri);
                            PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(this, path);
                            Bitmap bitmap = photoUpload.getDisplayImage(this);

                            logoImage.setImageBitmap(bitmap);
                            logoPath = photoUpload.getImagePath();
                        }
                    }
                    break;
                default:
            }

        } else {
            // A cancelled or failed camera capture removes the file at cameraFile. A failed album
            // pick needs no cleanup.
            if (requestCode == 1 && cameraFile != null) {
                cameraFile.delete();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Entry and exit animations follow the popup's attachment to and detachment from the window.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        selectFuncDialog.startInAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        selectFuncDialog.startOutAnimation();
    }

    /**
     * Closing the popup only starts its out animation here.
     */
    @Override
    public void exit(View view) {
        selectFuncDialog.startOutAnimation();
    }

    @Override
    public void submit(View view) {
        // The ids tell the inflated camera entry apart from the popup's submit button, which
        // onLogoClick labeled for the album.
        switch (view.getId()) {
            case R.id.tv_dialog_item:
                cameraFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR, "用户头像"+".jpg", this, 1);
                break;
            case R.id.tv_commit:
                // open photo
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Counts down about 100 seconds on the resend label. Iteration i publishes i and then sleeps
     * one second. For example, i=1 shows "99s" and i=99 shows "1s". At i=100 the label returns to
     * note_send_again in link color, which lets clickSendAgain accept taps again.
     */
    @Override
    protected final void startCountdown()
    {
        AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>()
        {
            protected Object doInBackground(Object... ps)
            {
                for (int i = 1; i <= 100; i++)
                {
                    publishProgress(i);
                    SystemClock.sleep(1000);
                }
                return null;
            }

            protected void onProgressUpdate(Object... vs)
            {
                Integer i = Integer.class.cast(vs[0]);
                if (i == 100)
                {
                    sendAgainText.setText(R.string.note_send_again);
                    sendAgainText.setTextColor(getResources().getColor(R.color.text_link_color));
                }
                else
                {
                    sendAgainText.setText((100 - i) + "s");
                    sendAgainText.setTextColor(getResources().getColor(R.color.text_gray_color));
                }
            }
        });
    }
}
