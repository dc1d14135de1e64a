/*
 * Shows another user's profile, taken from the fragment's "userInfo" argument, and lets a
 * logged-in viewer add that user to or remove them from a blacklist. bindUserInfo copies the
 * UserInfo into the views and runs again whenever userInfo is replaced. When someone is logged in,
 * loadData refreshes the profile from the server in the background. The blacklist clicks call the
 * server and flip the two buttons only when it returns true.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.user.UserIdentifyStatus;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ConsultDetailContactorFragment extends BaseFragment {
	@ViewInject(R.id.iv_logo) private ImageView logoView;
	@ViewInject(R.id.tv_district) private TextView districtView;
	@ViewInject(R.id.tv_regist_time) private TextView registTimeView;
	@ViewInject(R.id.tv_profession) private TextView professionView;
	@ViewInject(R.id.tv_black_user) private TextView blackUserView;
	@ViewInject(R.id.tv_buy_intention) private TextView buyIntentionView;
	@ViewInject(R.id.ll_has_house) private LinearLayout hasHouseLayout;
	@ViewInject(R.id.ll_has_user_identify) private LinearLayout identifyLayout;
	@ViewInject(R.id.tv_unblack_user) private TextView unBlackUserView;
	/**
	 * Built in init from the default avatar resource and used as both the loading and the error
	 * image for remote logos.
	 */
	private Drawable defaultAvatar;
	UserInfo userInfo;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	UserService userService = new UserService();
	private ConsultManager blackListService = new ConsultManager();

	/**
	 * Each optional row (profession, intention, identity, houses) is shown only when its value is
	 * present or positive and hidden otherwise, so rebinding after a sync also hides rows that
	 * became empty.
	 */
	final void bindUserInfo() {
		if ( TextUtils.isEmpty(userInfo.getLogo())) {
			logoView.setImageResource(R.drawable.defaultavatar_icon_l);
		} else {
			// Requests the logo at screen width by 80% of it; a 1080-pixel-wide screen asks for
			// 1080 by 864.
			ImageLoader.loadImage(userInfo.getLogo(), ImageLoader.getImageListener(logoView, defaultAvatar, defaultAvatar, true), AppState.screenWidth, (int) (AppState.screenWidth * 0.8f));
		}
		districtView.setText(userInfo.getRegion());
		// getRegistDate is taken as epoch milliseconds by Date(long) and printed as yyyy-MM-dd.
		registTimeView.setText("注册日期 " + dateFormat.format(new Date(userInfo.getRegistDate())));

		if (!StringUtils.isBlank(userInfo.getProfession())) {
			professionView.setVisibility(View.VISIBLE);
			professionView.setText(userInfo.getProfession());
		} else {
			professionView.setVisibility(View.GONE);
		}
		if (!StringUtils.isBlank(userInfo.getBuyerIntentionStr())) {
			buyIntentionView.setVisibility(View.VISIBLE);
			buyIntentionView.setText("购房用于" + userInfo.getBuyerIntentionStr());
		} else {
			buyIntentionView.setVisibility(View.GONE);
		}

		if (userInfo.getIdentityStatus() == UserIdentifyStatus.IDENTITY.getValue()) {
			identifyLayout.setVisibility(View.VISIBLE);
		} else {
			identifyLayout.setVisibility(View.GONE);
		}

		if (userInfo.getHouseResouceCount() > 0) {
			hasHouseLayout.setVisibility(View.VISIBLE);
		} else {
			hasHouseLayout.setVisibility(View.GONE);
		}
		
		// Without a logged-in user both buttons stay as init left them; otherwise exactly one of
		// black and unblack is shown, chosen by isBlackForVisitor.
		if(AppState.currentUser != null){
			if (userInfo.isBlackForVisitor()) {
				blackUserView.setVisibility(View.GONE);
				unBlackUserView.setVisibility(View.VISIBLE);
			} else {
				blackUserView.setVisibility(View.VISIBLE);
				unBlackUserView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected final void createContentView() {
		// Any contentView set by the superclass call is replaced by this layout.
		super.createContentView();
		contentView = inflater.inflate(R.layout.il_consult_contactor, null);
	}

	@OnClick(R.id.tv_black_user)
	public void blackUserClick(View view){
		// The view state and the userInfo flag change only after the server accepts the call, so a
		// later rebind shows the same state.
		AppUtils.executeAsyncTask(new AsyncTask<Boolean, Object, Boolean>() {
			@Override
			protected final Boolean doInBackground(Boolean... params) {
				// The current user is the one blocking and the shown user is the one blocked; the
				// server's boolean decides whether the views change.
				return blackListService.blackUser(AppState.currentUser.getUserId(), userInfo.getUserId());
			}

			@Override
			protected final void onPreExecute() {
				DialogUtils.showProgressDialog(getActivity(), "正在操作，请稍候...");
			}
			
			@Override
			protected final void onPostExecute(Boolean  result) {
				DialogUtils.closeProgressDialog();
				if (result) {
					blackUserView.setVisibility(View.GONE);
					unBlackUserView.setVisibility(View.VISIBLE);
					userInfo.setBlackForVisitor(true);
				}
			}

		});
	}
	
	@Override
	protected void init() {
		super.init();
		userInfo = (UserInfo)getArguments().get("userInfo");
		Bitmap defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.defaultavatar_icon_l);
		defaultAvatar = new BitmapDrawable(getResources(), defaultImage);
		// Shows both buttons only as a starting state for a logged-in viewer; bindUserInfo then
		// hides one of them.
		if(AppState.currentUser == null){
			blackUserView.setVisibility(View.GONE);
			unBlackUserView.setVisibility(View.GONE);
		}
		else{
			blackUserView.setVisibility(View.VISIBLE);
			unBlackUserView.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override
	protected void loadData(){
		super.loadData();
		bindUserInfo();
		// The sync needs the current user's id, so it runs only when logged in. A non-null result
		// replaces userInfo and the views are bound again.
		if(AppState.currentUser != null){
			AppUtils.executeAsyncTask(new AsyncTask(){
				@Override
				protected Object doInBackground(Object[] params) {
					// A null result keeps the profile already bound.
					return userService.syncUser(userInfo, AppState.currentUser.getUserId());
				}
				
				@Override
				protected void onPreExecute() {
				}
				
				@Override
				protected void onPostExecute(Object result) {
					if (result != null) {
						userInfo = (UserInfo)result;
						bindUserInfo();
					}
				}
			});
		}
	}

	
	@OnClick(R.id.tv_unblack_user)
	public void unBlackUserClick(View view){
		// Mirrors blackUserClick: on success the black button returns, the unblack button hides
		// and the flag is cleared.
		AppUtils.executeAsyncTask(new AsyncTask<Boolean, Object, Boolean>() {
			@Override
			protected final Boolean doInBackground(Boolean... params) {
				return blackListService.unBlackUser(AppState.currentUser.getUserId(), userInfo.getUserId());
			}

			@Override
			protected final void onPreExecute() {
				DialogUtils.showProgressDialog(getActivity(), "正在操作，请稍候...");
			}
			
			@Override
			protected final void onPostExecute(Boolean response) {
				DialogUtils.closeProgressDialog();
				if (response) {
					blackUserView.setVisibility(View.VISIBLE);
					unBlackUserView.setVisibility(View.GONE);
					userInfo.setBlackForVisitor(false);
				}
			}

		});
	}
}
