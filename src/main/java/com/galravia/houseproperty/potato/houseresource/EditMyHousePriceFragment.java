/*
 * Full-screen editor for a house's listed price, typed in units of ten thousand. The caller must
 * pass the house and a HouseResourceSubmitter to init before the view is made; onViewCreated then
 * shows the current price over 10000 with the cursor at the end, plus a suggested price from the
 * area's quote price and the house size. Complete checks the input, stores price × 10000 in the
 * house, saves it locally and sends it through the repository in the background, then slides out;
 * back slides out without saving. When the slide-out ends, the fragment removes itself and hands
 * the house to the submitter.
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
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.KeyboardHelper;

import org.apache.commons.lang3.StringUtils;

public class EditMyHousePriceFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private EditText priceInput;
	private View frontView;
	private View funcLayout;
	private View listPriceLayout;
	private View backView;
	private View completeView;
	private KeyboardHelper keyboardHelper;
	private boolean animating = false;
	private TextView suggestPriceView;
	/**
	 * Set by init or setSelectFuncListener and called at the end of every slide-out, after back as
	 * well as after complete.
	 */
	private HouseResourceSubmitter selectFuncListener;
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
	HouseResourceDao resourceStore = new HouseResourceDao();
	HouseResourceRepository descService = new HouseResourceRepository();
	HouseResource houseResource;

	public ValueAnimator getAlphaAnimation(View view, float... values) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", values);
		anim.setDuration(700);
		return anim;
	}

	public ValueAnimator getTransitionInAnimator(View view, float... values) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY",
				values);
		anim.setDuration(700);
		return anim;
	}

	/**
	 * Must be called before the view is created, because onViewCreated reads houseResource. The
	 * caller's house is edited, so choices it holds but has not saved yet are kept.
	 */
	public void init(HouseResource houseResource, HouseResourceSubmitter listener) {
		this.houseResource = houseResource;
		selectFuncListener = listener;
	}

	public boolean isAniming() {
		return animating;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backView)) {
			startAnimOut();
		}
		if (v.equals(completeView)) {
			// A blank entry gets a toast and nothing is saved.
			if (StringUtils.isBlank(priceInput.getText())) {
				DialogUtils.showToast(getActivity(), "请输入有效价格");
			} else {
				final Integer price = Integer.valueOf(priceInput.getText().toString());
				// A price whose value in yuan would overflow is rejected like a blank one.
				if (price > Integer.MAX_VALUE / 10000) {
					DialogUtils.showToast(getActivity(), "请输入有效价格");
					return;
				}
				AppUtils.executeAsyncTask(new AsyncTask<String, Integer, HouseResource>() {

					@Override
					protected HouseResource doInBackground(
							String... params) {
						// the price is entered in units of ten thousand
						houseResource.setListedPrice(price * 10000);
						// The house is saved locally first, and the object that save returns is
						// what the repository sends with the current user's id.
						HouseResource resource = resourceStore.saveLocalUserHouse(houseResource, houseResource.getHouseId(), false);
						descService.editHouseResourceInfo(AppState.currentUser.getUserId(), resource);
						// onPostExecute ignores this value and only starts the slide-out.
						return houseResource;
					}

					@Override
					protected void onPostExecute(
							HouseResource result) {
						startAnimOut();
					}
				});
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.il_house_list_price, null);
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

			@Override
			public void onViewDetachedFromWindow(View v) {
			}

			@Override
			public void onViewAttachedToWindow(View v) {
				startAnimIn();
			}
		});
		priceInput = (EditText) rootView.findViewById(R.id.et_list_price);
		priceInput.setOnClickListener(this);
		frontView = rootView.findViewById(R.id.front_view);
		funcLayout = rootView.findViewById(R.id.layout_func);
		listPriceLayout = rootView.findViewById(R.id.rl_list_price);
		backView = rootView.findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		suggestPriceView = (TextView) rootView.findViewById(R.id.tv_suggest_list_price);
		completeView = rootView.findViewById(R.id.tv_title_complete);
		completeView.setOnClickListener(this);
		keyboardHelper = new KeyboardHelper(getActivity(), listPriceLayout);
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		keyboardHelper.showKeyboard(priceInput);
		// Integer division truncates: a stored price of 3456000 shows as "345", so saving
		// unchanged stores 3450000. The cursor is then moved to the end so typing appends.
		priceInput.setText("" + houseResource.getListedPrice() / 10000);
		CharSequence text = priceInput.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
		// Suggested total = quote price × size / 10000, truncated: quote 25000 per ㎡ and size 90
		// give 225. The second value is the quote price with its unit appended.
		suggestPriceView.setText(getResources().getString(R.string.house_suggest_price_notice, 
				(int) (houseResource.getArea().getQuotePrice() * houseResource.getSize() / 10000.0) + "", (int) houseResource.getArea().getQuotePrice() + "元/㎡"));
	}

	public void setSelectFuncListener(HouseResourceSubmitter listener) {
		this.selectFuncListener = listener;
	}

	public void startAnimIn() {
		getAlphaAnimation(frontView, 0f, 1f).start();
		Animator anim = getTransitionInAnimator(funcLayout, 2000, 0);
		anim.addListener(animListener);
		anim.start();
	}

	public void startAnimOut() {
		// Focus and keyboard are cleared on every call, before the animating check.
		priceInput.clearFocus();
		keyboardHelper.hideKeyboard(priceInput);
		if (!isAniming()) {
			AnimatorSet animSet = new AnimatorSet();
			ValueAnimator va = getAlphaAnimation(frontView, 1f, 0f);
			Animator anim = getTransitionInAnimator(funcLayout, 0, 2000);
			anim.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					// 移除Fragment; one detached by then, e.g. by a rotation, has nothing to remove
					if (getActivity() != null) {
						FragmentManager fragmentManager = getActivity()
								.getFragmentManager();
						FragmentTransaction transaction = fragmentManager
								.beginTransaction();
						transaction.remove(EditMyHousePriceFragment.this);
						transaction.commit();
					}
					// Reached after back as well as complete, and even when the fragment is no
					// longer attached; the submitter gets this same house object.
					selectFuncListener.submit(houseResource);
				}
			});
			animSet.playTogether(va, anim);
			animSet.addListener(animListener);
			animSet.start();
		}
	}
}
