/*
 * Overlay editor for the buyer's profession, shown with the soft keyboard up. It reads the user
 * from its userInfo argument and fills the field. When the root view attaches, it fades frontView
 * in while sliding funcLayout up from 2000 pixels. Back, or complete with non-blank text, plays
 * the reverse, removes the fragment and hands the user to the listener's submit, and the animating
 * flag stops a second exit from starting mid-animation.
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

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;

import org.apache.commons.lang3.StringUtils;

public class BuyerProfessionFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private View frontView;
    private View funcLayout;
    private View backView;
    private View completeView;
    private EditText professionEdit;
    /**
     * Receives the result at the end of the exit animation; it must be set before then, as it is
     * called without a null check.
     */
    private UserActionListener listener;
    private UserInfo userInfo;
    private RelativeLayout professionList;

    private KeyboardHelper keyboardHelper;
    /**
     * True while a tracked animation runs: the slide-in, or the whole exit set.
     */
    private boolean animating = false;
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

    /**
     * Needs professionEdit, so it works only after onCreateView has inflated the view.
     */
    public void init(UserInfo userInfo) {
	this.userInfo = userInfo;
	professionEdit.setText(userInfo.getProfession());
    }

    public boolean isAniming() {
	return animating;
    }

    @Override
    public void onClick(View view) {
	// Back leaves with the user unchanged. Complete rejects blank or whitespace-only text with a
	// toast, and otherwise stores the text before leaving.
	if (view.equals(backView))
	    startAnimOut();
	if (view.equals(completeView)) {
	    if (StringUtils.isBlank(professionEdit.getText())) {
		DialogUtils.showToast(getActivity(), "请输入您的职业");
	    } else {
		String pro = professionEdit.getText().toString();
		userInfo.setProfession(pro);
		startAnimOut();
	    }
	}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	rootView = inflater.inflate(R.layout.il_buyer_profession, null);
	// The entry animation waits until the view reaches the window, so it runs after the
	// transaction has added the fragment.
	rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
	    @Override
	    public void onViewAttachedToWindow(View v) {
		startAnimIn();
	    }

	    @Override
	    public void onViewDetachedFromWindow(View v) {
	    }
	});
	professionEdit = (EditText) rootView.findViewById(R.id.et_profession);
	professionEdit.setOnClickListener(this);
	frontView = rootView.findViewById(R.id.front_view);
	funcLayout = rootView.findViewById(R.id.layout_func);
	professionList = (RelativeLayout) rootView.findViewById(R.id.rl_list_profession);
	backView = rootView.findViewById(R.id.iv_back);
	backView.setOnClickListener(this);
	completeView = rootView.findViewById(R.id.tv_title_complete);
	completeView.setOnClickListener(this);

	keyboardHelper = new KeyboardHelper(getActivity(), professionList);

	UserInfo info = (UserInfo) getArguments().get("userInfo");
	init(info);
	return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	keyboardHelper.showKeyboard(professionEdit);
    }

    public void setSelectFuncListener(UserActionListener listener) {
	this.listener = listener;
    }

    /**
     * Returns a value animator for alpha
     */
    public ValueAnimator getAlphaAnimation(View view, float... values) {
	ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", values);
	animator.setDuration(700);
	return animator;
    }

    /**
     * Returns a value animator for vertical translation
     */
    public ValueAnimator getTransitionInAnimator(View view, float... values) {
	ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
	animator.setDuration(700);
	return animator;
    }

    /**
     * Both animations last 700 ms; only the slide carries the flag listener.
     */
    public void startAnimIn() {
	getAlphaAnimation(frontView, 0f, 1f).start();
	Animator animator = getTransitionInAnimator(funcLayout, 2000f, 0f);
	animator.addListener(animatorListener);
	animator.start();
    }

    public void startAnimOut() {
	// The keyboard is hidden even when a running animation makes the rest of this call do nothing.
	professionEdit.clearFocus();
	keyboardHelper.hideKeyboard(professionEdit);
	if (!isAniming()) {
	    AnimatorSet animatorSet = new AnimatorSet();
	    ValueAnimator alphaAnimator = getAlphaAnimation(frontView, 1f, 0f);
	    Animator transitionOut = getTransitionInAnimator(funcLayout, 0f, 2000f);
	    // Removal and the callback wait for the slide to end; the callback runs even when there is
	    // no activity.
	    transitionOut.addListener(new AnimatorListenerAdapter() {
		@Override
		public void onAnimationEnd(Animator animation) {
		    // remove first; a fragment already detached, e.g. by a rotation, has nothing to remove
		    if (getActivity() != null) {
			FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
			transaction.remove(BuyerProfessionFragment.this);
			transaction.commit();
		    }
		    listener.submit(userInfo);
		}
	    });
	    animatorSet.playTogether(alphaAnimator, transitionOut);
	    animatorSet.addListener(animatorListener);
	    animatorSet.start();
	}
    }
}
