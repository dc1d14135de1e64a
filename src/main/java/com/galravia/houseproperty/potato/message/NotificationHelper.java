/*
 * Posts one status-bar notification for a NotificationMessage, using the message's own title and
 * content, the app logo as the large icon and a tap action that opens MainActivity. Every call
 * uses notification id 101, so each new notification replaces the one already shown.
 */
package com.galravia.houseproperty.potato.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.MainActivity;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.lidroid.xutils.bitmap.core.BitmapDecoder;

public final class NotificationHelper {

	public static void sendNotification(final NotificationMessage message) {

		NotificationManager notificationManager = (NotificationManager) TApplication
				.getInstance().getSystemService(
						android.content.Context.NOTIFICATION_SERVICE);

		Intent resultIntent = new Intent(TApplication.getInstance(),
				MainActivity.class);

		// NEW_TASK is needed because the application context is not an activity, and CLEAR_TASK
		// clears the existing task so MainActivity starts fresh.
		resultIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Either value can be null for pipelines that NotificationMessage has no branch for.
		String title = message.getNotificationTitle();
		String content = message.getNotificationContent();

		// FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same intent and request
		// code 0 before creating this one.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(
				TApplication.getInstance(), 0, resultIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		Bitmap largeIcon = BitmapDecoder.decodeResource(TApplication
				.getInstance().getResources(), R.drawable.logo);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				TApplication.getInstance()).setLargeIcon(largeIcon)
				.setSmallIcon(R.drawable.ic_second_message)
				.setContentTitle(title).setContentIntent(resultPendingIntent)
				.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);

		// The count is shown only above 1. For example, a pendingCount of 3 shows 3, while 1 or 0
		// shows no number.
		if (AppState.pendingCount > 1) {
			builder.setNumber(AppState.pendingCount);
		}

		builder.setTicker(content);
		builder.setContentText(content);

		// The fixed id 101 makes this notification replace the previous one instead of adding
		// another.
		notificationManager.notify(101, builder.build());
	}
}
