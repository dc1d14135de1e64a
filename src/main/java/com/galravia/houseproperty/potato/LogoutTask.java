/*
 * Logs the current user out. It shows a progress dialog, sends the current user's id to the user
 * service off the UI thread, then closes the dialog, clears AppState.currentUser and resets the
 * login label on MainActivity.
 */
package com.galravia.houseproperty.potato;

import android.os.AsyncTask;

import com.galravia.houseproperty.potato.util.DialogUtils;

final class LogoutTask extends AsyncTask<Object, Object, Object> {

    final MainActivity activity;

    LogoutTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        //根据ID结束登录
        activity.userService.logOut(AppState.currentUser.getUserId());
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        DialogUtils.closeProgressDialog();
        AppState.currentUser = null;
        activity.loginStatusText.setText(R.string.user_no_login);
    }

    @Override
    protected final void onPreExecute() {
        DialogUtils.showProgressDialog(activity, "\u6B63\u5728\u6CE8\u9500\uff0C\u8BF7\u7A0D\u5019...");
    }
}
