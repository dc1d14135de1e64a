/*
 * Edits a user's first name and sex in an overlay fragment, which reads the UserInfo from its
 * "userInfo" argument. When the root view attaches, the front view fades in and the function panel
 * slides up; back or complete hides the keyboard, plays the reverse animation, removes the
 * fragment and passes the UserInfo to the registered UserActionListener. Only complete writes the
 * edited name and sex into that same UserInfo object, after a blank-name check. The animating
 * flag, set by a shared animator listener, stops a second out animation and a second submit while
 * one is running. setSelectFuncListener must be called before the out animation ends.
 */
package com.galravia.houseproperty.potato.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;
import com.lidroid.xutils.util.LogUtils;

import org.apache.commons.lang3.StringUtils;

public class UserBasicEditFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private UserActionListener selectFuncListener;

    private RelativeLayout buyerNameLayout;
    private EditText buyerNameEdit;
    private View backView;
    private View completeView;
    private View frontView;
    private View funcLayout;
    private TextView maleView;
    private TextView femaleView;
    private TextView buyerNameText;

    /**
     * Holds 1 for male and 0 for female. The selectors set it, and it reaches userInfo only when
     * complete is tapped.
     */
    private int sex;
    private UserInfo userInfo;
    /**
     * True from start to end of the in-animation's slide and of the whole out animation set, both
     * of which use animListener.
     */
    private boolean animating = false;
    private KeyboardHelper keyboardHelper;

    private void selectMale() {
        maleView.setBackgroundResource(R.drawable.sex_bg_check);
        maleView.setTextColor(getResources().getColor(R.color.white));
        femaleView.setBackgroundResource(R.drawable.sex_bg);
        femaleView.setTextColor(getResources().getColor(R.color.text_link_color));
        sex = 1;
    }

    private void selectFemale() {
        maleView.setBackgroundResource(R.drawable.sex_bg);
        maleView.setTextColor(getResources().getColor(R.color.text_link_color));
        femaleView.setBackgroundResource(R.drawable.sex_bg_check);
        femaleView.setTextColor(getResources().getColor(R.color.white));
        sex = 0;
    }

    /**
     * Returns an unstarted 700 ms animator of the view's alpha through the given values; for
     * example 0f, 1f fades the view in.
     */
    public ValueAnimator getAlphaAnimation(View view, float... params) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", params);
        objectAnimator.setDuration(700);
        return objectAnimator;
    }

    /**
     * Animates translationY in pixels over 700 ms; startAnimIn passes 2000 then 0, so the panel
     * starts 2000 px below its place and slides up to it.
     */
    public ValueAnimator getTransitionInAnimator(View view, float... params) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", params);
        objectAnimator.setDuration(700);
        return objectAnimator;
    }

    public void init(UserInfo userInfo) {
        this.userInfo = userInfo;
        buyerNameText.setText(userInfo.getFirstName());
        // Any value other than 1, such as 0 or 2, selects female.
        if (this.userInfo.getSex() == 1) selectMale();
        else selectFemale();
    }

    public boolean isAniming() {
        return animating;
    }

    @Override
    public void onClick(View v) {
        // These are separate checks, and each clickable view matches at most one of them. The name
        // field is also registered but matches none, so tapping it does nothing here.
        if (v.equals(backView)) {
            startAnimOut();
        }
        if (v.equals(completeView)) {
            // isBlank treats null, empty and whitespace-only text as blank; for example "  " shows
            // the toast and keeps the form open.
            if (StringUtils.isBlank(buyerNameEdit.getText())) {
                DialogUtils.showToast(getActivity(), "请输入您的称呼");
                return;
            }
            String buyerName = buyerNameEdit.getText().toString();
            int sex = this.sex;
            // Changes the same UserInfo instance taken from the arguments, which startAnimOut
            // later hands to the listener.
            userInfo.setFirstName(buyerName);
            userInfo.setSex(sex);
            startAnimOut();
        }
        if (v.equals(maleView)) {
            selectMale();
        }
        if (v.equals(femaleView))
            selectFemale();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.il_buyer_basic_edit, null);
        // The in animation starts when the root joins a window, not when it is inflated.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startAnimIn();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        buyerNameEdit = (EditText) rootView.findViewById(R.id.et_buyer_name);
        buyerNameEdit.setOnClickListener(this);
        frontView = rootView.findViewById(R.id.front_view);
        funcLayout = rootView.findViewById(R.id.layout_func);
        buyerNameLayout = (RelativeLayout) rootView.findViewById(R.id.rl_buyer_name);
        maleView = (TextView) rootView.findViewById(R.id.tv_sex_male);
        maleView.setOnClickListener(this);
        femaleView = (TextView) rootView.findViewById(R.id.tv_sex_female);
        femaleView.setOnClickListener(this);
        backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        buyerNameText = (TextView) rootView.findViewById(R.id.et_buyer_name);
        completeView = rootView.findViewById(R.id.tv_title_complete);
        completeView.setOnClickListener(this);

        keyboardHelper = new KeyboardHelper(getActivity(), buyerNameLayout);

        // Needs an arguments bundle with a UserInfo under "userInfo". getArguments returns null
        // when none was set, and the get call then throws.
        userInfo = (UserInfo) getArguments().get("userInfo");
        init(userInfo);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has built keyboardHelper, so the helper exists when the keyboard
        // is requested.
        keyboardHelper.showKeyboard(buyerNameText);
    }

    public void setSelectFuncListener(UserActionListener selectFuncListener) {
        this.selectFuncListener = selectFuncListener;
    }

    public void startAnimIn() {
        getAlphaAnimation(frontView, 0f, 1f).start();
        ValueAnimator objectAnimator = getTransitionInAnimator(funcLayout, 2000, 0);
        objectAnimator.addListener(animListener);
        objectAnimator.start();
    }

    public void startAnimOut() {
        // Focus and keyboard are cleared on every call, even when the animation check below skips
        // the rest.
        buyerNameEdit.clearFocus();
        keyboardHelper.hideKeyboard(buyerNameEdit);
        // While any tracked animation runs, including the in slide, taps on back or complete
        // neither restart the exit nor submit twice.
        if (!isAniming()) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator objectAnimator = getAlphaAnimation(frontView, 1f, 0f);
            ValueAnimator objectAnimator2 = getTransitionInAnimator(funcLayout, 0, 2000);
            objectAnimator2.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator paramAnonymousAnimator) {
                    LogUtils.i("getActivity():" + getActivity());
                    // The fragment is removed before the listener is told, so the listener runs
                    // after the overlay has gone. One already detached, e.g. by a rotation, has
                    // nothing to remove.
                    if (getActivity() != null) {
                        LogUtils.i("getActivity().getFragmentManager()" + getActivity().getFragmentManager());
                        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                        transaction.remove(UserBasicEditFragment.this);
                        transaction.commit();
                    }
                    // Runs for both back and complete, so back also submits the unchanged
                    // UserInfo. The listener must have been set, or this call throws.
                    selectFuncListener.submit(userInfo);
                }
            });
            animatorSet.playTogether(objectAnimator, objectAnimator2);
            // Attaching animListener to the set keeps animating true for the whole exit, not only
            // for one of its two animators.
            animatorSet.addListener(animListener);
            animatorSet.start();
        }
    }

    private AnimatorListenerAdapter animListener = new AnimatorListenerAdapter() {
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
