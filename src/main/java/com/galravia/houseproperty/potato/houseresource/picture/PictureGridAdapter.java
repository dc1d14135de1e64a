/*
 * Shows a house resource's pictures and videos in a grid and lets the user delete them one at a
 * time. getView inflates or reuses a cell, keeps its child views in a ViewHolder stored in the
 * view's tag, and ViewHolder.build shows either a thumbnail of an existing local file or a scaled
 * remote image. Deleting runs from the cell's delete button to confirmDelete's warning dialog to
 * removePicture, which edits the adapter's list, reports to the DeleteCompleteListener and
 * refreshes the grid. The cell size is worked out once in the constructor from dimension and
 * integer resources.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotupImageView;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class PictureGridAdapter
            extends BaseAdapter {
    public PictureGridAdapter(Activity activity, List<HouseResourcePicture> pictures,
                                HouseResource houseResource,
                                DeleteCompleteListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.houseResource = houseResource;
        this.pictures = pictures;
        this.listener = listener;
        // One black drawable serves as both the loading and the error image for remote loads.
        this.placeholder = new ColorDrawable(Color.rgb(0, 0, 0));
        int marginSize = activity.getResources().getDimensionPixelOffset(
                    R.dimen.document_detail_margin);
        int spaceSize = activity.getResources().getDimensionPixelOffset(
                    R.dimen.content_grid_spacing);
        int columns = activity.getResources().getInteger(
                    R.integer.content_col_count);
        // The width from the margin, spacing and column count is used as both width and height, so
        // every cell is square.
        this.itemWidth = AppUtils.getGridItemWidth(activity, marginSize, spaceSize,
                    columns);
    }

    /**
     * Called by removePicture once a picture has left the list; position is its index before
     * removal, or -1 if no id matched.
     */
    public static interface DeleteCompleteListener {
        void deleteComplete(boolean success, HouseResourcePicture picture,
                            int position,
                            int contentId);
    }

    private int itemWidth;
    private DeleteCompleteListener listener;
    private Activity activity;
    private LayoutInflater inflater;
    private HouseResource houseResource;
    private List<HouseResourcePicture> pictures;
    private Drawable placeholder;

    @Override
    public int getCount() {
        return pictures.size();
    }

    /**
     * Returns the same list object that removePicture edits, so callers see deletions made here.
     */
    public List<HouseResourcePicture> getHouseResourcePictureList() {
        return pictures;
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when an earlier item is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.il_content_item, null);
        }

        final HouseResourcePicture picture = pictures.get(position);
        // A reused convertView already carries its holder, so the findViewById lookups happen only
        // once per inflated cell.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.build(picture, position);

        return convertView;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the grid changes only
     * when the caller triggers a refresh.
     */
    public void setHouseResourcePictureList(List<HouseResourcePicture> pictures) {
        this.pictures = pictures;
    }

    final class ViewHolder {
        public ViewHolder(View view) {
            this.contentView = (PhotupImageView) view
                        .findViewById(R.id.content_view);
            this.deleteButton = (ImageView) view
                        .findViewById(R.id.iv_content_delete);
            this.playIcon = (ImageView) view.findViewById(R.id.iv_content_play);

            // The cell's existing layout params object is resized in place to itemWidth by
            // itemWidth.
            ViewGroup.LayoutParams params = this.contentView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
        }

        private PhotupImageView contentView;
        private ImageView deleteButton;
        private ImageView playIcon;

        public void build(final HouseResourcePicture picture, int position) {
            // The click listener is set again on every build because a reused cell may now show a
            // different picture, and the closure must delete the current one.
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(picture);
                }
            });

            if (picture.isVideo()) {
                this.playIcon.setVisibility(View.VISIBLE);
            } else {
                this.playIcon.setVisibility(View.GONE);
            }

            boolean isExits = false;

            // Videos never use a local file; only a non-video with a non-blank local path whose
            // file exists takes the local-thumbnail branch, and every other case loads from the
            // picture address.
            if (!picture.isVideo()) {
                if (!StringUtils.isBlank(picture
                            .getPictureLocalName())) {
                    File file = new File(
                                picture.getPictureLocalName());
                    if (file.exists()) {
                        isExits = true;
                    }
                }
            }

            if (!isExits) {
                // Request a scaled-down thumbnail of the remote image
                String url = picture.getPictureAddress() + "?imageView/2/w/320/q/100";
                ImageLoader.loadImage(
                            url,
                            ImageLoader.getImageListener(this.contentView, placeholder,
                                        placeholder, true));
            } else {
                final PhotoUpload photo = PhotoUtils
                            .getPhotoUpload(activity,
                                        picture.getPictureLocalName());

                this.contentView.requestThumbnail(
                            photo, false);
            }
        }
    }

    /**
     * Removal runs only from the dialog's click callback, which then dismisses the dialog, so
     * closing the dialog any other way leaves the list untouched.
     */
    protected void confirmDelete(final HouseResourcePicture picture) {
        DialogUtils.showWarnDialog(activity, "你确定要删除该内容吗？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removePicture(picture);
                            dialog.dismiss();
                        }
                    });
    }

    protected void removePicture(HouseResourcePicture picture) {
        // The index is found by id before removal, because it would shift afterwards; with ids 5,
        // 7, 9 deleting id 7 gives position 1, and a missing id leaves -1.
        int position = -1;
        for (int k = 0; k < pictures.size(); k++) {
            if (picture.getId() == pictures.get(k).getId()) {
                position = k;
                break;
            }
        }
        pictures.remove(picture);
        // Success is reported as true, and the picture's id is passed as contentId.
        listener.deleteComplete(true, picture, position, picture.getId());
        PictureGridAdapter.this.notifyDataSetChanged();
    }
}
