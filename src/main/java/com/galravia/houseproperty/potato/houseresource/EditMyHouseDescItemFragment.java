/*
 * Full-screen editor for one text field of a house's selling description, chosen by the "item"
 * argument: 100 visit time, 101 feature, 102 peripheral, 103 traffic, 104 other. onCreateView
 * reads the description and item code from the arguments, sets the title, hint and current text,
 * and starts the slide-in once the root view is attached; onViewCreated opens the keyboard.
 * Complete writes the text into the description, saves it in the background and then slides out;
 * back slides out without saving. When the slide-out ends, the listener receives the description
 * and the fragment removes itself, with animating and animatedOut keeping that to one run.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;

public class EditMyHouseDescItemFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Called when the slide-out ends, with the description object this fragment edited, whether
	 * the text was saved or not.
	 */
	public interface EditItemListener {
		void editItemComplete(HouseResourceDescription description);
	}

	private View rootView;
	private EditText inputView;
	private TextView titleView;
	private View frontView;
	private View funcLayout;
	private View itemContainer;
	private View backView;
	private View completeView;
	private int itemType;
	private KeyboardHelper keyboardHelper;
	/**
	 * True from the start to the end of the slide-in and of the slide-out set, through
	 * animListener.
	 */
	private boolean animating = false;
	/**
	 * Set when a slide-out finishes and cleared in onCreateView, so a new view can slide out
	 * again.
	 */
	private boolean animatedOut = false;
	private EditItemListener listener;

	private AnimatorListenerAdapter animListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationEnd(Animator animation) {
			animating = false;
		}

		@Override
		public void onAnimationStart(Animator animation) {
			animating = true;
		}
	};

	/**
	 * Builds a 700 ms fade but does not start it; callers start it or put it in a set.
	 */
	public ValueAnimator getAlphaAnimation(View view, float... values) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", values);
		anim.setDuration(700);
		return anim;
	}

	/**
	 * Used in both directions: values are translationY in pixels, so 2000 to 0 brings the layout
	 * up from 2000 px below its place, and 0 to 2000 sends it down.
	 */
	public ValueAnimator getTransitionInAnimator(View view, float... values) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
				values);
		anim.setDuration(700);
		return anim;
	}

	public boolean isAniming() {
		return animating;
	}

    HouseResourceRepository descService = new HouseResourceRepository();
    HouseResourceDescription description;
	
    @Override
	public void onClick(View v) {
		// Both checks run; back never saves, while complete saves first and slides out afterwards.
		if (v.equals(backView)) {
			startAnimOut();
		}
		if (v.equals(completeView)) {
			// The item code picks the setter; a code outside 100 to 104 changes no field but the
			// save still runs.
			switch (itemType) {
			case 100:
				description.setVisitHouseTime(inputView.getText().toString());
				break;
			case 101:
				description.setHouseFeature(inputView.getText().toString());
				break;
			case 102:
				description.setHousePeripheral(inputView.getText().toString());
				break;
			case 103:
				description.setHouseTraffic(inputView.getText().toString());
				break;
			case 104:
				description.setHouseOtherInfo(inputView.getText().toString());
				break;
			}
			// The save is made off the main thread, and the slide-out starts in onPostExecute once
			// the call has returned, so the listener is told only after that call.
			AppUtils.executeAsyncTask(
					new AsyncTask<Void, Void, Void>() {

						@Override
						protected void onPreExecute() {
						}

						@Override
						protected Void doInBackground(Void... params) {
                            descService.updateHouseSellingDescription(AppState.currentUser.getUserId(), description);
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							startAnimOut();
						}

					});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The same instance can get a new view, so the finished flag from an earlier slide-out is
		// cleared here.
		animatedOut = false;
		rootView = inflater.inflate(R.layout.il_house_desc_item_edit, null);
		// The slide-in waits for the root view to reach the window, so it plays after the fragment
		// is on screen.
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

			@Override
			public void onViewDetachedFromWindow(View v) {
			}

			@Override
			public void onViewAttachedToWindow(View v) {
				startAnimIn();
			}
		});
		inputView = (EditText) rootView.findViewById(R.id.et_house_item);
		inputView.setOnClickListener(this);
		frontView = rootView.findViewById(R.id.front_view);
		funcLayout = rootView.findViewById(R.id.layout_func);
		itemContainer = rootView.findViewById(R.id.rl_house_item);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		keyboardHelper = new KeyboardHelper(getActivity(), itemContainer);
		backView = rootView.findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		completeView = rootView.findViewById(R.id.tv_title_complete);
		completeView.setOnClickListener(this);
		// The caller must supply both arguments; this description object is the one edited, saved
		// and passed to the listener.
		description = (HouseResourceDescription) getArguments().get("houseResourceDescription");
		itemType = getArguments().getInt("item");
		// Uses the same codes as onClick, so each field is shown and saved through the same getter
		// and setter pair.
		switch (itemType) {
		case 100:
			titleView.setText(R.string.title_house_visit_time);
			inputView.setHint(R.string.hint_house_visit_time);
			inputView.setText(description.getVisitHouseTime());
			break;
		case 101:
			titleView.setText(R.string.title_my_house_feature);
			inputView.setHint(R.string.hint_house_feature);
			inputView.setText(description.getHouseFeature());
			break;
		case 102:
			titleView.setText(R.string.title_my_house_peripheral);
			inputView.setHint(R.string.hint_house_peripheral);
			inputView.setText(description.getHousePeripheral());
			break;
		case 103:
			titleView.setText(R.string.title_my_house_traffic);
			inputView.setHint(R.string.hint_house_traffic);
			inputView.setText(description.getHouseTraffic());
			break;
		case 104:
			titleView.setText(R.string.title_my_house_other);
			inputView.setHint(R.string.hint_house_other);
			inputView.setText(description.getHouseOtherInfo());
			break;
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		keyboardHelper.showKeyboard(inputView);
	}

	public void setEditMyHouseDescItemListener(EditItemListener listener) {
		this.listener = listener;
	}

	public void startAnimIn() {
		// The fade has no listener; only the slide sets animating.
		getAlphaAnimation(frontView, 0f, 1f).start();
		Animator anim = getTransitionInAnimator(funcLayout, 2000, 0);
		anim.addListener(animListener);
		anim.start();
	}

	public void startAnimOut() {
		// While an animation runs, or once the slide-out has ended, this does nothing, so repeated
		// back or complete taps and late save results start only one slide-out.
		if (!isAniming() && !animatedOut) {
			// Focus and keyboard are dropped before the layout starts to leave.
			inputView.clearFocus();
			keyboardHelper.hideKeyboard(inputView);
			AnimatorSet animSet = new AnimatorSet();
			ValueAnimator va = getAlphaAnimation(frontView, 1f, 0f);
			// The completion work hangs on the slide alone; both parts last 700 ms.
			Animator anim = getTransitionInAnimator(funcLayout, 0, 2000);
			anim.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					animatedOut = true;
					// 结束动画发送完成事件
					listener.editItemComplete(description);
					// 移除Fragment; one detached by then, e.g. by a rotation, has nothing to remove
					if (getActivity() == null) {
						return;
					}
					FragmentManager fragmentManager = getActivity()
							.getFragmentManager();
					FragmentTransaction transaction = fragmentManager
							.beginTransaction();
					transaction.remove(EditMyHouseDescItemFragment.this);
					transaction.commit();
				}
			});
			animSet.playTogether(va, anim);
			// animListener on the whole set keeps animating true for the full slide-out.
			animSet.addListener(animListener);
			animSet.start();
		}
	}
}
