/*
 * Runs the user settings screen. It shows the app version, keeps a virtual-phone switch in sync
 * with the server, opens the store and web pages from the list rows, and confirms logout in a
 * popup. The switch sends its change in an AsyncTask and keeps the new value only when the server
 * accepts it; the virtualPhoneUpdating flag stops a reverted switch from sending a second request.
 * The confirm popup is built in init, so init must run before any click handler or popup callback.
 * The popup is added straight to the activity's window manager, and its attach and detach
 * callbacks drive its animations and the popWindowShowing flag.
 */
package com.galravia.houseproperty.potato.user;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.ui.switchbutton.SwitchButton;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

/**
 * Serves as listener for three things: attach state of the confirm popup, checked changes of the
 * switch, and the popup's submit and exit buttons.
 */
public class MySettingFragment extends BaseFragment implements View.OnAttachStateChangeListener, CompoundButton.OnCheckedChangeListener, SelectFuncViewListener {
    @ViewInject(R.id.sw_virtual_phone)
    SwitchButton switchVirtualPhone;

    @ViewInject(R.id.tv_current_version_num)
    private TextView versionText;

    private ConfirmPopWindow popWindow;

    // Set while a virtual phone update request is running, so switch resets do not trigger another request
    boolean virtualPhoneUpdating;
    UserService userService = new UserService();
    /**
     * Set true when the popup is added to the window and false when it detaches, so hasPopWindow
     * reports whether it is on screen.
     */
    boolean popWindowShowing = false;


    @Override
    protected final void createView() {
        super.createView();
        rootView = inflater.inflate(R.layout.il_my_setting, container, false);
    }

    @Override
    public void closePopWindow() {
        // Only starts the out animation; the showing flag is cleared later, in
        // onViewDetachedFromWindow.
        popWindow.startOutAnimation();
    }

    @Override
    public void exit(View v) {
        popWindow.startOutAnimation();
    }

    @Override
    public boolean hasPopWindow() {
        return popWindowShowing;
    }

    @Override
    protected void init() {
        super.init();

        // One popup is created per init and reused for every logout confirmation.
        popWindow = new ConfirmPopWindow(getActivity());
        popWindow.addOnAttachStateChangeListener(this);
        popWindow.setSelectFuncListener(this);

        // The checked state is set before the listener is attached, so loading the stored value
        // sends no request.
        switchVirtualPhone.setChecked(AppState.currentUser.isRequireVirtualPhone());
        switchVirtualPhone.setOnCheckedChangeListener(this);

        versionText.setText("V" + AppUtils.getAppVersion(getActivity()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if (virtualPhoneUpdating) return;

        AppUtils.executeAsyncTask(new AsyncTask() {
            @Override
            protected final void onPreExecute() {
                virtualPhoneUpdating = true;
                switchVirtualPhone.setEnabled(false);
            }

            @Override
            protected final Object doInBackground(Object[] params) {
                // The call blocks on the background thread, and the shared user object changes
                // only when it returns true, so local state follows the server's answer.
                boolean requireVirtualPhone = userService.requireVirtualPhone(AppState.currentUser.getUserId(), isChecked);
                if (requireVirtualPhone) {
                    AppState.currentUser.setRequireVirtualPhone(isChecked);
                }
                return requireVirtualPhone;
            }

            @Override
            protected final void onPostExecute(Object o) {
                // doInBackground always returns a boxed Boolean, so this cast holds.
                boolean success = (Boolean) o;
                if (!success) {
                    // Setting the switch back fires onCheckedChanged again, which returns at once
                    // because virtualPhoneUpdating is still true. For example, turning the switch
                    // on with a failed request sets it back to off and sends nothing.
                    switchVirtualPhone.setChecked(!isChecked);
                } else {
                    DialogUtils.showToast(getActivity(), "已" + (isChecked ? "开启" : "关闭") + "语音通话");
                }
                // Cleared only after the switch is set back, so setting it back sends no request.
                virtualPhoneUpdating = false;
                switchVirtualPhone.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.rl_grade)
    public void onFavAppClick(View view) {
        String packageName = getActivity().getPackageName();
        // The store is searched by the app's display name, found from its own package name.
        String marketName = AppUtils.getApplicationName(getActivity(), packageName);
        // startActivity throws when no installed app handles the market scheme; the catch opens
        // the same search as a web address instead.
        try {
            Uri uri = Uri.parse("market://search?q=" + marketName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://market.android.com/details?q=" + marketName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_help)
    public void onHelpClick(View view) {
        // Help, privacy and terms rows all open WebViewActivity with a title extra and a url
        // extra; only the values differ.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "帮助");
        intent.putExtra("url", "http://docs.example/appDoc.php?type=help");
        super.startActivity(intent);
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick(View view) {
        // The reused popup is reset on each open: the notice line is hidden and both button labels
        // are set again.
        popWindow.getTv_notice().setVisibility(View.GONE);
        popWindow.setSubmitStr(getResources().getString(R.string.user_setting_logout));
        popWindow.setCancelStr(getResources().getString(R.string.cancel));
        // Adding the view to the window triggers onViewAttachedToWindow, which plays the in
        // animation.
        getActivity().getWindowManager().addView(popWindow, popWindow.getLayoutParams());
        popWindowShowing = true;
    }

    @OnClick(R.id.rl_secrit_protect)
    public void onSecritProtectClick(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "隐私保护");
        intent.putExtra("url", "http://docs.example/appDoc.php?type=privacy");
        super.startActivity(intent);
    }

    @OnClick(R.id.rl_servece_restrict)
    public void onServiceRestrictClick(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "服务条款");
        intent.putExtra("url", "http://docs.example/appDoc.php?type=service");
        super.startActivity(intent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        popWindow.startInAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        popWindow.startOutAnimation();
        popWindowShowing = false;
    }

    @Override
    public void submit(View view) {
        // Only the commit button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_commit:
                AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
                    @Override
                    protected final void onPreExecute() {
                        DialogUtils.showProgressDialog(getActivity(), "正在注销，请稍候...");
                    }

                    @Override
                    protected final Object doInBackground(Object... params) {
                        // The request blocks on the background thread. onPostExecute runs after it
                        // returns, closes the progress dialog and posts LogoutEvent on the default
                        // EventBus for its subscribers.
                        userService.logOut(AppState.currentUser.getUserId());
                        return null;
                    }

                    @Override
                    protected final void onPostExecute(Object object) {
                        DialogUtils.closeProgressDialog();
                        DialogUtils.showToast(getActivity(), "注销成功");
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                });

                break;
        }
    }


}
