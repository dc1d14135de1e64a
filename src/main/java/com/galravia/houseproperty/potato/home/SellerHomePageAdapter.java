/*
 * Drives a ViewPager with three fixed pages whose views come from caller-supplied fragments, and
 * gives a TabPageIndicator their titles and icons. Each page's fragment is added to the
 * FragmentManager the first time its page is instantiated, and after that only its view is added
 * to or removed from the pager container. The constructor registers the adapter with the
 * indicator, so page changes reach onPageSelected. That method pauses the previous fragment,
 * resumes the new one, records currentPageIndex and forwards the event to an optional
 * ExtraPageChangeListener.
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

/**
 * Seller 主界面适配器
 */
public class SellerHomePageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, IconProvider {

    /**
     * Titles, iconResIds and the fragments list are matched by position. getCount returns the
     * titles length of 3, so the fragments list must hold at least three entries or
     * fragments.get(position) throws IndexOutOfBoundsException.
     */
    private static final String[] titles = {"卖房", "消息", "设置"};

    private static final int[] iconResIds = {R.drawable.home_sell, R.drawable.home_message, R.drawable.home_setting};

    private FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    private TabPageIndicator tabPageIndicator;

    /**
     * Starts at 0, the first page shown. onPageSelected pauses the fragment at this index, so it
     * must always point at a valid entry.
     */
    private int currentPageIndex = 0;

    public SellerHomePageAdapter(FragmentManager fragmentManager, TabPageIndicator tabPageIndicator, List<BaseFragment> fragments,
                                 Context context) {
        this.fragmentManager = fragmentManager;
        this.tabPageIndicator = tabPageIndicator;
        this.fragments = fragments;
        // This registration is what makes the page-change callbacks below run when the indicator
        // reports pager events.
        this.tabPageIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the fragment stays added to the FragmentManager. A later
        // instantiateItem for this position therefore skips the transaction and just reattaches
        // the view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public Fragment getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    @Override
    public int getIconResId(int index) {
        return iconResIds[index];
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells ViewPager to keep its existing pages on notifyDataSetChanged, so swapping entries
        // in the fragments list does not rebuild pages already shown.
        return POSITION_UNCHANGED;
    }

    public ExtraPageChangeListener getOnExtraPageChangeListener() {
        return extraPageChangeListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position inside the three titles; for example, position 4 gives 4 %
        // 3 = 1, the second title.
        return titles[position % titles.length].toUpperCase();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // The fragment is added without a container id and tagged with its simple class name, so
        // two fragments of the same class would share a tag.
        if (!fragment.isAdded()) {
            // do transactions
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // do add fragment.
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();

            // commit only queues the transaction. Running it here makes the fragment's view
            // available to the getView calls below; without this step getView could still return
            // null.
            fragmentManager.executePendingTransactions();
        }
        // addView throws IllegalStateException for a view that already has a parent, so the view
        // is added only while it is detached.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }

        // The view itself is the page key that ViewPager passes back, and isViewFromObject matches
        // it by identity.
        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // Scroll and selection events are forwarded only while a listener is set; with null they
        // stop here.
        if (extraPageChangeListener != null) {
            extraPageChangeListener.onExtraPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (extraPageChangeListener != null) {
            extraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 告诉当前失活的 fragment
        fragments.get(currentPageIndex).onPause();

        // 告诉当前激活的 fragment
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume();
        }

        currentPageIndex = position;

        if (extraPageChangeListener != null) {
            extraPageChangeListener.onExtraPageSelected(position);
        }

    }

    /**
     * Passing null turns off forwarding of page events.
     */
    public void setOnExtraPageChangeListener(ExtraPageChangeListener extraPageChangeListener) {
        this.extraPageChangeListener = extraPageChangeListener;
    }

    static final class ExtraPageChangeListener {
        public final void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public final void onExtraPageScrollStateChanged(int state) {
        }

        public final void onExtraPageSelected(int position) {
        }
    }

    private ExtraPageChangeListener extraPageChangeListener;
}
