/*
 * Shows a panel where the user writes a question to a house's seller and sends it as a text
 * message, or calls the seller's virtual number after a confirmation dialog. As in the visit
 * fragment, the panel slides in when its root view attaches to a window and slides out on back.
 * The end of the slide-out removes the fragment, and an animating flag set by a shared listener
 * makes a second slide-out do nothing. init must run before any click or slide-out, because it
 * creates the keyboard helper and reads the house resource that both depend on. A successful send
 * swaps the input view for a completion view and does not close the panel.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Formatter;

import org.apache.commons.lang3.StringUtils;

/**
 * 联系房东
 */
public class ContactToSellerFragment extends BaseFragment {
    @ViewInject(R.id.layout_func)
    private View layoutFunc;
    @ViewInject(R.id.front_view)
    private View frontView;
    /**
     * True while the slide-in translation or the slide-out set runs; only startAnimOut checks it,
     * so sending and calling still work during animations.
     */
    private boolean animating = false;
    @ViewInject(R.id.ll_consult_main)
    private LinearLayout mainLayout;
    @ViewInject(R.id.ll_consult)
    private View consultView;
    @ViewInject(R.id.ll_consult_complete)
    private View consultCompleteView;
    @ViewInject(R.id.et_consult_seller)
    private EditText consultInput;
    @ViewInject(R.id.iv_seller_logo)
    ImageView sellerLogo;
    @ViewInject(R.id.tv_seller_title)
    private TextView sellerTitle;
    private ConsultManager messageSender = new ConsultManager();
    private HouseResourceVo houseResource;
    /**
     * Created in init around the main layout; used to hide the soft keyboard after a send and
     * before the slide-out.
     */
    private KeyboardHelper keyboardHelper;

    @Override
    protected final void createView() {
        super.createView();
        rootView = layoutInflater.inflate(R.layout.il_contact_to_seller, null);
        // The slide-in waits until the view is in a window, and each reattachment plays it again.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewDetachedFromWindow(View view) {

            }

            @Override
            public final void onViewAttachedToWindow(View view) {
                ContactToSellerFragment.this.startAnimIn();
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void contactSellerClick(View view) {
        // Blank input, including whitespace only, keeps the form open and shows a toast asking for
        // a question.
        if (StringUtils.isBlank(consultInput.getText().toString())) {
            DialogUtils.showToast(getActivity(), "请输入咨询的问题");
        } else {
            // Unlike the visit-time fragment, no session is passed: the message goes from the
            // logged-in user to the house owner about this house, with the text type code 0.
            messageSender.sendMessage(AppState.currentUser.getUserId(), houseResource.getUserId(),
                    houseResource.getHouseId(), true, consultInput.getText().toString(),
                    HouseResourceConsultType.TYPE_TEXT.getValue());
            keyboardHelper.hideKeyboard(consultInput);
            // After sending, the completion area replaces the input area; the fragment stays open
            // until back is tapped.
            consultView.setVisibility(View.GONE);
            consultCompleteView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the slide-in translation and the slide-out set; the fades have no listener, but
     * they last the same 700 ms and start alongside.
     */
    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationStart(Animator arg0) {
            animating = true;
        }

        @Override
        public final void onAnimationEnd(Animator arg0) {
            animating = false;
        }
    };

    public ValueAnimator getAlphaAnimation(View view, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", values);
        animator.setDuration(700);
        return animator;
    }

    public ValueAnimator getTransitionInAnimator(View view, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(700);
        return animator;
    }

    @Override
    protected void init() {
        super.init();
        // The helper is bound to the main layout here, before anything can call hideKeyboard.
        keyboardHelper = new KeyboardHelper(this.getActivity(), mainLayout);
        // The arguments must hold a house resource with user info, because the seller's title is
        // read from it straight away.
        houseResource = (HouseResourceVo) this.getArguments().get("houseResourceVo");
        sellerTitle.setText(houseResource.getUserInfo().getTitle());
    }

    @OnClick(R.id.tv_back)
    public void onBackClick(View view) {
        this.startAnimOut();
    }

    @OnClick(R.id.tv_call)
    public void onCallClick(View view) {
        // A blank virtual number means the seller has turned off calls, so a toast is shown
        // instead of the dialog.
        if (StringUtils.isBlank(houseResource.getUserInfo().getVirtualPhone())) {
            DialogUtils.showToast(getActivity(), "对方已关闭通话功能");
        } else {
            final UserInfo sellerInfo = houseResource.getUserInfo();
            // The dialog text is the dialog_call format string filled in with the seller's title.
            String dialogText = new Formatter().format(getString(R.string.dialog_call),
                    new Object[] { sellerInfo.getTitle() }).toString();
            DialogUtils.showWarnDialog(getActivity(), "电话", dialogText, "拨打", "取消",
                    new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // ACTION_CALL dials at once without the dialer asking again, which on Android
                    // needs the CALL_PHONE permission; the number is read again at tap time from
                    // the same user info.
                    Uri uri = Uri.parse("tel:" + sellerInfo.getVirtualPhone());
                    Intent it = new Intent(Intent.ACTION_CALL, uri);
                    ContactToSellerFragment.this.startActivity(it);
                    dialog.dismiss();
                }
            }, null, null);
        }
    }

    public void startAnimIn() {
        this.getAlphaAnimation(frontView, 0, 1).start();
        // The panel rises from 2000 px below to its resting translationY of 0 over 700 ms while
        // the overlay fades in.
        ValueAnimator translation = this.getTransitionInAnimator(layoutFunc, 2000, 0);
        translation.addListener(animatorListener);
        translation.start();
    }

    public void startAnimOut() {
        if (!this.isAniming()) {
            // The keyboard is hidden first, so it does not stay on screen while the panel slides
            // away.
            keyboardHelper.hideKeyboard(consultInput);
            AnimatorSet set = new AnimatorSet();
            ValueAnimator alpha = this.getAlphaAnimation(frontView, 1, 0);
            ValueAnimator translation = this.getTransitionInAnimator(layoutFunc, 0, 2000);
            translation.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator arg0) {
                    // The fragment removes itself only after the slide-out ends. A fragment
                    // detached by then, e.g. by a rotation, has nothing to remove.
                    if (getActivity() == null) {
                        return;
                    }
                    FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                    ft.remove(ContactToSellerFragment.this);
                    ft.commit();
                }
            });
            set.playTogether(alpha, translation);
            // The set's listener keeps the flag raised for the whole exit, so repeated back taps
            // during it are ignored.
            set.addListener(animatorListener);
            set.start();
        }
    }

    public boolean isAniming() {
        return animating;
    }

    @Override
    protected void loadData() {
        super.loadData();
        UserInfo userInfo = houseResource.getUserInfo();
        // The default avatar is used for a blank logo, a null bitmap reply and a load error.
        Bitmap defaultPic = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.defaultavatar_icon);
        final BitmapDrawable defaultPicBitmapDrawable = new BitmapDrawable(getActivity().getResources(), defaultPic);
        final int imageSize = getActivity().getResources().getDimensionPixelOffset(R.dimen.buyer_icon);
        if (StringUtils.isBlank(userInfo.getLogo())) {
            sellerLogo.setImageDrawable(defaultPicBitmapDrawable);
        } else {
            // A fixed query suffix is appended to the logo URL; the loader also receives the
            // buyer_icon size as both width and height.
            String url = userInfo.getLogo() + "?imageView/1/w/100/h/100/q/100";
            ImageListener imageListener = new ImageListener() {
                @Override
                public final void onResponse(ImageContainer response, boolean isImmediate) {
                    // Volley may answer first with a null bitmap while the download is pending;
                    // the default avatar shows until a later call brings the image.
                    if (response.getBitmap() != null) {
                        sellerLogo.setImageBitmap(response.getBitmap());
                    } else {
                        if (defaultPicBitmapDrawable != null) {
                            sellerLogo.setImageDrawable(defaultPicBitmapDrawable);
                        }
                    }
                }

                @Override
                public final void onErrorResponse(VolleyError error) {
                    sellerLogo.setImageDrawable(defaultPicBitmapDrawable);
                }
            };
            ImageLoader.loadImage(url, imageListener, imageSize, imageSize);
        }
    }
}
