/*
 * Holds three lists shared across the app through TApplication: selected photos, photos that may
 * not be selected, and pictures newly added to a house. addSelection refuses photos on the
 * not-selectable list, and addNotSelect takes them out of the selection. Matching relies on
 * List.contains and remove, so PhotoUpload equality decides it, and each check scans the list in
 * turn.
 */
package com.galravia.houseproperty.potato.image.select;

import android.content.Context;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.util.PhotoUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择的全局状态（由 TApplication 持有）：
 * 已选中的照片、不可再选的照片（已上传过的），以及本次新加入房源的图片
 */
public final class PhotoSelectController {

    private final ArrayList<PhotoUpload> selected = new ArrayList<PhotoUpload>();
    private final List<PhotoUpload> notSelectList = new ArrayList<PhotoUpload>();
    private final List<HouseResourcePicture> newAddList = new ArrayList<HouseResourcePicture>();

    public PhotoSelectController(Context context) {
    }

    public static PhotoSelectController getFromContext(Context context) {
        // Returns the single controller held by TApplication, so every screen works on the same
        // lists.
        return TApplication.getInstance().getPhotoSelectController();
    }

    /**
     * 选中一张照片（不可选的照片不会被选中），供照片格子勾选时调用
     */
    public void addSelection(PhotoUpload photo) {
        // Duplicates are skipped, so adding photo A twice still leaves one entry.
        if (!selected.contains(photo) && !notSelectList.contains(photo)) {
            selected.add(photo);
        }
    }

    public void removeSelection(PhotoUpload photo) {
        // Removes the first equal element; a photo that is not present leaves the list as it was.
        selected.remove(photo);
    }

    /**
     * 已选中照片的副本（上传过程中选中状态会变化）
     */
    public ArrayList<PhotoUpload> getSelected() {
        return new ArrayList<PhotoUpload>(selected);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    /**
     * 选中且还未上传过的照片数
     */
    public int getNewSelectedCount() {
        int count = 0;
        // addSelection and addNotSelect keep the two lists apart. So this equals getSelectedCount
        // unless notSelectList was changed through the list that getNotSeleteList returns.
        for (PhotoUpload photo : selected) {
            if (!notSelectList.contains(photo)) {
                count++;
            }
        }
        return count;
    }

    public boolean hasSelections() {
        return !selected.isEmpty();
    }

    public boolean isSelected(PhotoUpload photo) {
        return selected.contains(photo);
    }

    public boolean isNotSelected(PhotoUpload photo) {
        return notSelectList.contains(photo);
    }

    /**
     * 标为不可选（如已上传），同时取消选中
     */
    public void addNotSelect(PhotoUpload photo) {
        if (photo != null && !notSelectList.contains(photo)) {
            notSelectList.add(photo);
        }
        // Runs even when the photo is null or already listed, so the photo always leaves the
        // selection.
        selected.remove(photo);
    }

    public void removeNotSelect(PhotoUpload photo) {
        notSelectList.remove(photo);
    }

    public List<PhotoUpload> getNotSeleteList() {
        // Returns the live list, so any change a caller makes alters the controller's state
        // directly.
        return notSelectList;
    }

    public void clearNotSelected() {
        notSelectList.clear();
    }

    public void addNewAddPhoto(HouseResourcePicture picture) {
        // Null and duplicate pictures are stored as given.
        newAddList.add(picture);
    }

    public List<HouseResourcePicture> getNewAddList() {
        // Returns a copy, so a caller iterating it is unaffected by later addNewAddPhoto or
        // clearNewAdd calls.
        return new ArrayList<HouseResourcePicture>(newAddList);
    }

    public void clearNewAdd() {
        newAddList.clear();
    }
}
