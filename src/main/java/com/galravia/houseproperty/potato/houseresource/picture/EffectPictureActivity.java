/*
 * Shows and edits the effect pictures and videos of one house, one zone at a time: a ViewPager
 * picks the zone, and a draggable grid lists that zone's items followed by an add item. Selecting
 * a page clears the grid, puts a one-pixel placeholder in as its first child and rebuilds the
 * merge adapter from the house resource, which is why delete and rearrange shift grid positions by
 * one. New items come from the album, the camera or the video recorder, through the function
 * dialog and onActivityResult. Uploads, deletes and reorders go to the remote service on
 * background tasks and change the local house resource only when the remote call succeeds. On
 * back, the house resource is posted on the EventBus.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.StoragePaths;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.housedetail.ShowHouseImageActivity;
import com.galravia.houseproperty.potato.houseresource.HouseResource;
import com.galravia.houseproperty.potato.houseresource.HouseResourceRepository;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.galravia.houseproperty.potato.image.select.CircleProgress;
import com.galravia.houseproperty.potato.image.select.PhotoSelectController;
import com.galravia.houseproperty.potato.image.select.SelectPhotoActivity;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.ui.draggridview.DraggableGridView;
import com.galravia.houseproperty.potato.ui.draggridview.OnRearrangeListener;
import com.galravia.houseproperty.potato.ui.draggridview.OnStartEditListener;
import com.galravia.houseproperty.potato.ui.views.ConfirmPopWindow;
import com.galravia.houseproperty.potato.ui.views.SelectFuncViewListener;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.NetUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.galravia.houseproperty.potato.video.PlayerActivity;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own listener for pager selection, dialog attach, grid clicks, drag-edit start,
 * rearrange and the function dialog's buttons.
 */
public class EffectPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnAttachStateChangeListener, AdapterView.OnItemClickListener, OnStartEditListener, OnRearrangeListener,
        SelectFuncViewListener {

    @ViewInject(R.id.vp_house_zone)
    private ViewPager zonePager;
    @ViewInject(R.id.ll_effect_picture_zone)
    private View zoneLayout;
    @ViewInject(R.id.rl_add_house_effect_picture)
    private View addPictureView;
    /**
     * Child 0 is a one-pixel placeholder, followed by the views built from the merge adapter;
     * addPictures inserts new views before the last child.
     */
    @ViewInject(R.id.gv_photos)
    DraggableGridView pictureGrid;
    @ViewInject(R.id.tv_cancel_edit_mode)
    private View cancelEditView;
    @ViewInject(R.id.rl_start_capture)
    private View captureView;
    @ViewInject(R.id.tv_house_zone_notice)
    private TextView zoneNotice;

    /**
     * Played in turn on the zone notice at every page selection: animOut first, then animIn.
     */
    Animation animIn;
    Animation animOut;

    PhotoSelectController photoSelector;
    HouseResource houseResource;
    HouseZone houseZone;
    /**
     * Dialog and views of the camera upload's progress ring, created anew for each shot in
     * onActivityResult.
     */
    AlertDialog progressDialog;
    TextView progressText;
    CircleProgress progressView;

    HouseResourceRepository pictureService = new HouseResourceRepository();

    /**
     * Picture list of the current zone, replaced on every refreshPictures call; onItemClick
     * indexes it by grid position.
     */
    List<HouseResourcePicture> pictures = new ArrayList<>();

    private PictureGridAdapter pictureAdapter;
    private MergeAdapter mergeAdapter;

    /**
     * Lets the pager keep up to five pages alive on each side of the current one instead of
     * rebuilding them.
     */
    private static int OFFSCREEN_PAGE_LIMIT = 5;
    private ConfirmPopWindow funcDialog;

    /**
     * Holds the camera and video rows that showFuncDialog adds to the function dialog.
     */
    private View dialogItemView;

    /**
     * Target file of the latest camera shot or video recording; set in submit, read when result 2
     * or 3 comes back, and deleted when that result is not OK.
     */
    private File currentPhotoFile;

    /**
     * Appends each picture to the picture adapter's list and inserts the view built for the
     * adapter's last position just before the grid's last child, so the add item stays at the end;
     * setAdapter is not called again, so existing children keep their views.
     */
    final void addPictures(List<HouseResourcePicture> pictureList) {
        PictureGridAdapter adapter = getPictureAdapter();
        for (HouseResourcePicture pic : pictureList) {
            adapter.getHouseResourcePictureList().add(pic);
            View childView = adapter.getView(adapter.getCount() - 1, null, null);
            pictureGrid.addView(childView, pictureGrid.getChildCount() - 1);
        }
        // The empty-zone add view follows pictures, the list loaded by refreshPictures.
        if (pictures.isEmpty()) {
            addPictureView.setVisibility(View.VISIBLE);
        } else {
            addPictureView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the function dialog with the camera and video rows, labels its submit button as the
     * album option and attaches it to the window; the attach callback, onViewAttachedToWindow,
     * then plays its in-animation.
     */
    private void showFuncDialog() {
        funcDialog.addFuncItemView(dialogItemView);
        funcDialog.getTv_notice().setVisibility(View.GONE);
        funcDialog.setSubmitStr(getResources().getString(R.string.dialog_select_album));
        funcDialog.setCancelStr(getResources().getString(R.string.cancel));
        getWindowManager().addView(funcDialog, funcDialog.getLayoutParams());
    }

    /**
     * Loads the current zone's pictures and builds a fresh merge adapter of the picture adapter
     * plus the add item; it needs houseResource, read from the intent in initViews, and runs on
     * every zone change.
     */
    private void refreshPictures() {
        List<HouseResourcePicture> zoneImages = houseResource.getHouseZonePictureList(houseZone);
        pictures = zoneImages;
        MergeAdapter mergeAdapter = new MergeAdapter();
        pictureAdapter = new PictureGridAdapter(this, zoneImages, houseResource,
                new PictureGridAdapter.DeleteCompleteListener() {
                    @Override
                    public void deleteComplete(boolean isSuccess, final HouseResourcePicture picture, final int positoin, final int pictureId) {
                        // Without a network nothing is removed from the grid, whatever isSuccess
                        // is.
                        if (!NetUtils.checkNet(EffectPictureActivity.this)) {
                            DialogUtils.showToast(EffectPictureActivity.this, R.string.toast_net_error);
                            return;
                        }
                        DialogUtils.showToast(EffectPictureActivity.this, isSuccess ? R.string.note_delete_success : R.string.note_delete_fail);
                        if (isSuccess) {
                            // The grid child index is the position plus one because the
                            // placeholder occupies child 0; position 2 removes child 3.
                            pictureGrid.removeViewAt(positoin + 1);
                            //后台清除数据
                            final HouseZone zone = houseZone;
                            AppUtils.executeAsyncTask(new AsyncTask() {
                                @Override
                                protected Object doInBackground(Object[] params) {
                                    HouseResourcePicture picture1 = houseResource.findPicture(pictureId);
                                    // The local copy is removed only after the remote removal
                                    // reports success, so a failed request leaves the house
                                    // resource unchanged.
                                    if (picture1 != null
                                            && pictureService.removeFromRemote(AppState.currentUser.getUserId(), picture1.getPictureId(), houseResource.getHouseId())) {
                                        houseResource.removePicture(pictureId, zone);
                                    }
                                    return null;
                                }

                                @Override
                                protected void onPreExecute() {
                                }
                            }, new Void[0]);
                            // The deleted picture's upload entry is also dropped from the photo
                            // selector, found by its local file name.
                            PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(EffectPictureActivity.this, picture.getPictureLocalName());
                            photoSelector.removeNotSelect(photoUpload);
                        }
                    }
                });

        mergeAdapter.addAdapter(pictureAdapter);
        mergeAdapter.addAdapter(new AddContentAdapter(this));

        this.mergeAdapter = mergeAdapter;
        pictureGrid.setAdapter(mergeAdapter);

        if (pictures.isEmpty()) {
            addPictureView.setVisibility(View.VISIBLE);
        } else {
            addPictureView.setVisibility(View.GONE);
        }

    }

    /**
     * Reads through mergeAdapter, which is null until refreshPictures has run.
     */
    private PictureGridAdapter getPictureAdapter() {
        return (PictureGridAdapter) mergeAdapter.getAdapter(-1);
    }

    @Override
    protected final void initData() {
        super.initData();
        // The dining room is the first zone shown, before any page is selected.
        houseZone = HouseZone.DINNER_ROOM;
        refreshPictures();
    }

    @Override
    protected final void initView() {
        super.initView();
        setContentView(R.layout.il_effect_picture_detail);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        photoSelector = PhotoSelectController.getFromContext(this);

        Intent intent = getIntent();
        // The house resource arrives in the intent as a serializable extra under houseResource;
        // every later step reads or changes this instance.
        houseResource = (HouseResource) intent.getSerializableExtra("houseResource");
        List<HouseResourcePicture> effectList = houseResource.getEffectHouseResourcePictureList();
        captureView.setVisibility(View.GONE);
        // The capture view is shown only when the house has no effect pictures in any zone.
        if (!effectList.isEmpty()) {
            captureView.setVisibility(View.GONE);
        } else {
            captureView.setVisibility(View.VISIBLE);
        }
        pictureGrid.setPadding(getResources().getDimensionPixelOffset(R.dimen.grid_content_spacing));
        pictureGrid.setOnItemClickListener(this);
        pictureGrid.setOnStartEditListener(this);
        pictureGrid.setOnRearrangeListener(this);

        // The activity listens for the dialog's attach, to start its in-animation, and for its
        // buttons, through submit and exit.
        funcDialog = new ConfirmPopWindow(this);
        funcDialog.addOnAttachStateChangeListener(this);
        funcDialog.setSelectFuncListener(this);
        dialogItemView = LayoutInflater.from(this).inflate(R.layout.il_dialog_item, null);
        TextView view = (TextView) dialogItemView.findViewById(R.id.tv_dialog_item);
        view.setText(R.string.dialog_select_camera);
        // The extra dialog items are the camera and video options. The dialog's submit button is
        // set to the album option in showFuncDialog.
        funcDialog.setFuncItemClick(view);
        TextView videoView = (TextView) dialogItemView.findViewById(R.id.tv_dialog_video_item);
        videoView.setVisibility(View.VISIBLE);
        funcDialog.setFuncItemClick(videoView);

        animIn = AnimationUtils.loadAnimation(this, R.anim.func_text_in);
        animIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Sets the notice text for the zone that is current when the animation starts; a
                // zone other than these five keeps the previous text.
                if (houseZone.equals(HouseZone.DINNER_ROOM)) {
                    zoneNotice.setText(R.string.notice_dinner_selected);
                }
                if (houseZone.equals(HouseZone.KITCHEN_ROOM)) {
                    zoneNotice.setText(R.string.notice_kitchen_selected);
                }
                if (houseZone.equals(HouseZone.LIVING_ROOM)) {
                    zoneNotice.setText(R.string.notice_living_room_selected);
                }
                if (houseZone.equals(HouseZone.OTHER)) {
                    zoneNotice.setText(R.string.notice_other_selected);
                }
                if (houseZone.equals(HouseZone.REST_ROOM)) {
                    zoneNotice.setText(R.string.notice_rest_room_selected);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animOut = AnimationUtils.loadAnimation(this, R.anim.func_text_out);
        // Its end starts animIn, so the notice leaves with the old zone's text and returns with
        // the new one.
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                zoneNotice.startAnimation(animIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick(R.id.tv_cancel_edit_mode)
    public void cancelEditModeClick(View view) {
        // The cancel button is hidden first; stopping is skipped if the grid has already left edit
        // mode.
        cancelEditView.setVisibility(View.GONE);
        if (pictureGrid.isEditMode()) {
            pictureGrid.stopEditMode();
        }
    }

    @OnClick(R.id.rl_add_house_effect_picture)
    public void clickAddFirstOneEffectPicture(View view) {
        // This view is visible only for an empty zone; it opens the same function dialog as the
        // add item.
        showFuncDialog();
    }

    @OnClick(R.id.ibtn_back)
    public void clickBack(View view) {
        this.onBackPressed();
    }

    @Override
    public void exit(View view) {
        // Called by the function dialog through SelectFuncViewListener; plays the dialog's
        // out-animation.
        funcDialog.startOutAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request codes match those used in submit: 1 is album selection, 2 is a camera shot
            // and 3 is a video recording.
            switch (requestCode) {
                case 1:
                    // Pictures added in the selector are appended to the grid, then cleared there
                    // so a later result does not add them a second time.
                    List<HouseResourcePicture> additionPictureList = photoSelector.getNewAddList();
                    addPictures(additionPictureList);
                    photoSelector.clearNewAdd();
                    break;
                case 2:
                    if (currentPhotoFile != null) {
                        AppLogger.info(currentPhotoFile.getName());
                        AppLogger.info("mCurrentPhotoFile:" + currentPhotoFile.getAbsolutePath());

                        final String absolutePath = currentPhotoFile.getAbsolutePath();
                        // The zone is captured now, so the upload and the local add use the zone
                        // the shot was taken for even if the page changes meanwhile.
                        final HouseZone zone = houseZone;

                        View view = LayoutInflater.from(this).inflate(R.layout.il_progress_add_photo, null);
                        progressView = ((CircleProgress) view.findViewById(R.id.cp_publish));
                        // With a maximum of 1 the ring has a single step, which is set once the
                        // upload call returns, whether it succeeded or not.
                        progressView.setMaxProgress(1);
                        progressText = (TextView) view.findViewById(R.id.tv_text);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
                        builder.setCancelable(false);
                        progressDialog = builder.create();
                        progressDialog.show();

                        AppUtils.executeAsyncTask(new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] params) {
                                HouseResourcePictureDto pictureDto = pictureService.uploadEffetcPicture(absolutePath,
                                        AppState.currentUser.getUserId(), zone, Long.valueOf(houseResource.getHouseId()));
                                boolean success = pictureDto != null;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressView.setSubProgress(1);
                                        // 100 divided by the maximum of 1 gives 100, which the
                                        // pattern formats with two decimals as 100.00, shown as
                                        // 100.00%.
                                        String progStr = new DecimalFormat("#.00").format(
                                                100F / progressView.getMaxProgress());
                                        progressText.setText(progStr + "%");
                                    }
                                });
                                HouseResourcePicture pictureRes = null;
                                if (success) {
                                    // A local picture is created only from a non-null upload
                                    // result, and then given the remote id and URL from that
                                    // result.
                                    pictureRes = houseResource.addPicture(absolutePath, zone, HouseResourcePictureType.HOUSE_EFFECT, false);
                                    pictureRes.refreshRemoteData(pictureDto.getPictureId(), pictureDto.getPictureUrl());
                                }
                                return pictureRes;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                // Runs on the UI thread; the progress dialog is dismissed on both
                                // outcomes, and a toast reports a failure.
                                HouseResourcePicture pictureRes = (HouseResourcePicture) o;
                                if (pictureRes != null) {
                                    List<HouseResourcePicture> pictureList = new ArrayList<>();
                                    pictureList.add(pictureRes);
                                    addPictures(pictureList);
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                    DialogUtils.showToast(EffectPictureActivity.this, "上传失败");
                                }
                            }
                        }, new String[0]);
                    } else {
                        DialogUtils.showToast(this, "照相失败，请重试！");
                    }
                    break;
                case 3:
                    // The recording's path is that of the file submit created and handed to the
                    // video activity.
                    final String vAddress = currentPhotoFile.getAbsolutePath();
                    final HouseZone zone = houseZone;
                    LogUtils.i("start save video................................................");
                    AppUtils.executeAsyncTask(new AsyncTask() {
                        @Override
                        protected Object doInBackground(Object[] params) {
                            HouseResourcePictureDto pictureDto = pictureService.uploadEffetctVideo(vAddress,
                                    AppState.currentUser.getUserId(), zone, houseResource.getHouseId());
                            boolean success = pictureDto != null;
                            HouseResourcePicture pictureRes = null;
                            if (success) {
                                pictureRes = houseResource.addPicture(vAddress, zone, HouseResourcePictureType.HOUSE_EFFECT, true);
                                pictureRes.refreshRemoteData(pictureDto.getPictureId(), pictureDto.getPictureUrl());
                            }
                            return pictureRes;
                        }

                        @Override
                        protected void onPreExecute() {
                            // The shared progress dialog from DialogUtils covers the upload and is
                            // closed in onPostExecute on both outcomes.
                            DialogUtils.showProgressDialog(EffectPictureActivity.this, "正在上传，请稍候...");
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            HouseResourcePicture pictureRes = (HouseResourcePicture) o;
                            if (pictureRes != null) {
                                List<HouseResourcePicture> pictureList = new ArrayList<>();
                                pictureList.add(pictureRes);
                                addPictures(pictureList);
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } else {
                                DialogUtils.showToast(EffectPictureActivity.this, "上传失败");
                            }
                            DialogUtils.closeProgressDialog();
                        }
                    }, new String[0]);

                    break;
            }
        } else {
            // On a cancelled or failed capture or recording result, the file created for it is
            // deleted, so no empty file is left behind.
            if (currentPhotoFile != null && requestCode != 1) {
                currentPhotoFile.delete();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and the activity stays open; either way the
        // house resource is posted, so subscribers get its current pictures.
        if (pictureGrid.isEditMode()) {
            pictureGrid.stopEditMode();
        } else {
            super.onBackPressed();
        }
        EventBus.getDefault().post(
                new HouseResourceHolder(houseResource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // zonePager must already be injected by the time super.onCreate returns.
        zonePager.setAdapter(new HouseZonePagerAdapter(this));
        zonePager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        zonePager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.effect_picture_page_margin));
        zonePager.setOnPageChangeListener(new HouseZoneOnPageChangeListener());
        zonePager.setPageTransformer(true, new ZoomOutPageTransformer());
        zonePager.setOnPageChangeListener(this);
        // Touches on the zone layout are forwarded to the pager, so a swipe anywhere on that
        // layout moves the pager.
        zoneLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return zonePager.dispatchTouchEvent(event);
            }
        });
        // The pager reports no selection for its first page, so the first zone's grid (with its
        // placeholder child) is built here as a selection would build it.
        onPageSelected(zonePager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the photo selector's entries that are not marked as selected when the activity is
        // destroyed.
        photoSelector.clearNotSelected();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while the grid is in drag edit mode.
        if (!pictureGrid.isEditMode()) {
            // A position equal to the picture count is the add item, which follows the pictures in
            // the merge adapter; with 3 pictures, position 3 opens the dialog.
            if (position == getPictureAdapter().getCount()) {
                showFuncDialog();
            } else {
                HouseResourcePicture picture1 = pictures.get(position);
                if (picture1.isVideo()) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    // A video plays from its local file when it has a local name, otherwise from
                    // its remote address.
                    if (StringUtils.isBlank(picture1.getPictureLocalName())) {
                        intent.putExtra("url", picture1.getVideoAddress());
                    } else {
                        intent.putExtra("url", picture1.getPictureLocalName());
                    }
                    startActivity(intent);
                } else {
                    List<HouseResourcePicture> effectHouseResourcePictureList = houseResource.getEffectHouseResourcePictureList();
                    // The viewer receives the effect list of the whole house, so the start index
                    // is looked up in that list, not in this zone's list, by the picture's row id:
                    // a reorder changes the stored positions that equals compares.
                    int selectPos = -1;
                    for (int i = 0; i < effectHouseResourcePictureList.size(); i++) {
                        if (effectHouseResourcePictureList.get(i).getId() == picture1.getId()) {
                            selectPos = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(this, ShowHouseImageActivity.class);
                    // selectPos stays -1 when the picture is not in the effect list.
                    intent.putExtra("position", selectPos);
                    intent.putExtra("requireShapePicture", false);
                    Bundle data = new Bundle();
                    // The cast requires the house resource to return an ArrayList.
                    data.putSerializable("pictureList", (ArrayList) effectHouseResourcePictureList);
                    intent.putExtras(data);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The zone layout is redrawn on every scroll step so it follows the pager's moving pages.
        if (zoneLayout != null) {
            zoneLayout.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Old views, the placeholder included, are dropped before the zone switches.
        pictureGrid.removeAllViews();
        // one-pixel placeholder as the grid's first child
        View view = new View(this);
        view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 1));
        pictureGrid.addView(view, 0);
        // The page position maps to a zone through HouseZone.findByValue.
        houseZone = HouseZone.findByValue(position);
        refreshPictures();
        zoneNotice.startAnimation(animOut);
    }

    @Override
    protected void onPause() {
        // The grid's update task runs only between onResume and onPause; edit mode is also ended
        // so the activity is not left in the middle of a drag.
        pictureGrid.stopUpdateTask();
        if (pictureGrid.isEditMode()) {
            pictureGrid.stopEditMode();
        }
        super.onPause();
    }

    @Override
    public void onRearrange(final int oldIndex, final int newIndex) {
        // Grid indices are one above list indices because of the placeholder child: moving child 3
        // to child 1 moves list item 2 to index 0.
        if (oldIndex != newIndex) {
            final PictureGridAdapter adapter = getPictureAdapter();
            List<HouseResourcePicture> adapterPictureList = adapter.getHouseResourcePictureList();
            HouseResourcePicture picture = adapterPictureList.remove(oldIndex - 1);
            adapterPictureList.add(newIndex - 1, picture);
            // A copy is sent, so later drags that change the adapter's list do not alter the order
            // this task sends.
            final List<HouseResourcePicture> effectHouseResourcePictureList = new ArrayList<>(adapterPictureList);
            final HouseZone zone = houseZone;
            AppUtils.executeAsyncTask(new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    boolean success = pictureService.orderPicture(AppState.currentUser.getUserId(),
                            effectHouseResourcePictureList, houseResource.getHouseId(), zone);
                    if (success) {
                        // The zone's local order changes only if the server accepted it; the grid
                        // already shows the new order either way.
                        houseResource.orderPicture(effectHouseResourcePictureList, zone);
                    }
                    return null;
                }

                @Override
                protected void onPreExecute() {
                }
            }, new Void[0]);
        }
    }

    @Override
    protected void onResume() {
        pictureGrid.startUpdateTask();
        super.onResume();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        funcDialog.startInAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @OnClick(R.id.rl_start_capture)
    public void startCapture(View view) {
        // The capture view slides out to the left and is set to GONE when the animation ends,
        // since a view animation alone does not change its visibility.
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                captureView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        captureView.startAnimation(outAnim);
    }

    @Override
    public void startEdit() {
        // Called when the grid enters edit mode; shows the button that leaves it.
        cancelEditView.setVisibility(View.VISIBLE);
    }

    @Override
    public void submit(View view) {
        // With no network, none of the three options starts.
        if (!NetUtils.checkNet(this)) {
            DialogUtils.showToast(this, R.string.toast_net_error);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_dialog_item:
                // A random UUID names each shot; openCamera returns the file, which is kept for
                // the result with code 2.
                String fileName = UUID.randomUUID().toString() + ".jpg";
                currentPhotoFile = AppUtils.openCamera(StoragePaths.IMAGE_DIR, fileName, this, 2);
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                intent.setClass(this, SelectPhotoActivity.class);
                Bundle data = new Bundle();
                data.putSerializable("houseResource", houseResource);
                intent.putExtras(data);
                // The selector gets the house, the zone value and mode 1, and answers with code 1.
                intent.putExtra("houseZone", houseZone.value());
                intent.putExtra("mode", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_dialog_video_item:
                fileName = UUID.randomUUID().toString() + ".mp4";
                File tempDir = new File(StoragePaths.IMAGE_DIR);
                // The image directory is created if it is missing, because the video activity
                // receives a path inside it.
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                currentPhotoFile = new File(tempDir, fileName);
                final String vAddress = currentPhotoFile.getAbsolutePath();
                Intent intent1 = new Intent();
                intent1.setClass(this, HouseZoneVideoActivity.class);
                intent1.putExtra("videoAddress", vAddress);
                startActivityForResult(intent1, 3);
                break;
        }
    }

    /**
     * Redraws the zone layout while the pager scrolls; selection and scroll-state changes are
     * ignored.
     */
    public class HouseZoneOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (zoneLayout != null) {
                zoneLayout.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
