/*
 * Lets the user pick a visit day and hour on two wheels and sends the choice to the seller as a
 * visit-time message inside an existing consult session. The slide-in starts when the root view is
 * attached to a window. Sending or tapping back starts the slide-out, and the end of the slide-out
 * removes the fragment from the activity's fragment manager. A shared animating flag, set by an
 * animator listener, makes clicks and a second slide-out do nothing while an animation runs.
 * loadData relies on the house resource that init reads from the arguments, so init must run
 * first.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.spinnerwheel.AbstractWheel;
import com.galravia.houseproperty.potato.ui.spinnerwheel.OnWheelChangedListener;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 联系房东提供带看
 */
public class ContactForVisitFragment extends BaseFragment implements OnWheelChangedListener {
    @ViewInject(R.id.layout_func)
    private View funcLayout;
    @ViewInject(R.id.front_view)
    private View frontView;
    @ViewInject(R.id.whv_day)
    private AbstractWheel dayWheel;
    @ViewInject(R.id.whv_time)
    private AbstractWheel timeWheel;
    /**
     * Sixteen hourly slots from 07:00 to 22:00, each prefixed with its period of day; the time
     * wheel's adapter is built from this list.
     */
    private List<String> timeSlots = new ArrayList<String>() {
        {
            add("上午 07:00");
            add("上午 08:00");
            add("上午 09:00");
            add("上午 10:00");
            add("中午 11:00");
            add("中午 12:00");
            add("下午 13:00");
            add("下午 14:00");
            add("下午 15:00");
            add("下午 16:00");
            add("下午 17:00");
            add("下午 18:00");
            add("晚上 19:00");
            add("晚上 20:00");
            add("晚上 21:00");
            add("晚上 22:00");
        }
    };
    /**
     * True from the start to the end of any animation that carries animatorListener; read through
     * isAniming to drop sends and repeated slide-outs.
     */
    private boolean animating = false;
    @ViewInject(R.id.iv_seller_logo)
    ImageView sellerLogo;
    @ViewInject(R.id.tv_avg_reply_time)
    private TextView avgReplyTimeView;
    @ViewInject(R.id.tv_seller_title)
    private TextView sellerTitle;
    private ConsultManager messageSender = new ConsultManager();
    private boolean fromConsultDetail = false;
    private ConsultSession consultSession;
    private HouseResourceVo houseResource;
    private VisitDayWheelAdapter dayAdapter;
    private VisitTimeAdapter timeAdapter;

    @Override
    protected final void createView() {
        super.createView();
        rootView = layoutInflater.inflate(R.layout.il_contact_for_visit, null);
        // The slide-in waits until the root view is attached to a window, and each new attachment
        // plays it again; detaching does nothing.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewDetachedFromWindow(View view) {

            }

            @Override
            public final void onViewAttachedToWindow(View view) {
                ContactForVisitFragment.this.startAnimIn();
            }
        });
    }

    @OnClick(R.id.btn_consult_visit)
    public void contactVisitClick(View view) {
        // Taps are ignored while either the slide-in or the slide-out is running.
        if (this.isAniming()) {
            return;
        }
        // Uses the labels the adapters give for each wheel's current position rather than the raw
        // slot strings, so the message carries what the wheels display.
        String day = dayAdapter.getItemText(dayWheel.getCurrentItem()).toString();
        String time = timeAdapter.getItemText(timeWheel.getCurrentItem()).toString();
        String message = getResources().getString(R.string.visit_time_send, day, time);
        // Sends within the session passed in the arguments, from the logged-in user to the house
        // owner, with the visit-time type code 7; consultSession must therefore be non-null.
        messageSender.sendMessageInSession(consultSession.getId(), AppState.currentUser.getUserId(),
                houseResource.getUserId(), houseResource.getHouseId(), true, message,
                HouseResourceConsultType.TYPE_VISIT_TIME.getValue());
        // After sending, the panel leaves at once, and the end of the slide-out removes this
        // fragment.
        this.startAnimOut();
    }

    /**
     * Shared by the slide-in translation and the slide-out set. The slide-in fade has no listener,
     * but it lasts the same 700 ms and starts at the same moment.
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

    /**
     * Both animator factories use the same 700 ms duration, so a fade and a slide started together
     * also end together.
     */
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
        // All three values come from the arguments bundle, which must be set; a missing flag
        // defaults to false, while a missing house resource or session fails only later, when
        // used.
        houseResource = (HouseResourceVo) this.getArguments().get("houseResourceVo");
        fromConsultDetail = this.getArguments().getBoolean("isFromConsultDetail", false);
        consultSession = (ConsultSession) this.getArguments().get("consultSession");
        // The current moment is the starting point handed to the day adapter.
        Calendar calendar = Calendar.getInstance(Locale.US);
        dayAdapter = new VisitDayWheelAdapter(getActivity(), calendar);
        dayWheel.setViewAdapter(dayAdapter);
        // Each wheel's changing listener is registered before its initial setCurrentItem, so
        // onChanged can carry that first selection into the adapter.
        dayWheel.addChangingListener(this);
        // The day wheel opens on index 2, the third entry of the day adapter.
        dayWheel.setCurrentItem(2);
        timeAdapter = new VisitTimeAdapter(getActivity(), timeSlots);
        timeWheel.setViewAdapter(timeAdapter);
        timeWheel.addChangingListener(this);
        sellerTitle.setText(houseResource.getUserInfo().getTitle());
        // The time wheel opens on index 3, the fourth slot of timeSlots.
        timeWheel.setCurrentItem(3);
    }

    @OnClick(R.id.tv_back)
    public void onBackClick(View view) {
        this.startAnimOut();
    }

    /**
     * Copies the wheel's new position into that wheel's own adapter; the two checks are separate
     * because this fragment listens to both wheels.
     */
    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        if (wheel.equals(timeWheel)) {
            timeAdapter.setCurrentIndex(newValue);
        }
        if (wheel.equals(dayWheel)) {
            dayAdapter.setCurrentIndex(newValue);
        }
    }

    public void startAnimIn() {
        this.getAlphaAnimation(frontView, 0, 1).start();
        // The panel starts 2000 px below its resting place and slides up to translationY 0 while
        // the overlay fades from 0 to 1.
        ValueAnimator translation = this.getTransitionInAnimator(funcLayout, 2000, 0);
        translation.addListener(animatorListener);
        translation.start();
    }

    public void startAnimOut() {
        // A slide-out requested during any running animation is dropped; for example, a back tap
        // within 700 ms of opening does nothing.
        if (!this.isAniming()) {
            AnimatorSet set = new AnimatorSet();
            ValueAnimator alpha = this.getAlphaAnimation(frontView, 1, 0);
            // Reverses the slide-in: the panel moves down by 2000 px while the overlay fades from
            // 1 to 0.
            ValueAnimator translation = this.getTransitionInAnimator(funcLayout, 0, 2000);
            translation.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator arg0) {
                    // Removal waits for the slide-out to end. A fragment detached by then, e.g. by
                    // a rotation, has nothing to remove.
                    if (getActivity() == null) {
                        return;
                    }
                    FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                    ft.remove(ContactForVisitFragment.this);
                    ft.commit();
                }
            });
            set.playTogether(alpha, translation);
            // The set's listener keeps the flag raised for the whole exit, so a second back tap or
            // send during it is ignored.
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
        // The default avatar is decoded here and reused for a blank logo, a null bitmap reply and
        // a load error.
        Bitmap defaultPic = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.defaultavatar_icon);
        final BitmapDrawable defaultPicBitmapDrawable = new BitmapDrawable(getActivity().getResources(), defaultPic);
        final int imageSize = getActivity().getResources().getDimensionPixelOffset(R.dimen.buyer_icon);
        // isBlank treats null, empty and whitespace-only logos the same way: the default avatar is
        // shown and no network request is made.
        if (StringUtils.isBlank(userInfo.getLogo())) {
            sellerLogo.setImageDrawable(defaultPicBitmapDrawable);
        } else {
            // A fixed query suffix is appended to the logo URL, and the loader is also given the
            // buyer_icon pixel size for both width and height.
            String url = userInfo.getLogo() + "?imageView/1/w/100/h/100/q/100";
            ImageListener imageListener = new ImageListener() {
                @Override
                public final void onResponse(ImageContainer response, boolean isImmediate) {
                    // Volley can first answer with a null bitmap while the download is pending;
                    // the default avatar fills in until a later call brings the image.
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
        // The reply time is converted to a string by concatenation before being placed into the
        // formatted resource string.
        avgReplyTimeView.setText(getResources().getString(R.string.user_consult_reply_avg_time,
                houseResource.getUserInfo().getAvgReplyTime() + ""));
    }
}
