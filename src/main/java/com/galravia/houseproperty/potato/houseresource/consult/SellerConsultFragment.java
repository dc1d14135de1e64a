/*
 * Shows the current user's consult sessions as a seller in a list. Sessions come from the local
 * store first and are re-read after a background sync with the remote service. Tapping a row opens
 * the detail screen. Long-pressing a row adds a DeleteSubmitView overlay to the activity window;
 * its panels slide in when it attaches and slide out on exit, and the overlay is removed once the
 * slide-out ends. Choosing delete removes the session in the background and then from the adapter.
 * EventBus events reload local data or start a sync; popView and selectedSession carry the overlay
 * and the long-pressed session between these paths.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.WindowManager;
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
import com.galravia.houseproperty.potato.message.ConsultDetailEvent;
import com.galravia.houseproperty.potato.message.LocalSessionEvent;
import com.galravia.houseproperty.potato.message.UnreadSellerEvent;
import com.galravia.houseproperty.potato.ui.views.DeleteSubmitView;
import com.galravia.houseproperty.potato.ui.views.SelectFuncListener;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 出售的我的咨询Fragment
 */
public class SellerConsultFragment extends BaseFragment implements
		OnAttachStateChangeListener, OnItemClickListener,
		OnItemLongClickListener, SelectFuncListener {
	@ViewInject(R.id.lv_message)
	ListView messageList;
	@ViewInject(R.id.tv_list_empty)
	TextView emptyView;
	/**
	 * Built once in init and reused for every overlay added on a long press.
	 */
	private WindowManager.LayoutParams popLayoutParams;

	Animation funcOutAnimation;
	Animation funcInAnimation;
	Animation layoutInAnimation;
	Animation layoutOutAnimation;

	/**
	 * Non-null from the moment an overlay is added until the layoutOutAnimation end listener or
	 * onDestroy removes it; hasPopWindow reports exactly this.
	 */
	View popView;
	/**
	 * A spare overlay not yet in the window: a long press promotes it to popView and builds a new
	 * one, so each overlay view is added only once.
	 */
	private DeleteSubmitView deleteSubmitView;
	/**
	 * Set on long press and read later by the delete path and the ConsultDetailEvent handler.
	 */
	ConsultSession selectedSession;

	private List<ConsultSession> sessions;
	private ConsultSessionAdapter sessionAdapter;
	private ConsultDao sessionDao = new ConsultDao();
	ConsultManager consultService = new ConsultManager();

	/**
	 * Each call replaces both the list and the adapter, so the adapter starts with the same list
	 * object that onItemClick indexes.
	 */
	private void loadLocalSessions() {
		this.sessions = this.sessionDao
				.findSessionBySeller(AppState.currentUser.getUserId());
		sessionAdapter = new ConsultSessionAdapter(getActivity(), this.sessions,
				false);
		this.messageList.setAdapter(sessionAdapter);

		if (this.sessions.isEmpty()) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.emptyView.setText(R.string.note_seller_message_list_empty);
		} else {
			this.emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * The background step only syncs remote data into the local store and returns null.
	 * onPostExecute ignores that result and re-reads the store instead. It needs sessionAdapter to
	 * exist already, which loadData ensures by loading local sessions first.
	 */
	private void syncRemoteSessions() {
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, List<ConsultSession>>() {
            protected List<ConsultSession> doInBackground(Void... params) {
                SellerConsultFragment.this.consultService
                        .syncSellerConsultSession(AppState.currentUser.getUserId());
                return null;
            }

            // Runs on the UI thread, so views and the adapter can be updated here.
            protected void onPostExecute(List<ConsultSession> result) {
                SellerConsultFragment.this.sessions = SellerConsultFragment.this.sessionDao
                        .findSessionBySeller(AppState.currentUser.getUserId());
                LogUtils.i("load seller consult remote data result:"
                        + String.valueOf(SellerConsultFragment.this.sessions));
                    if (SellerConsultFragment.this.sessions.isEmpty()) {
                        SellerConsultFragment.this.emptyView
                                .setVisibility(View.VISIBLE);
                    } else {
                        SellerConsultFragment.this.emptyView
                                .setVisibility(View.GONE);
                    }
                    SellerConsultFragment.this.sessionAdapter
                            .setData(SellerConsultFragment.this.sessions);
                    SellerConsultFragment.this.sessionAdapter
                            .notifyDataSetChanged();
            }
        });
	}

	@Override
	protected void inflateLayout() {
		rootView = inflater.inflate(R.layout.il_house_consult_sell, null);
	}

	@Override
	public void closePopWindow() {
		exit();
	}

	@Override
	public void exit() {
		if (this.popView != null) {
			View actionLayout = this.popView.findViewById(R.id.layout_func);
			actionLayout.startAnimation(layoutOutAnimation);
			View frontView = this.popView.findViewById(R.id.front_view);
			frontView.startAnimation(funcOutAnimation);

		} 
	}

	@Override
	public boolean hasPopWindow() {		
		return this.popView != null;
	}

	@Override
	public void init() {
		super.init();
		EventBus.getDefault().register(this);
		this.popLayoutParams = new WindowManager.LayoutParams(1003, 8, -3);
		this.popLayoutParams.gravity = 80;
		this.popLayoutParams.softInputMode = 5;
		this.popLayoutParams.width = -1;
		this.popLayoutParams.height = -1;

		// Registering this as attach listener makes onViewAttachedToWindow play the slide-in once
		// the overlay is added.
		this.deleteSubmitView = new DeleteSubmitView(getActivity());
		this.deleteSubmitView.addOnAttachStateChangeListener(this);
		this.deleteSubmitView.setSelectFuncListener(this);
		this.messageList.setOnItemClickListener(this);
		this.messageList.setOnItemLongClickListener(this);

		this.layoutInAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_in);
		this.funcInAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_in);

		this.layoutOutAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_layout_out);
		this.funcOutAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.func_out);

		// Only layoutOutAnimation has a listener, so its end is the point where the overlay leaves
		// the window; funcOutAnimation just runs alongside it.
		this.layoutOutAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The null check skips removal when onDestroy has already removed the view and
				// cleared popView.
				if (SellerConsultFragment.this.popView != null) {
					SellerConsultFragment.this.getActivity().getWindowManager()
							.removeView(SellerConsultFragment.this.popView);
					SellerConsultFragment.this.popView = null;
				}
			}
		});
	}

	@Override
	public void loadData() {
		loadLocalSessions();
		syncRemoteSessions();
	}

	@Override
	public void onDestroy() {
		// Removes any overlay immediately, without the exit animation, before the fragment goes
		// away.
		if (this.popView != null) {
			getActivity().getWindowManager().removeView(this.popView);
			this.popView = null;
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * ConsultDetailBox and UnreadSellerEvent trigger both a local reload and a sync; ConsultEmpty
	 * and LocalSessionEvent only reload locally.
	 */
	public void onEvent(ConsultDetailBox event) {
		LogUtils.i("receive consult message event..........");
		this.loadData();
	}

	public void onEvent(ConsultEmpty event) {
		this.loadLocalSessions();
	}

	public void onEvent(LocalSessionEvent event) {
		this.loadLocalSessions();
	}

	public void onEvent(ConsultDetailEvent event) {
		// Syncs only for messages of the long-pressed session. For example, with selected id 7, a
		// detail carrying session id 7 syncs and one carrying 8 is ignored.
		if (this.selectedSession != null
				&& event.getDetail().getConsultSessionId() == this.selectedSession
						.getId())
			this.syncRemoteSessions();
	}

	public void onEvent(UnreadSellerEvent event) {
		this.loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens ConsultDetailFrameActivity with the session at this position and the seller flag
		// set to true.
		this.messageList.setItemChecked(position, true);

		Intent intent = new Intent(getActivity(),
				ConsultDetailFrameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("consultSession",
				this.sessions.get(position));
		bundle.putBoolean("isForSeller", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		this.messageList.setItemChecked(position, true);
		// Reads the session from the adapter's data rather than from this.sessions.
		this.selectedSession = ((ConsultSessionAdapter) this.messageList
				.getAdapter()).getData().get(position);
		this.popView = this.deleteSubmitView;
		this.deleteSubmitView = new DeleteSubmitView(getActivity());
		this.deleteSubmitView.addOnAttachStateChangeListener(this);
		this.deleteSubmitView.setSelectFuncListener(this);

		// Adding the view fires onViewAttachedToWindow, which starts the slide-in animations.
		getActivity().getWindowManager().addView(this.popView,
				this.popLayoutParams);
		// Returning true consumes the long press, so the list does not also deliver it as a click.
		return true;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		View actionLayout = view.findViewById(R.id.layout_func);
		actionLayout.startAnimation(layoutInAnimation);
		View frontView = view.findViewById(R.id.front_view);
		frontView.startAnimation(funcInAnimation);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {		
	}

	@Override
	public void submit(int funcId) {
		// The overlay animates away for every function id; only tv_delete_submit does more work.
		exit();
		switch (funcId) {
		case R.id.tv_delete_submit:
			// Captured in a final local so a later long press that changes selectedSession cannot
			// alter this task.
			final ConsultSession session = this.selectedSession;
			AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
				@Override
				protected Object doInBackground(Object... params) {
					SellerConsultFragment.this.consultService
							.deleteConsultSession(AppState.currentUser
									.getUserId(),
									session);
					return null;
				}

				@Override
				protected void onPostExecute(Object obj) {
					ConsultSessionAdapter adapter = (ConsultSessionAdapter) SellerConsultFragment.this.messageList
							.getAdapter();
					// Removes the captured session from the adapter's own list, not from
					// this.sessions.
					adapter.getData().remove(session);
					adapter.notifyDataSetChanged();
					// The empty note is set from the adapter's count after the removal.
					if (adapter.getCount() == 0) {
						SellerConsultFragment.this.emptyView
								.setVisibility(View.VISIBLE);
					} else {
						SellerConsultFragment.this.emptyView
								.setVisibility(View.GONE);
					}
					// Closes the progress dialog opened in onPreExecute.
					DialogUtils.closeProgressDialog();
				}

				@Override
				protected void onPreExecute() {
					// Runs on the UI thread before the background delete and lowers the global
					// unread seller count by this session's unread messages, only when there are
					// any.
					if (session.getSellerUnReadCount() > 0) {
						AppState.noReadSellerCount -= session
								.getSellerUnReadCount();
					}
					DialogUtils.showProgressDialog(SellerConsultFragment.this.getActivity(),
					"正在删除，请稍候...");
				}
			});
			break;
		}

	}
}
