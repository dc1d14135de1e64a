package com.galravia.houseproperty.potato.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框：HomeActivity、MainActivity、MyHouseFragment 与 util.Dialogs 通过 Builder 创建提示框。
 */
public final class AlertDialogCompat {

	private AlertDialogCompat() {
	}

	/**
	 * The platform builder with the light device theme, so every notice looks the same on all
	 * screens. setTitle, setMessage, setPositiveButton, setNegativeButton and create come from
	 * AlertDialog.Builder.
	 */
	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}
	}
}
