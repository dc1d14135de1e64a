/*
 * Runs a three-step wizard for listing a house for sale, keeping fragments and titles as two
 * parallel stacks whose tops are the step on screen. initData pushes step one, goHouseInfoStep and
 * goListPriceStep push steps two and three, and clickBack either pops one step or leaves the
 * screen. The Next button hands control to the top fragment's onNextClick. The selected area and
 * the basic info are held here and exposed through getters. listHouse sends them to
 * HouseResourceRepository in the background and, on a positive id, posts HouseListedEvent and
 * finishes.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.houseresource.HouseResourceRepository;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;
import com.galravia.houseproperty.potato.user.login.LoginActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishHouseActivity extends BaseActivity{
	
	
	@ViewInject(R.id.tv_title)
	private TextView titleView;
	
	@ViewInject(R.id.tv_next)
	private TextView nextStepView;
	
	/**
	 * Created in initData, and every later transaction uses it, so the step and back methods need
	 * initData to have run first.
	 */
	FragmentManager fragmentManager;
	/**
	 * One entry per shown step, with titles holding the matching header at the same index, so both
	 * lists must grow and shrink together.
	 */
	List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	List<String> titles =  new ArrayList<String>();

	private SimpleHouseAreaDto selectedAreaDto = null;
	private PublishHouseBasicInfo publishHouseBasicInfo = new PublishHouseBasicInfo();
	private HouseResourceRepository houseResourceService = new HouseResourceRepository();
	/**
	 * Null until a listHouse save returns a positive id.
	 */
	private Long houseResourceId;
	
	@Override
	protected final void initContentView() {
		super.initContentView();
		setContentView(R.layout.il_publish_house);
	}
	
	@Override
	protected final void initData() {
		super.initData();
		fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Step one replaces whatever sits in fl_primary and becomes the bottom of the stack; its
        // title is pushed but not written to titleView here.
        ListHouseStep1Fragment fragment1 = new ListHouseStep1Fragment();
        this.fragments.add(fragment1);
        transaction.replace(R.id.fl_primary, fragment1);
        transaction.commit();
        this.titles.add(this.getResources().getString(R.string.title_publish_house));
	}
	
	@OnClick({ R.id.iv_return })
	public void clickBack(View v) {
		// Pops only when two or three steps are stacked. For example, size 3 drops step three and
		// shows step two with its stored title. At step one the else branch runs instead.
		if(this.fragments.size() > 1 && this.fragments.size() < 4){
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// Reverse of the forward animations: the earlier step slides in from the left.
			transaction.setCustomAnimations(R.anim.slide_in_left_animator, R.anim.slide_out_right_animator);
			this.fragments.remove(this.fragments.size() - 1);
			this.titles.remove(this.titles.size() - 1);
			this.titleView.setText(this.titles.get(this.titles.size() - 1));
            transaction.replace(R.id.fl_primary, this.fragments.get(this.fragments.size() - 1));
    		// Restores the ordinary Next label, since goListPriceStep replaced it for the last
    		// step.
    		this.nextStepView.setText(R.string.next_step);
            transaction.commit();
		}else{
			// Leaving from the first step both runs the default back handling and posts
			// BackPressedEvent.
			this.onBackPressed();
            EventBus.getDefault().post(new BackPressedEvent());
		}
	}
	
	public void goHouseInfoStep(){
		FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Forward navigation slides the new step in from the right; the title is both shown and
        // pushed so clickBack can later restore the one before it.
        transaction.setCustomAnimations(R.anim.slide_in_right_animator, R.anim.slide_out_right_animator);
        ListHouseStep2Fragment fragment2 = new ListHouseStep2Fragment();
        this.fragments.add(fragment2);
        transaction.replace(R.id.fl_primary, fragment2);
        transaction.commit();
        this.titleView.setText(this.getResources().getString(R.string.title_publish_house_step2));
        this.titles.add(this.getResources().getString(R.string.title_publish_house_step2));
	}
	
	public void goListPriceStep(){
		FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right_animator, R.anim.slide_out_right_animator);
        ListHouseStep3Fragment fragment3 = new ListHouseStep3Fragment();
        this.fragments.add(fragment3);
        transaction.replace(R.id.fl_primary, fragment3);
        transaction.commit();
        this.titleView.setText(this.getResources().getString(R.string.title_publish_house_step3));
        this.titles.add(this.getResources().getString(R.string.title_publish_house_step3));
		// The last step relabels Next as its publishing action.
		this.nextStepView.setText("发布");
	}
	
	public Long getHouseResourceId() {
		return houseResourceId;
	}



	public PublishHouseBasicInfo getPublishHouseBasicInfo() {
		return publishHouseBasicInfo;
	}

	public SimpleHouseAreaDto getSelectedAreaDto() {
		return selectedAreaDto;
	}

	@OnClick({ R.id.tv_next })
	public void onNextClick(View v){
		// With up to three steps stacked, the top fragment decides what Next does; otherwise the
		// screen just closes.
		if(this.fragments.size() < 4){
			this.fragments.get(this.fragments.size() - 1).onNextClick();
		}else{
			finish();
		}
	}
	
	/**
	 * The event is posted before finish(), so it goes out while this screen is still active.
	 */
	public void goMyHouse() {
		EventBus.getDefault().post(new HouseListedEvent());
		this.finish();
	}

	/**
	 * Saves the listing off the main thread. areaDto and basicInfo.getSize() are dereferenced in
	 * the background, so both must be non-null. The area id is widened to long and the size is
	 * converted to double before the call.
	 */
	public void listHouse(final Long resourceId,
			final SimpleHouseAreaDto areaDto,final PublishHouseBasicInfo basicInfo) {
		AppUtils.executeAsyncTask(new AsyncTask<Void, Void, Long>() {
			@Override
			protected final Long doInBackground(Void... params) {
				return houseResourceService.listHouse(resourceId,
						(long)areaDto.getId(), basicInfo.getRoomCount(),
						basicInfo.getDinningCount(), basicInfo.getWashRoomCount(),
						basicInfo.getSize().doubleValue(), basicInfo.getListPrice(),
						basicInfo.getFloor(), basicInfo.getTotalFloor());
			}

			@Override
			protected final void onPostExecute(Long result) {
				// A failed save (no positive id) keeps the screen and its entries.
				if (result == null || result <= 0) {
					return;
				}
				DialogUtils.showToast(PublishHouseActivity.this, "房源已保存");
				// For example, a returned 42 shows the saved toast and is kept as houseResourceId,
				// and goMyHouse then posts HouseListedEvent and closes the screen.
				houseResourceId = result;
				goMyHouse();
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setSelectedAreaDto(SimpleHouseAreaDto selectedAreaDto) {
		this.selectedAreaDto = selectedAreaDto;
	}

	public void requestLogin() {
		// The marker is stored before the login screen is started; the transition plays
		// push_login_in for the incoming screen and no exit animation for this one.
		AppState.pendingLoginEvent = new LoginRequiredEvent();
		startActivity(new Intent(this, LoginActivity.class));
		DialogUtils.showToast(this, R.string.toast_no_login);
		overridePendingTransition(R.anim.push_login_in, 0);
	}
}
