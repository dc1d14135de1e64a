/*
 * Uploads the photos chosen in a PhotoSelectController one at a time on a background
 * HandlerThread, adds each upload the server accepts to the house resource, and shows progress in
 * a dialog that cannot be cancelled. The constructor takes the selected list and starts the
 * thread. startAddImage then either rejects a selection of more than 10 or shows the dialog and
 * posts the first message. The handler alternates between message 0, which processes one photo or
 * finishes, and message 1, which updates the UI on the activity thread and schedules the next 0;
 * currentIndex and addedCount are shared between these steps. Because the looper is quit at the
 * end, each instance serves a single run.
 */
package com.galravia.houseproperty.potato.image.select;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseResourceRepository;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureType;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.FileUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 上传照片的控制类
 */
public class PhotoUploadController {
    private static final String TAG = PhotoUploadController.class
            .getSimpleName();

    /**
     * currentIndex picks the next photo. addedCount counts photos processed, whether or not they
     * succeeded, and drives the progress display.
     */
    private int addedCount = 0;
    private int currentIndex = 0;

    private AlertDialog progressDialog;
    private CircleProgress progressView;
    private TextView progressText;

    private AddImageCompleteListener completeListener;
    private Context context;
    private PhotoSelectController selectController;
    private HouseResourceRepository pictureUploader = new HouseResourceRepository();
    private ArrayList<PhotoUpload> selectedPhotos;
    private HouseResource houseResource;

    private Looper looper;
    private UploadHandler handler;

    protected HouseZone houseZone;


    public PhotoUploadController(Context context,
                                 PhotoSelectController selectController,
                                 HouseResource houseResource,
                                 HouseZone houseZone) {
        super();
        this.context = context;
        this.selectController = selectController;
        this.houseResource = houseResource;
        this.houseZone = houseZone;

        //待上传的图片
        selectedPhotos = selectController.getSelected();

        // Each instance owns a live thread from here on, until looper.quit runs on the over-limit
        // path or after the last photo.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();

        looper = thread.getLooper();

        handler = new UploadHandler(looper);
    }

    /**
     * 设置添加图片完成的回调
     *
     * @param listener
     */
    public void setAddImageCompleteListener(
            AddImageCompleteListener listener) {
        // The listener is read only when the last photo finishes, so it must be set before that
        // point.
        this.completeListener = listener;
    }

    /**
     * 添加选中的图片到楼盘中
     */
    public void startAddImage() {
        // With more than 10 selected, a toast shows the limit and the count, the thread is stopped
        // and nothing is uploaded; this instance cannot start again.
        if (selectController.getSelectedCount() > 10) {
            DialogUtils.showToast(context, context.getString(R.string.selected_photo_more, 10, selectController.getSelectedCount()));
            looper.quit();
            return;
        }

        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.il_progress_add_photo, null);
        progressView = (CircleProgress) contentView.findViewById(R.id.cp_publish);
        // The bar's maximum is the size of the whole selected list, which the loop walks in full.
        progressView.setMaxProgress(selectedPhotos.size());
        progressText = (TextView) contentView.findViewById(R.id.tv_text);


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        builder.setCancelable(false);
        progressDialog = builder.create();
        // The dialog is shown on the caller's thread before any work is queued, so the progress
        // views exist when the first message 1 runs.
        progressDialog.show();

        // The first step runs on the background thread 100 ms later.
        handler.sendEmptyMessageDelayed(0, 100);
    }

    public interface AddImageCompleteListener {
        void addImageComplete();
    }


    public final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Finishing dismisses the dialog, calls the listener and quits the looper, in
                    // that order.
                    if (currentIndex >= selectedPhotos.size()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (completeListener != null) {
                            completeListener.addImageComplete();
                        }
                        looper.quit();
                    } else {
                        PhotoUpload uploadPhoto = selectedPhotos.get(currentIndex);
                        // Only file and content URIs are handled; photos with any other scheme are
                        // skipped but still counted toward progress.
                        if ("file".equals(uploadPhoto.getOriginalPhotoUri().getScheme())
                                || "content".equals(uploadPhoto
                                .getOriginalPhotoUri().getScheme())) {
                            //复制图片到本地目录
                            String imagePath = uploadPhoto.getImagePath();
                            String fileName = FileUtils.getCopyName(imagePath);
                            File file = new File(StoragePaths.IMAGE_DIR + fileName);
                            // A copy is made in IMAGE_DIR under getCopyName only if no file of
                            // that name exists yet, while the upload and addPicture below still
                            // use the original imagePath.
                            if (!file.exists()) {
                                FileUtils.copyFile(imagePath, StoragePaths.IMAGE_DIR, FileUtils.getCopyName(imagePath));
                            }
                            //上传图片
                            HouseResourcePictureDto pictureDto = pictureUploader.uploadEffetcPicture(imagePath, AppState.currentUser.getUserId(), houseZone, houseResource.getHouseId());
                            // A null result counts as failure: the photo is skipped, with no retry
                            // and no message to the user.
                            boolean addSuccess = pictureDto != null;

                            if (addSuccess) {
                                //添加到楼盘中
                                HouseResourcePicture addPicture = houseResource.addPicture(imagePath, houseZone, HouseResourcePictureType.HOUSE_EFFECT, false);
                                //设置服务端对应的id
                                addPicture.refreshRemoteData(pictureDto.getPictureId(), pictureDto.getPictureUrl());
                                ArrayList<HouseResourcePicture> newAddImages = new ArrayList<>();
                                newAddImages.add(addPicture);
                                selectController.addNewAddPhoto(addPicture);
                                PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(context, imagePath);
                                // The photo is rebuilt from its path and marked through
                                // addNotSelect, which PhotoGridAdapter later checks with
                                // isNotSelected.
                                selectController.addNotSelect(photoUpload);
                            }
                        }

                        currentIndex++;
                        addedCount++;
                        // Message 1 refreshes the UI and then schedules the next message 0, so
                        // each photo's progress is shown before the next one starts.
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    ((Activity) context).runOnUiThread(new Runnable() {

                        @Override
                        public final void run() {
                            progressView.setSubProgress(addedCount);
                            String percentString;
                            DecimalFormat df = new DecimalFormat("#.00");
                            // addedCount is at least 1 here. For example, 1 of 3 gives 33.333,
                            // formatted as "33.33", and 3 of 3 gives "100.00".
                            percentString = df.format((addedCount * 100f / progressView.getMaxProgress()));

                            progressText.setText(percentString + "%");
                        }
                    });
                    sendEmptyMessageDelayed(0, 100);
                    break;
                default:
                    break;
            }

        }

    }


}
