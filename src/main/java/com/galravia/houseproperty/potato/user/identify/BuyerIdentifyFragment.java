/*
 * Shows an overlay where the user picks an identity-card photo from the gallery and submits it for
 * buyer authentication. Call init with the UserInfo before the fragment is shown. onCreateView
 * wires the back, photo and submit views, and the entry animation starts once the root view
 * attaches to a window. A picked photo's path waits in imagePath until submit sends it on a
 * background task. On success that task marks the user as under review, saves the user locally and
 * posts UserInfoChangedEvent. The back button and a successful submit both run the exit animation,
 * and its end removes the fragment from its activity.
 */
package com.galravia.houseproperty.potato.user.identify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserIdentifyStatus;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserInfoChangedEvent;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;

import de.greenrobot.event.EventBus;

import org.apache.commons.lang3.StringUtils;

/**
 * 买家身份认证浮层：选择身份证照片并提交认证
 */
public class BuyerIdentifyFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private View frontView;
    /**
     * Panel that holds the controls; it slides vertically in on entry and out on exit, while
     * frontView only fades.
     */
    private View funcLayout;
    private View backView;
    private View submitView;
    private ImageView identityImage;

    /**
     * Set by init and read by the submit task, which dereferences it, so init must run before
     * submit is clicked.
     */
    private UserInfo userInfo;
    /**
     * Path of the last usable photo picked from the gallery; it stays blank until a pick succeeds,
     * and submit refuses to run while it is blank.
     */
    private String imagePath;
    /**
     * True while the entry slide or the exit set is running, kept by animatorListener;
     * startAnimOut does nothing while it is set.
     */
    private boolean animating = false;
    private UserService userService = new UserService();

    /**
     * 设置要认证的用户，在加入界面之前调用
     */
    public void init(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        rootView = inflater.inflate(R.layout.il_identity_authentication, null);
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Runs on every attach, after the view has a window, so the animated views are
                // already laid out.
                startAnimIn();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        frontView = rootView.findViewById(R.id.front_view);
        funcLayout = rootView.findViewById(R.id.layout_func);
        backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        identityImage = (ImageView) rootView.findViewById(R.id.iv_identity);
        identityImage.setOnClickListener(this);
        submitView = rootView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backView)) {
            startAnimOut();
        }
        if (view.equals(identityImage)) {
            // 从相册选择身份证照片
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 is the one onActivityResult accepts.
            startActivityForResult(intent, 1);
        }
        if (view.equals(submitView)) {
            if (StringUtils.isBlank(imagePath)) {
                DialogUtils.showToast(getActivity(), R.string.toast_identity_photo_empty);
                return;
            }
            // A copy is taken so the task sends the path chosen at click time, even if another
            // photo is picked while the request runs.
            final String image = imagePath;
            AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Boolean>() {
                @Override
                protected void onPreExecute() {
                    DialogUtils.showProgressDialog(getActivity(), "正在提交，请稍候...");
                }

                @Override
                protected Boolean doInBackground(Object... params) {
                    // Runs off the UI thread; the status change and the local save also happen
                    // here, and only when the server accepts the request.
                    boolean success = userService.requestAuthentication(userInfo.getUserId(), image);
                    if (success) {
                        // 提交成功后进入认证中状态
                        userInfo.setIdentityStatus(UserIdentifyStatus.ING_IDENTITY.getValue());
                        new UserDao().updateLocalUser(userInfo);
                    }
                    return success;
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    DialogUtils.closeProgressDialog();
                    if (success) {
                        DialogUtils.showToast(getActivity(), R.string.buyer_identifying_notice);
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        // Closes the overlay; the fragment is removed when the exit animation
                        // ends.
                        startAnimOut();
                    } else {
                        DialogUtils.showToast(getActivity(), R.string.toast_submit_error);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The content URI is first turned into a file path; a null PhotoUpload means the
            // chosen item cannot be used, and the earlier imagePath is kept.
            PhotoUpload photo = PhotoUtils.getPhotoUpload(getActivity(), PhotoUtils.getRealPathFromURI(getActivity(), uri));
            if (photo != null) {
                identityImage.setImageBitmap(photo.getDisplayImage(getActivity()));
                imagePath = photo.getImagePath();
            } else {
                DialogUtils.showToast(getActivity(), R.string.invalid_pic_choose);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isAniming() {
        return animating;
    }

    private ValueAnimator getAlphaAnimation(View view, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", values);
        // 700 ms, the same as the slide, so the fade and the slide finish together.
        animator.setDuration(700);
        return animator;
    }

    private ValueAnimator getTransitionInAnimator(View view, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(700);
        return animator;
    }

    private void startAnimIn() {
        getAlphaAnimation(frontView, 0f, 1f).start();
        // The panel starts 2000 px below its place and moves to 0; only this animator carries
        // animatorListener, so the flag covers the slide and not the fade.
        ValueAnimator animator = getTransitionInAnimator(funcLayout, 2000f, 0f);
        animator.addListener(animatorListener);
        animator.start();
    }

    public void startAnimOut() {
        // Prevents a second exit, and a second remove, when back is clicked again or during the
        // entry slide.
        if (!isAniming()) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator alphaAnimator = getAlphaAnimation(frontView, 1f, 0f);
            ValueAnimator transitionOut = getTransitionInAnimator(funcLayout, 0f, 2000f);
            transitionOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fragment may already be detached when the animation ends; in that case
                    // there is nothing to remove.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                    transaction.remove(BuyerIdentifyFragment.this);
                    transaction.commit();
                }
            });
            animatorSet.playTogether(alphaAnimator, transitionOut);
            // The listener is on the whole set, so the flag stays true until both the fade and the
            // slide have finished.
            animatorSet.addListener(animatorListener);
            animatorSet.start();
        }
    }

    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
        }
    };
}
