/*
 * Shows alert dialogs built with AlertDialogCompat.Builder, each created and shown at once. It
 * covers a two-button confirm in resource-ID and text forms, a system notice with a single OK
 * button, and an update prompt. The update prompt's confirm button starts an UpdateDownloader. The
 * resource-ID overload resolves its IDs and delegates to the text overload.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.content.DialogInterface;

import com.galravia.houseproperty.potato.ui.dialog.AlertDialogCompat;
import com.galravia.houseproperty.potato.update.UpdateDownloader;

public final class Dialogs {
    public static void Confirm(final Context context, final int titlResId, final int messageResId,
            final int confirmResId, final DialogInterface.OnClickListener onConfirmListener,
            final int cancelResId, final DialogInterface.OnClickListener onCancelListener) {
        // Resolves each ID with getText, so all four must be valid string resources.
        Confirm(context, context.getText(titlResId), context.getText(messageResId),
                context.getText(confirmResId), onConfirmListener, context.getText(cancelResId),
                onCancelListener);
    }

    public static void Confirm(final Context context, final CharSequence title,
                               final CharSequence message, final CharSequence confirmText,
                               final DialogInterface.OnClickListener onConfirmListener,
                               final CharSequence cancelText,
                               final DialogInterface.OnClickListener onCancelListener) {
        final AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
        // Only the title is checked for null; the message, confirm and cancel texts are
        // dereferenced with toString.
        if (title != null) {
            builder.setTitle(title.toString());
        }
        builder.setMessage(message.toString());
        builder.setPositiveButton(confirmText.toString(), onConfirmListener);
        builder.setNegativeButton(cancelText.toString(), onCancelListener);
        builder.create().show();
    }

    public static void showPublicMessageBuilder(final Context context, final String message) {
        final AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
        // A fixed Chinese title and OK button, which simply dismisses the dialog.
        builder.setTitle("系统公告");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public static void showSystemUpdateMessageBuilder(final Context context, final String message,
            final String version, final String url, final Boolean isForcedUpdate) {
        final AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
        // The title appends version after a fixed prefix and "v", for example version 2.1 gives
        // "…v2.1".
        builder.setTitle("好房子更新 v" + version);
        builder.setMessage(message);
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Starts the download, with its own progress dialog, before this prompt is
                // dismissed.
                new UpdateDownloader(context, url).update();
                dialog.dismiss();
            }
        });
        // A forced update gets no cancel button, so update is the only action offered. A null
        // Boolean would throw here when unboxed.
        if (!isForcedUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }
}
