/*
 * Runs an update download behind a progress dialog. update shows a horizontal ProgressDialog from
 * 0 to 100 and starts a PackageDownloader, which reports back through the DownloadListener methods
 * here. Progress messages move the dialog bar. Completion dismisses the dialog, then either opens
 * the installer or, on failure, shows a retry dialog whose confirm button calls update again. The
 * check and cancel callbacks do nothing.
 */
package com.galravia.houseproperty.potato.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.Dialogs;

public final class UpdateDownloader implements DownloadListener {
	private Context         context;
	private String          url;
	private PackageDownloader updater;
	private ProgressDialog  progressDialog;

	public UpdateDownloader(final Context context, final String url) {
		super();
		this.context = context;
		this.url = url;
	
		// Passes itself as the listener. PackageDownloader's handler binds to the constructing
		// thread's Looper, so this object should be built on such a thread.
		updater = new PackageDownloader(context, this);
	}

	@Override
	public final void checkUpdateCompleted(final Boolean hasNewPackage, final CharSequence updateMessage) {

	}

	@Override
	public final void downloadCanceled() {
	}

	@Override
	public final void downloadCompleted(final Boolean sucessful, final CharSequence errorMessage) {
		// The dialog exists only after update has run, and it may already have been dismissed,
		// hence both checks.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (sucessful) {
			updater.update();
		} else {
			Dialogs.Confirm(
					context,
					R.string.dialog_error_title,
					R.string.dialog_downfailed_msg,
					R.string.dialog_downfailed_btnnext,
					new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(final DialogInterface dialog, final int which) {
							// A retry builds a fresh ProgressDialog and restarts the download from
							// the same url.
							update();
						}
					}, R.string.cancel, null);
		}
	}

	@Override
	public final void downloadProgressChanged(final int progress) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.setProgress(progress);
		}
	}

	public final Context getContext() {
		return context;
	}

	public final String getUrl() {
		return url;
	}

	public final void update() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getText(R.string.dialog_downloading_msg));
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A maximum of 100 matches the percentage that PackageDownloader computes.
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.show();
		updater.downLoadPackage(url);
	}
}
