/*
 * Receives a broadcast and takes no action, because onReceive has an empty body.
 */
package com.galravia.houseproperty.potato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
    }

}
