/*
 * Background task that ends the session. Off the UI thread it asks UserService to log out the
 * current user. Back on the UI thread it clears the user, posts a LogoutEvent and opens
 * MainActivity from the current activity.
 */
package com.galravia.houseproperty.potato.net;

import android.content.Intent;
import android.os.AsyncTask;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.user.LogoutEvent;
import com.galravia.houseproperty.potato.user.UserService;

import de.greenrobot.event.EventBus;

final class LogOutTask extends AsyncTask<Object, Object, Object> {
	final ThriftRpcClient client;
	LogOutTask(ThriftRpcClient client) {
		this.client = client;
	}
	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		UserService userService = new UserService();
		// With no current user no remote call is made, but onPostExecute still resets the state.
		if (AppState.currentUser != null) {
			userService.logOut(AppState.currentUser.getUserId());
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		AppState.currentUser = null;
		EventBus.getDefault().post(new LogoutEvent());
		Intent intent = new Intent(TApplication.getInstance(), MainActivity.class);
		AppState.currentActivity.startActivity(intent);
	}

}
