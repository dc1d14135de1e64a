/*
 * Routes broadcast push payloads by pipeline name. The "messagePipLine" extra is compared with the
 * enum constant names, and the JSON in "name" is parsed into the matching message class. In the
 * foreground, status-style messages are posted on the default EventBus wrapped in
 * MessageInfoHolder; in the background they are saved through MessagePrefs. System notices always
 * become a notification and update info is always saved, whatever the app state.
 */
package com.galravia.houseproperty.potato.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.houseresource.HouseId;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.MessagePrefs;

import de.greenrobot.event.EventBus;

public class MessageReceiver extends BroadcastReceiver {

	/**
	 * Subscribers receive the MessageInfoHolder wrapper. A null parse result, such as Gson's
	 * result for JSON null, is dropped.
	 */
	private static void postEvent(NotificationMessage messageInfoHolder) {
		if (messageInfoHolder != null) {
			EventBus.getDefault().post(new MessageInfoHolder(messageInfoHolder));
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String name = intent.getStringExtra("name");
		// Holds the enum constant name, for example "CHECK_IN", not its number. A missing extra
		// matches no branch.
		String messagePipLine = intent.getStringExtra("messagePipLine");
		if (!TextUtils.isEmpty(name)) {
			Gson gson = new Gson();
			try {
				// The branches are independent, but only one constant name can match, so at most
				// one runs per broadcast.
				if (TextUtils.equals(messagePipLine, MessagePipLine.HOUSESTATUSMESSAGE.toString())) {
					HouseStatusMessage messageInfoHolder = gson.fromJson(name, HouseStatusMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
					} else {
						MessagePrefs.saveHouseResourceStatusMessage(messageInfoHolder);
					}
				}

				if (TextUtils.equals(messagePipLine, MessagePipLine.CHECK_IN.toString())) {
					CheckInMessage messageInfoHolder = gson.fromJson(name, CheckInMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
					} else {
						MessagePrefs.saveCheckInMessage(messageInfoHolder);
					}
				}

				if (TextUtils.equals(messagePipLine, MessagePipLine.HOUSE_CERTIFICATE_STATUS.toString())) {
					HouseCertificateStatusMessage messageInfoHolder = gson.fromJson(name, HouseCertificateStatusMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
						// In the foreground, a second event carries the house id, cast from long
						// to int for HouseId.
						EventBus.getDefault().post(new HouseId((int) messageInfoHolder.getHouseResourceId()));
					} else {
						MessagePrefs.saveHouseCertificateStatusMessags(messageInfoHolder);
					}
				}

				if (TextUtils.equals(messagePipLine, MessagePipLine.HOUSE_SHAPE_STATUS.toString())) {
					HouseShapeStatusMessage messageInfoHolder = gson.fromJson(name, HouseShapeStatusMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
					} else {
						MessagePrefs.saveHouseShapeStatusMessags(messageInfoHolder);
					}
				}

				if (TextUtils.equals(messagePipLine, MessagePipLine.NEW_SUBSCRIBE_HOUSE_RESOURCE.toString())) {
					HouseSubscribeMessage messageInfoHolder = gson.fromJson(name, HouseSubscribeMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
					} else {
						MessagePrefs.saveSubscribeHouseMessags(messageInfoHolder);
					}
				}

				if (TextUtils.equals(messagePipLine, MessagePipLine.USER_IDENTIFY_STATUS.toString())) {
					UserIdentifyMessage messageInfoHolder = gson.fromJson(name, UserIdentifyMessage.class);
					if (AppUtils.isRunningForeground(context)) {
						postEvent(messageInfoHolder);
						// In the foreground, identity status changes also sync the remote user to
						// local storage through a new AppState instance.
						new AppState().syncRemoteUserToLocal();
					} else {
						MessagePrefs.saveUserIdentifyMessags(messageInfoHolder);
					}
				}

				// System notices skip the foreground check and go straight to a notification.
				if (TextUtils.equals(messagePipLine, MessagePipLine.SYSTEMPUBLICMESSAGE.toString())) {
					SystemPublicMessage messageInfoHolder = gson.fromJson(name, SystemPublicMessage.class);
					NotificationHelper.sendNotification(messageInfoHolder);
				}

				// Update info is only saved, never posted, whatever the app state.
				if (TextUtils.equals(messagePipLine, MessagePipLine.SYSTEMUPDATE.toString())) {
					AppUpdateMessage messageInfoHolder = gson.fromJson(name, AppUpdateMessage.class);
					MessagePrefs.saveSystemUpdateInfo(messageInfoHolder);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

}
