/*
 * Shows toasts, one shared progress dialog and confirm dialogs; the progress dialog lives in a
 * static field, so a show call and its close call pair up across the app.
 */
package com.galravia.houseproperty.potato.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galravia.houseproperty.potato.R;

/**
 * 提示、进度与确认对话框
 */
public final class DialogUtils {

    // 同一时间只显示一个进度对话框
    private static ProgressDialog progressDialog;

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(Context context, String message) {
        // Any dialog already showing is dismissed first, so only the newest message stays on
        // screen.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The back key cannot dismiss it, so each caller must reach closeProgressDialog on every
        // outcome.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The field is cleared even if the dialog was not showing, so a second close does
            // nothing.
            progressDialog = null;
        }
    }

    /**
     * 确认对话框：标题、内容、确定与取消按钮的文字
     */
    public static void showWarnDialog(Context context, String title, String message, String okText,
            String cancelText, DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener, DialogInterface.OnCancelListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title shows a dialog with no title bar; both buttons also dismiss the dialog
        // after calling their listener.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(okText, okListener);
        builder.setNegativeButton(cancelText, cancelListener);
        builder.setOnCancelListener(onCancel);
        builder.create().show();
    }

    public static void showWarnDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        // Uses no title and the default confirm and cancel texts; cancel and back only dismiss it.
        showWarnDialog(context, null, message, context.getString(R.string.notify_dialog_confirm),
                context.getString(R.string.notify_dialog_cancel), okListener, null, null);
    }
}
