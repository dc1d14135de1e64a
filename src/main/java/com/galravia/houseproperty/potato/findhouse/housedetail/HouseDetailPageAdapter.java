/*
 * Pages through a list of houses, building each page with a new HouseDetailPageController and
 * reusing views that destroyItem queued. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager rebuild every page; that is how a list set through
 * setHouseResourceList takes effect. refreshView asks the controller from the latest
 * instantiateItem to refresh each child of the container.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class HouseDetailPageAdapter extends PagerAdapter {

	private Activity activity;

	private LayoutInflater layoutInflater;

	/**
	 * FIFO pool of page views: destroyItem adds to it and instantiateItem takes from it before
	 * creating a new view.
	 */
	private Queue<View> recycledViews = new LinkedList<View>();

	private int invalidPosition = -1;

	private List<HouseResourceVo> houseResourceList;

	private HouseDetailPageController pageController;

	public HouseDetailPageAdapter(Activity activity, List<HouseResourceVo> houseResourceList) {
		this.activity = activity;
		this.layoutInflater = LayoutInflater.from(activity);
		this.houseResourceList = houseResourceList;
		
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		recycledViews.offer(view);
	}

	@Override
	public int getCount() {
		return houseResourceList.size();
	}

	public List<HouseResourceVo> getHouseResourceList() {
		return houseResourceList;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each call replaces pageController, so refreshView always uses the controller of the most
		// recent page.
		this.pageController = new HouseDetailPageController(layoutInflater, activity);
		View view = recycledViews.poll();
		if (view == null) {
			view = pageController.createPageView();
		}

		final HouseResourceVo vo = houseResourceList.get(position);
		pageController.inflaterPageView(view, vo);
		// The ordering below compares against this tag: with the first child tagged 4, page 5 is
		// appended at the end, page 3 goes to index 0, and an empty container also gets index 0.
		view.setTag(R.id.item_position, position);
		// append after the first child when the new page lies to its right, else insert at the front
		container.addView(view, container.getChildCount() > 0 ? position > (Integer) container.getChildAt(0).getTag(R.id.item_position) ? container
				.getChildCount() : 0 : 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/**
	 * Needs instantiateItem to have run at least once, since pageController is null until then.
	 */
	public void refreshView(ViewGroup container) {
		for (int i = 0; i < container.getChildCount(); i++) {
			View view = container.getChildAt(i);
			pageController.refresh(view);
		}
	}

	/**
	 * Does not notify the pager; the caller must call notifyDataSetChanged for the new list to
	 * show.
	 */
	public void setHouseResourceList(List<HouseResourceVo> houseResourceList) {
		this.houseResourceList = houseResourceList;
	}

	public void setInvalidPosition(int invalidPosition) {
		this.invalidPosition = invalidPosition;
	}

}
