/*
 * Lists the current buyer's consultation sessions and lets a long press delete one through a
 * bottom overlay. The list is first filled from the local DAO, then refreshed after a background
 * server sync. EventBus events trigger either a local reload or a full sync. A long press adds a
 * DeleteSubmitView straight to the activity's WindowManager; it animates in when attached and is
 * removed when its out-animation ends. Confirming the delete runs the server call off the main
 * thread, then drops the session from the adapter's list.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.message.BuyerBadgeClearedEvent;
import com.galravia.houseproperty.potato.message.UnreadBuyerEvent;
import com.galravia.houseproperty.potato.ui.views.DeleteSubmitView;
import com.galravia.houseproperty.potato.ui.views.SelectFuncListener;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BuyerConsultFragment extends BaseFragment implements
		OnAttachStateChangeListener, OnItemClickListener, OnItemLongClickListener,
		SelectFuncListener {
	@ViewInject(R.id.tv_list_empty)
	TextView emptyView;
	@ViewInject(R.id.lv_message)
	ListView listView;
	List<ConsultSession> sessions;
	ConsultSessionAdapter sessionAdapter;
	ConsultDao sessionDao = new ConsultDao();
	ConsultManager sessionService = new ConsultManager();
	/**
	 * Always holds a spare overlay that is not yet shown; each long press hands it to
	 * popWindowView and builds a new spare.
	 */
	private DeleteSubmitView deleteSubmitView;
	/**
	 * Non-null while an overlay is in the window; hasPopWindow, exit, onDestroy and the
	 * out-animation listener all decide from it.
	 */
	View popWindowView;
	private LayoutParams popLayoutParams;
	ConsultSession selectedSession;
	/**
	 * Only layoutOutAnim gets a listener, and that listener is what removes the overlay, so the
	 * two out-animations need matching lengths for frontView to finish.
	 */
	Animation layoutInAnim;
	Animation frontInAnim;
	Animation layoutOutAnim;
	Animation frontOutAnim;
	
	/**
	 * Builds a new adapter each time and also sets the empty-note text; loadData's refresh relies
	 * on that text already being set, since it only toggles visibility.
	 */
	private void loadSessions() {
		sessions = sessionDao.findSessionByBuyer(AppState.currentUser.getUserId());
		sessionAdapter = new ConsultSessionAdapter(getActivity(), sessions, true);
		listView.setAdapter(sessionAdapter);
		if(sessions.isEmpty()){
			emptyView.setText(R.string.note_buyer_message_list_empty);
			emptyView.setVisibility(View.VISIBLE);
		}
		else{
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void createContentView() {
		contentView = inflater.inflate(R.layout.il_house_consult, null);
	}

	@Override
	public void closePopWindow() {
		exit();
	}

	@Override
	public void exit() {
		// Only starts the out-animations; the view stays attached until layoutOutAnim's end
		// listener removes it.
		if (popWindowView != null) {
			View layoutView = popWindowView.findViewById(R.id.layout_func);
			View frontView = popWindowView.findViewById(R.id.front_view);
			layoutView.startAnimation(layoutOutAnim);
			frontView.startAnimation(frontOutAnim);
		}
	}

	@Override
	public boolean hasPopWindow() {
		return popWindowView != null;
	}

	/** 初始化 */
	@Override
	public void init() {
		super.init();
		EventBus.getDefault().register(this);
		// Full-screen translucent overlay anchored at the bottom; FLAG_NOT_FOCUSABLE leaves key
		// focus with the activity window.
		popLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		popLayoutParams.gravity = Gravity.BOTTOM;
		popLayoutParams.softInputMode = LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
		popLayoutParams.width = LayoutParams.MATCH_PARENT;
		popLayoutParams.height = LayoutParams.MATCH_PARENT;
		// onItemLongClick repeats these three steps for each replacement spare, so every shown
		// overlay reports attach and submit back here.
		deleteSubmitView = new DeleteSubmitView(getActivity());
		deleteSubmitView.addOnAttachStateChangeListener(this);
		deleteSubmitView.setSelectFuncListener(this);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		layoutInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_in);
		frontInAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_in);
		layoutOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_out);
		frontOutAnim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_out);
		layoutOutAnim.setAnimationListener(new AnimationListener() {
			public final void onAnimationEnd(Animation animation) {
				// The null check stops a second removal when onDestroy already removed the view;
				// clearing the field makes hasPopWindow false.
				if (popWindowView != null) {
					getActivity().getWindowManager().removeView(popWindowView);
					popWindowView = null;
				}
			}

			public final void onAnimationRepeat(Animation animation) {
			}

			public final void onAnimationStart(Animation animation) {
			}
		});
	}

	@Override
	public void loadData() {
		loadSessions();
		// Shows local data at once, then syncs with the server in the background, rereads the DAO
		// and feeds the existing adapter instead of building a new one.
		AppUtils.executeAsyncTask(new AsyncTask() {
			@Override
			protected final Object doInBackground(Object[] params) {
				sessionService.syncBuyerConsultSession(AppState.currentUser.getUserId());
				return null;
			}

			@Override
			protected final void onPostExecute(Object object) {
				sessions = sessionDao.findSessionByBuyer(AppState.currentUser.getUserId());
				if(sessions.isEmpty()){
					emptyView.setVisibility(View.VISIBLE);
				}
				else{
					emptyView.setVisibility(View.GONE);
				}
				sessionAdapter.setData(sessions);
				sessionAdapter.notifyDataSetChanged();
			}
		}, new Void[0]);
	}


	@Override
	public void onDestroy() {
		// Removes any showing overlay immediately rather than through exit, so it does not wait on
		// an animation after the fragment goes.
		if (popWindowView != null) {
			getActivity().getWindowManager().removeView(popWindowView);
			popWindowView = null;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * ConsultDetailBox and UnreadBuyerEvent lead to a server sync; ConsultEmpty and
	 * BuyerBadgeClearedEvent only reload from the DAO.
	 */
	public void onEvent(ConsultDetailBox consultDetailBox) {
		LogUtils.i("receive consult message event..........");
		loadData();
	}
	
	public void onEvent(ConsultEmpty consultEmpty) {
		loadSessions();
	}
	
	public void onEvent(BuyerBadgeClearedEvent clearEvent) {
		loadSessions();
	}
	
	public void onEvent(UnreadBuyerEvent commissionCount) {
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the detail screen in buyer mode, passing the session at the tapped position in the
		// sessions field.
		listView.setItemChecked(position, true);
		Intent intent = new Intent(getActivity(), ConsultDetailFrameActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("consultSession", sessions.get(position));
		data.putBoolean("isForSeller", false);
		intent.putExtras(data);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		listView.setItemChecked(position, true);
		// Reads the selection from the adapter's own list, the same list the delete later removes
		// from.
		ConsultSessionAdapter adapter = (ConsultSessionAdapter) listView.getAdapter();
		selectedSession = (ConsultSession) adapter.getData().get(position);

		// Shows the spare and prepares the next one before adding, so each long press shows a view
		// that was not shown before.
		popWindowView = deleteSubmitView;
		deleteSubmitView = new DeleteSubmitView(getActivity());
		deleteSubmitView.addOnAttachStateChangeListener(this);
		deleteSubmitView.setSelectFuncListener(this);
		// Adding fires onViewAttachedToWindow, which starts the in-animations; returning true
		// consumes the long press so no item click follows.
		getActivity().getWindowManager().addView(popWindowView, popLayoutParams);
		return true;
	}

	@Override
	public void onViewAttachedToWindow(View popupWindow) {
		View layoutView = popupWindow.findViewById(R.id.layout_func);
		View frontView = popupWindow.findViewById(R.id.front_view);
		layoutView.startAnimation(layoutInAnim);
		frontView.startAnimation(frontInAnim);
	}

	@Override
	public void onViewDetachedFromWindow(View paramView) {
	}

	@Override
	public void submit(int action) {
		// Every action starts closing the overlay; only the delete action does more.
		exit();
		switch (action) {
		case R.id.tv_delete_submit:
			// Captured at submit time, so a later long press does not change which session is
			// deleted, which session the completion step removes or whose unread count is subtracted.
			final ConsultSession session = selectedSession;
			AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
				@Override
				protected final Object doInBackground(Object... params) {
					sessionService.deleteConsultSession(AppState.currentUser.getUserId(), session);
					return null;
				}

				@Override
				protected final void onPostExecute(Object object) {
					ConsultSessionAdapter adapter = (ConsultSessionAdapter) listView.getAdapter();
					// Removes the captured session from the adapter's list and
					// refreshes the empty note from the new count.
					adapter.getData().remove(session);
					adapter.notifyDataSetChanged();
					if (adapter.getCount() == 0) {
						emptyView.setVisibility(View.VISIBLE);
					} else {
						emptyView.setVisibility(View.GONE);
					}
					DialogUtils.closeProgressDialog();
				}

				@Override
				protected final void onPreExecute() {
					// Lowers the global unread total before the delete starts, e.g. 3 unread from
					// a total of 10 leaves 7; a count of zero or less changes nothing.
					if (session.getBuyerUnReadCount() > 0) {
						AppState.noReadBuyerCount -= session.getBuyerUnReadCount();
					}
					DialogUtils.showProgressDialog(getActivity(), "正在删除，请稍候...");
				}
			});
			break;
		}
	}
}
