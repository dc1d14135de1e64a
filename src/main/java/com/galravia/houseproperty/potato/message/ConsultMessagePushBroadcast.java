/*
 * Receives a broadcast whose "name" extra holds a JSON consult detail, parses it with Gson and
 * hands the result to the shared ConsultMessageQueue singleton. Before queueing,
 * AppState.currentUser is filled from the local login record if it was null.
 */
package com.galravia.houseproperty.potato.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.houseresource.consult.UserHouseResourceConsultDetail;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.lidroid.xutils.util.LogUtils;

public class ConsultMessagePushBroadcast extends BroadcastReceiver {

	private UserDao userManager = new UserDao();

	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		String name = intent.getStringExtra("name");
		LogUtils.i("注册的消息，我接受到了哦" + name);
		// A missing or empty extra is ignored and nothing is queued.
		if (!TextUtils.isEmpty(name)) {
			Gson gson = new Gson();
			try {
				AppLogger.info("start paser json");
				UserHouseResourceConsultDetail consultDetailInfo = gson.fromJson(name, UserHouseResourceConsultDetail.class);
				AppLogger.info("end paser json");
				if (consultDetailInfo != null) {
					AppLogger.info("consultDetailInfo content:" + consultDetailInfo.getContent() + " consultDetailInfo id"
							+ consultDetailInfo.getId());
					// The user is loaded before the message is added to the queue, so the queue
					// sees a current user whenever one is stored locally.
					if (AppState.currentUser == null) {
						AppState.currentUser = userManager.getLocalLoginUser();
					}
					ConsultMessageQueue.getInstance().addNewMessage(consultDetailInfo);
				}
			} catch (Exception e) {
				AppLogger.info("receive consultMessagePushBrod error :" + e.getMessage());
			}
		}
	}
}
