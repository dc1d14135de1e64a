/*
 * Pager adapter for the buyer home screen that shows three fixed tabs, each backed by a fragment
 * from the supplied list. On first use, instantiateItem attaches a fragment to the FragmentManager
 * and inserts its view into the pager. destroyItem only removes the view, so the same fragment and
 * view are reused when the page returns. The adapter is also the tab indicator's page listener: on
 * each selection it pauses the previous page's fragment, resumes the new one, and forwards scroll
 * and selection events to an optional extra listener.
 */
package com.galravia.houseproperty.potato.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.ui.tabpager.IconProvider;
import com.galravia.houseproperty.potato.ui.tabpager.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BuyerHomePageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, IconProvider {

	/**
	 * Optional receiver of the page events this adapter forwards; it is set through
	 * setOnExtraPageChangeListener and skipped while null.
	 */
	static final class ExtraPageChangeListener {
		public final void onExtraPageScrollStateChanged(int paramInt) {
		}

		public final void onExtraPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
		}

		public final void onExtraPageSelected(int paramInt) {
		}
	}

	private ExtraPageChangeListener extraPageChangeListener;
	private FragmentManager fragmentManager;
	private List<BaseFragment> fragments;
	/**
	 * Index of the page selected last, starting at 0; onPageSelected uses it to find the fragment
	 * to pause.
	 */
	private int currentPageIndex;
	private Fragment currentPrimaryItem;
	private FragmentTransaction currentTransaction;
	private TabPageIndicator tabPageIndicator;
	/**
	 * Tab titles; their count fixes the page count, and iconResIds must list the icons in the same
	 * order.
	 */
	private static final String[] titles = new String[] { "买房", "消息", "设置" };
	private static final int[] iconResIds = new int[] { R.drawable.home_buy, R.drawable.home_message, R.drawable.home_setting };

	public BuyerHomePageAdapter(FragmentManager paramFragmentManager, TabPageIndicator paramTabPageIndicator,
			List<BaseFragment> paramList, Context paramContext) {
		this.currentTransaction = null;
		this.currentPrimaryItem = null;
		this.fragments = new ArrayList<BaseFragment>();
		this.currentPageIndex = 0;
		this.fragmentManager = paramFragmentManager;
		this.tabPageIndicator = paramTabPageIndicator;
		this.fragments = paramList;
		// Registering here makes the indicator report page changes to this adapter.
		this.tabPageIndicator.setOnPageChangeListener(this);
	}

	@Override
	public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
		BaseFragment localViewFragment = this.fragments.get(paramInt);
		// Only the view leaves the container; the fragment stays added, so instantiateItem can put
		// the same view back later.
		paramViewGroup.removeView(localViewFragment.getView());
	}

	@Override
	public int getCount() {
		// The page count comes from the titles, not from the fragment list, so the list must hold
		// at least three fragments.
		return titles.length;
	}

	public int getCurrentPageIndex() {
		return this.currentPageIndex;
	}

	public Fragment getCurrentPrimaryItem() {
		return this.currentPrimaryItem;
	}

	@Override
	public int getIconResId(int paramInt) {
		return iconResIds[paramInt];
	}

	@Override
	public int getItemPosition(Object paramObject) {
		// -1 is PagerAdapter.POSITION_UNCHANGED, so the pager keeps every existing page in place
		// after notifyDataSetChanged.
		return -1;
	}

	public ExtraPageChangeListener getOnExtraPageChangeListener() {
		return this.extraPageChangeListener;
	}

	@Override
	public CharSequence getPageTitle(int paramInt) {
		// The modulo keeps any position inside the three titles; for example, position 4 maps to
		// index 1.
		return titles[(paramInt % titles.length)].toUpperCase();
	}

	@Override
	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		BaseFragment localViewFragment = this.fragments.get(paramInt);
		if (!localViewFragment.isAdded()) {
			// The fragment is added without a container and tagged with its class's simple name.
			// Executing the pending transaction at once lets its view be read through getView()
			// just below.
			FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
			fragmentTransaction.add(localViewFragment, localViewFragment.getClass().getSimpleName());
			fragmentTransaction.commit();
			this.fragmentManager.executePendingTransactions();
		}
		// A view that is still inside a container from an earlier call is not added again, because
		// addView rejects a child that already has a parent.
		if (localViewFragment.getView().getParent() == null) {
			paramViewGroup.addView(localViewFragment.getView());
		}
		// The view itself serves as the page key, and isViewFromObject matches it by identity.
		return localViewFragment.getView();
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
		if (this.extraPageChangeListener != null) {
			this.extraPageChangeListener.onExtraPageScrollStateChanged(paramInt);
		}
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
		if (this.extraPageChangeListener != null) {
			this.extraPageChangeListener.onExtraPageScrolled(paramInt1, paramFloat, paramInt2);
		}
	}

	@Override
	public void onPageSelected(int paramInt) {
		// Example: moving from page 0 to page 2 calls onPause on fragment 0, then onResume on
		// fragment 2 if it is added, and stores 2 as the current index.
		BaseFragment lastBaseFragment = this.fragments.get(this.currentPageIndex);
		lastBaseFragment.onPause();
		
		// A page that was never instantiated has no added fragment, so it is not resumed.
		if (this.fragments.get(paramInt).isAdded()) 
		{
			BaseFragment cur = this.fragments.get(paramInt);
			cur.onResume();
		}
		this.currentPageIndex = paramInt;
		if (this.extraPageChangeListener != null)
			this.extraPageChangeListener.onExtraPageSelected(paramInt);
	}

	public void setOnExtraPageChangeListener(ExtraPageChangeListener paramExtraPageChangeListener) {
		this.extraPageChangeListener = paramExtraPageChangeListener;
	}
}
