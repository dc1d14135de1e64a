/*
 * Loads photo buckets from a media cursor on a background thread with AsyncTask, then hands the
 * list to a listener on the UI thread. Callers use the static execute, which stores the query type
 * in a static field shared by all instances and then starts a task. doInBackground reads whatever
 * value that field holds when it runs. The context and listener are held through weak references,
 * so the task does not keep them alive.
 */
package com.galravia.houseproperty.potato.photo;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galravia.houseproperty.potato.util.PhotoBucket;
import com.galravia.houseproperty.potato.util.PhotoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PhotoBucketLoader extends AsyncTask<Void, Void, List<PhotoBucket>> {

    public interface OnBucketsLoadedListener {
        void onBucketsLoaded(List<PhotoBucket> buckets);
    }
    /**
     * Only type 1 opens a cursor. Any other value leaves the cursor null and yields an empty list.
     */
    private static int                               queryType = 1;

    public static void execute(final Context context, final int type,
            final OnBucketsLoadedListener listener) {
        queryType = type;
        new PhotoBucketLoader(context, listener).execute();
    }

    private final WeakReference<Context>             contextRef;

    private final WeakReference<OnBucketsLoadedListener> listenerRef;

    private PhotoBucketLoader(final Context context, final OnBucketsLoadedListener listener) {
        contextRef = new WeakReference<Context>(context);
        listenerRef = new WeakReference<OnBucketsLoadedListener>(listener);
    }

    @Override
    protected final List<PhotoBucket> doInBackground(final Void... params) {
        final Context context = contextRef.get();
        // The result is null if the context was collected before the task ran, and an empty list
        // if no cursor was opened, so listeners receive either.
        List<PhotoBucket> buckets = null;
        if (context != null) {
            buckets = new ArrayList<PhotoBucket>();
            Cursor cursor = null;
            switch (queryType) {
                // The only case, so the missing break has no effect.
                case 1: {
                    cursor = PhotoUtils.openPhotosCursor(context, PhotoUtils.PHOTO_QUERY);
                }
            }

            if (cursor != null) {
                // Fills buckets from the cursor, then closes the cursor here on the worker thread.
                PhotoUtils.photosCursorToBucketPhotoList(cursor, buckets);
                cursor.close();
            }
        }
        return buckets;
    }

    @Override
    protected final void onPostExecute(final List<PhotoBucket> result) {
        super.onPostExecute(result);
        // If the listener has been collected, the result is simply dropped.
        final OnBucketsLoadedListener listener = listenerRef.get();
        if (listener != null) {
            listener.onBucketsLoaded(result);
        }
    }
}
