/*
 * Lets the user edit the remark on one consult session, which arrives in the fragment arguments
 * under "consultSession". When the view is attached, a dimming layer fades in and the function
 * panel slides up. The back button slides them out again. The complete button saves the text
 * through ConsultManager on a background thread, then slides out and posts ConsultEmpty on the
 * default EventBus. A shared listener keeps the animating flag, so a slide-out is not started
 * while another animation is running. The fragment removes itself once the slide-out ends.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;

import de.greenrobot.event.EventBus;

import org.apache.commons.lang3.StringUtils;

public class ConsultRemindFragment extends Fragment implements View.OnClickListener {

	private View frontView;
	private View funcLayout;
	private View remindLayout;
	private View backButton;
	private EditText remarkEdit;

	private KeyboardHelper keyboardHelper;
	private View rootView;

	private View completeButton;

	private ConsultManager consultManager = new ConsultManager();
	private ConsultSession session;

	/**
	 * Set true when a listened animation starts and false when it ends; startAnimOut reads it
	 * through isAniming.
	 */
	private boolean animating = false;

	/**
	 * Both helpers return an ObjectAnimator that runs for 700 ms, so the fade and the slide
	 * started together in startAnimOut also finish together.
	 */
	public ValueAnimator getAlphaAnimation(View view, float... values) {
		ObjectAnimator animator = ObjectAnimator
				.ofFloat(view, "alpha", values);
		animator.setDuration(700L);

		return animator;
	}

	public ValueAnimator getTransitionInAnimator(View view,float... values){
		ObjectAnimator animator=ObjectAnimator.ofFloat(view, "translationY", values);
		animator.setDuration(700L);
		return animator;
	}

	/**
	 * Attached to the slide-in animator and to the slide-out set only. The fade started alone in
	 * startAnimIn does not change the flag.
	 */
	private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationEnd(Animator arg0) {
			animating = false;
		}

		@Override
		public void onAnimationStart(Animator animation) {
			animating = true;
		}

	};

	public boolean isAniming() {
		return animating;
	}

	@Override
	public void onClick(View v) {

		// The two checks are separate ifs. A click on any other view, including the remark field,
		// does nothing here.
		if (v.equals(backButton)) {
			startAnimOut();
		}
		if (v.equals(completeButton)) {
			AsyncTask task = new AsyncTask() {

				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Object doInBackground(Object[] params) {
					// Runs off the main thread. It sends the current user's id, the session and
					// the field's text to the manager.
					consultManager.remarkConsult(AppState.currentUser.getUserId(), session, remarkEdit.getText().toString());
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					// Runs on the main thread once the save returns. If an animation is still
					// running at that moment, startAnimOut does nothing, but the event is still
					// posted.
					startAnimOut();
					EventBus.getDefault().post(new ConsultEmpty());
				}
			};
			AppUtils.executeAsyncTask(task, new Void[0]);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means any layout params declared on the layout's root are
		// not applied.
		rootView = inflater.inflate(R.layout.il_consult_remind, null);
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// Runs on every attach to a window, so each attach replays the slide-in from the
				// bottom.
				startAnimIn();
			}
			@Override
			public void onViewDetachedFromWindow(View v) {

			}
		});
		remarkEdit = (EditText) rootView.findViewById(R.id.et_consult_remind);
		remarkEdit.setOnClickListener(this);

		frontView = rootView.findViewById(R.id.front_view);
		funcLayout = rootView.findViewById(R.id.layout_func);
		remindLayout = rootView.findViewById(R.id.rl_consult_remind);

		backButton = rootView.findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		// The window resizes when the keyboard opens, which keeps the remark layout above it.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		keyboardHelper = new KeyboardHelper(getActivity(), remindLayout);
		completeButton = rootView.findViewById(R.id.tv_title_complete);
		completeButton.setOnClickListener(this);

		// Requires the "consultSession" argument. Without it, the cast succeeds on null and the
		// next line fails on session.getRemark().
		session=(ConsultSession)getArguments().get("consultSession");
		remarkEdit.setText(session.getRemark());
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Opens the keyboard only when the saved remark is null, empty or whitespace. An existing
		// remark is shown without taking focus.
		if(StringUtils.isBlank(session.getRemark())){
			remarkEdit.requestFocus();
			keyboardHelper.showKeyboard(remarkEdit);
		}
	}

	public void startAnimIn() {

			getAlphaAnimation(frontView, 0.0f, 1.0f).start();

			// Moves the panel from 2000 px below its laid-out position up to 0. startAnimOut
			// reverses this to 2000.
			ValueAnimator animator=getTransitionInAnimator(funcLayout, 2000.0f, 0.0f);
			animator.addListener(animatorListener);
			animator.start();

	}

	public void startAnimOut() {

		// Ignored while the flag is true, so repeated back or complete taps during a slide start
		// no second removal.
		if (!isAniming()) {

			remarkEdit.clearFocus();
			keyboardHelper.hideKeyboard(remarkEdit);

			AnimatorSet set = new AnimatorSet();

			ValueAnimator alphaAnimator = getAlphaAnimation(frontView, 1.0f,0.0f);

			ValueAnimator transitionAnimator=getTransitionInAnimator(funcLayout,0.0f,2000.0f);
			// The fragment is removed only after the slide-out finishes, not when it starts, unless
			// it was detached meanwhile, e.g. by a rotation.
			transitionAnimator.addListener(new AnimatorListenerAdapter(){

				@Override
				public void onAnimationEnd(Animator animation) {
					if (getActivity() == null) {
						return;
					}
					FragmentTransaction trans = getActivity().getFragmentManager().beginTransaction();
					trans.remove(ConsultRemindFragment.this);
					trans.commit();
				}

			});

			set.playTogether(alphaAnimator,transitionAnimator);

			set.addListener(animatorListener);
			set.start();

		}
	}
}
