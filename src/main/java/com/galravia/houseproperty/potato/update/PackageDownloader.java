/*
 * Downloads an APK from a URL on a worker thread into a fixed file in the app storage directory,
 * and update later opens that file with the system installer. The worker never calls the listener
 * itself. It posts code 1 for progress, 2 for an error with text, 3 for done and 4 for cancelled.
 * handler turns these codes into DownloadListener calls on the thread that created this object.
 * The progress and cancelled fields are shared between the two threads.
 */
package com.galravia.houseproperty.potato.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.galravia.houseproperty.potato.util.AppConfigurator;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class PackageDownloader {
    private int progress;
    private Context context;
    private DownloadListener listener;
    private volatile Boolean cancelled;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the
     * constructing thread, and the listener methods run there.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    // Reads the shared progress field when the message is handled, not when it was
                    // sent, so messages arriving close together can report the same value.
                    listener.downloadProgressChanged(progress);
                    break;
                case 2:
                    listener.downloadCompleted(false, String.valueOf(msg.obj));
                    break;
                case 3:
                    listener.downloadCompleted(true, "");
                    break;
                case 4:
                    listener.downloadCanceled();
                    break;
                default:
                    break;
            }
        }
    };

    public PackageDownloader(final Context context, final DownloadListener listener) {
        super();
        this.context = context;
        this.listener = listener;

        cancelled = false;
    }

    public final void cancelDownload() {
        this.cancelled = true;
    }

    public final void downLoadPackage(final String url) {
        // Resetting the flag here lets a new download start after an earlier cancel.
        cancelled = false;
        new Thread() {
            @Override
            public final void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Asking for identity encoding keeps the body uncompressed, so the bytes read
                    // can be compared with getContentLength.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    final int length = conn.getContentLength();
                    is = conn.getInputStream();

                    // Uses the same fixed name that update installs from; any existing copy is
                    // deleted first.
                    final File file = new File(AppConfigurator.getStorageDir(), "hfz.apk");
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    int count = 0;
                    final byte buf[] = new byte[512];
                    do {
                        final int numread = is.read(buf);
                        count += numread;
                        // The float division avoids integer truncation: with length 2048 and 512
                        // bytes read, this gives 512/2048*100 = 25.
                        progress = (int) ((float) count / length * 100);
                        // 更新进度
                        handler.sendMessage(handler.obtainMessage(1));
                        // A read of 0 or -1 ends the loop as finished, after the progress message
                        // above has been sent.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            handler.sendEmptyMessage(3);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelled);// 点击取消就停止下载

                    // The loop condition is tested only after each 512-byte chunk is written, so a
                    // cancel takes effect within one read and leaves the partial file on disk.
                    if (cancelled) {
                        handler.sendEmptyMessage(4);
                    }
                    // These closes run on success; the finally block then closes again through
                    // closeQuietly.
                    fos.close();
                    is.close();
                } catch (final MalformedURLException e) {
                    // The exception text travels in msg.obj, and handler converts it with
                    // String.valueOf, so a null message arrives as the text "null".
                    handler.sendMessage(handler.obtainMessage(2, e.getMessage()));
                } catch (final IOException e) {
                    handler.sendMessage(handler.obtainMessage(2, e.getMessage()));
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }.start();
    }

    /**
     * Closes if non-null and ignores any IOException, so cleanup in finally cannot throw.
     */
    private static void closeQuietly(final Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (final IOException e) {
                // ignore
            }
        }
    }

    public final void update() {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type directs the view intent at the system package installer.
        intent.setDataAndType(Uri.fromFile(new File(AppConfigurator.getStorageDir(), "hfz.apk")),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
