/*
 * Handles MiPush SDK callbacks. Command results are unpacked, but no branch acts on them. A
 * message that arrives while the app is in the background opens HomeActivity in a new task. It
 * passes the pipeline parsed from the MESSAGE_PIP_LINE extra and an optional IS_FOR_SELLER flag;
 * in the foreground nothing happens.
 */
package com.galravia.houseproperty.potato.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

	@Override
	public void onCommandResult(Context context,
			MiPushCommandMessage message) {
		AppLogger.info("onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// The first and second command arguments, or null when the list is absent or too short.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
				.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
				.get(1) : null);
		// A result code of 0 is the success check used for each command.
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
			} else {
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
			} else {
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
			} else {
			}
		} else if (MiPushClient.a_3.equals(command)) {
			if (message.getResultCode() == 0L) {
			} else {
			}
		} else {
			message.getReason();
		}
	}

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		boolean isForeground = AppUtils.isRunningForeground(TApplication
				.getInstance());
		// Only deliveries while the app is in the background open the home screen.
		if (!isForeground) {
			LogUtils.i("onReceiveMessage is called. " + message.toString());
			String pipLineValue = message.getExtra().get("MESSAGE_PIP_LINE");
			// A blank extra gives a null pipeline, and a non-numeric one makes Integer.valueOf
			// throw NumberFormatException. An unknown number gives null; for example, "7" gives
			// HOUSE_CERTIFICATE_STATUS.
			MessagePipLine pipLine = StringUtils.isBlank(pipLineValue) ? null
					: MessagePipLine.findByValue(Integer.valueOf(pipLineValue));
			Intent intent = new Intent(context, HomeActivity.class);
			Bundle bundle = new Bundle();
			// The enum is stored as a Serializable under "messagePipLine"; null is stored when no
			// pipeline is known.
			bundle.putSerializable("messagePipLine", pipLine);
			String isForSeller = message.getExtra().get("IS_FOR_SELLER");
			if (!StringUtils.isBlank(isForSeller)) {
				// Boolean.valueOf is true only for "true" in any letter case; any other text
				// becomes false.
				intent.putExtra("IS_FOR_SELLER", Boolean.valueOf(isForSeller));
			}
			intent.putExtras(bundle);
			// NEW_TASK is required because the activity is started from a receiver context rather
			// than an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
