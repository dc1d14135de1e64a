/*
 * Backs a grid of photos that can be picked. Each cell is a PhotoItemLayout: its image view
 * requests the photo's thumbnail, and its enabled and checked state comes from the app-wide
 * PhotoSelectController fetched in the constructor. getView recycles cells and caches a
 * PhotoViewHolder in the tag, so the layout lookup and the default image setup run once per cell.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotupImageView;

import java.util.List;

public final class PhotoGridAdapter extends BaseAdapter {
    private List<PhotoUpload> photos;
    private Context context;
    private LayoutInflater inflater;
    private PhotoSelectController selectController;

    public PhotoGridAdapter(Context context, List<PhotoUpload> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
        // The controller is read once here; if it is null, cells show only the image and keep
        // whatever selection state they last had.
        selectController = TApplication.getInstance().getPhotoSelectController();
    }

    @Override
    public final int getCount() {
        // A null list counts as zero items, so the adapter never calls getItem or getView and the
        // list is never indexed.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.il_item_grid_photo_user,
                    null);
        }
        PhotoViewHolder holder = (PhotoViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new PhotoViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.build(photos.get(position));
        return convertView;
    }

    private final class PhotoViewHolder {
        private PhotoItemLayout itemLayout;
        private PhotupImageView imageView;

        public PhotoViewHolder(View convertView) {
            // The inflated layout's root must itself be a PhotoItemLayout, or this cast fails.
            itemLayout = (PhotoItemLayout) convertView;
            imageView = itemLayout.getImageView();
            imageView.setDefaultImage(R.drawable.default_iv_loading);
        }

        public final void build(PhotoUpload photo) {
            // A null entry leaves the cell showing whatever it was last bound to.
            if (photo == null) {
                return;
            }
            imageView.setFadeInDrawables(false);
            // Fading is turned off just before the request, so thumbnails appear without a fade
            // while the grid scrolls.
            imageView.requestThumbnail(photo, false);
            itemLayout.setPhotoSelection(photo);
            if (selectController != null) {
                // Enabled and checked are queried separately: a cell is enabled when isNotSelected
                // returns false and checked when isSelected returns true.
                itemLayout.setMEnable(!selectController.isNotSelected(photo));
                itemLayout.setChecked(selectController.isSelected(photo));
            }
        }
    }

}
