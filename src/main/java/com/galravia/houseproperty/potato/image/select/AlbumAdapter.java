/*
 * Shows one row per photo bucket, with the bucket's name, its photo count and a thumbnail, for a
 * list-style view. getCount, getItem and getItemId index straight into the bucket list passed to
 * the constructor, which is held as given and not copied. getView reuses a recycled row and keeps
 * an AlbumViewHolder in the row's tag, so the child views are looked up once per row and then
 * rebound to whichever bucket the row now shows.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.PhotoBucket;

import java.util.List;

public final class AlbumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PhotoBucket> buckets;
    private Context context;

    public AlbumAdapter(Context context, List<PhotoBucket> buckets) {
        this.buckets = buckets;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // There is no null guard here, so the bucket list passed in must be non-null.
        return buckets.size();
    }

    @Override
    public final Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.il_select_photo_item, null);
        }
        AlbumViewHolder holder = (AlbumViewHolder) convertView.getTag();
        // A recycled row normally already carries its holder; only a freshly inflated row reaches
        // this branch.
        if (holder == null) {
            holder = new AlbumViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Rebinding happens on every call because a recycled row still shows the previous bucket's
        // content.
        holder.build(buckets.get(position));
        return convertView;
    }

    private final class AlbumViewHolder {
        private ImageView thumbnailView;
        private TextView nameView;
        private TextView countView;

        public AlbumViewHolder(View convertView) {
            thumbnailView = (ImageView) convertView.findViewById(R.id.iv_photo);
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            countView = (TextView) convertView.findViewById(R.id.tv_desc);
        }

        public final void build(PhotoBucket bucket) {
            nameView.setText(bucket.getmBucketName());
            // A count of zero or less hides the count view; a count of 5 shows the number 5 inside
            // full-width parentheses.
            if (bucket.getCount() > 0) {
                countView.setVisibility(View.VISIBLE);
                countView.setText("（" + bucket.getCount() + "）");
            } else {
                countView.setVisibility(View.GONE);
            }

            // Every branch sets an image, so a reused row never keeps the previous bucket's
            // picture. The first image's thumbnail comes first, then the bucket's default icon
            // when the image list is null or empty, and the loading drawable when either of those
            // is null.
            if (bucket.getImageList() != null
                    && bucket.getImageList().size() > 0) {
                Bitmap thumbnailImage = bucket.getImageList().get(0)
                        .getThumbnailImage(context);
                if (thumbnailImage != null) {
                    thumbnailView.setImageBitmap(thumbnailImage);
                } else {
                    thumbnailView.setImageResource(R.drawable.default_iv_loading);
                }
            } else {
                if (bucket.getDefaultIcon() != null) {
                    thumbnailView.setImageBitmap(bucket.getDefaultIcon());
                } else {
                    thumbnailView.setImageResource(R.drawable.default_iv_loading);
                }
            }
        }
    }

}
