/*
 * Feeds a pager with three fixed pages (house details, messages and contact info), each backed by
 * a fragment built in the constructor from data that the hosting ConsultDetailFrameActivity
 * supplies. On a page's first use, instantiateItem adds its fragment to the fragment manager, runs
 * the transaction at once and puts the fragment's view into the container. destroyItem only takes
 * the view out and leaves the fragment added for reuse. The view itself serves as the page key.
 * Page changes arrive through the tab indicator: the old page's fragment is paused, the new one is
 * resumed, and each event is forwarded to an optional extra listener.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.ui.tabpager.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HouseConsultFramePageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private TabPageIndicator indicator;
    private FragmentManager fragmentManager;
    /**
     * Index of the page last reported as selected; it starts at 0, so the first selection pauses
     * the first page's fragment.
     */
    private int currentPageIndex = 0;
    /**
     * Its length, 3, is the page count and must match the number of fragments added in the
     * constructor.
     */
    private static final String[] TITLES = new String[] { "房源", "消息", "资料" };

    /**
     * The context is cast to ConsultDetailFrameActivity to get the consult session and the
     * contact's user info, so it must be one.
     */
    public HouseConsultFramePageAdapter(FragmentManager fragmentManager, TabPageIndicator indicator, Context context) {
        this.fragmentManager = fragmentManager;
        ConsultDetailHouseInfoFragment fragment1 = new ConsultDetailHouseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("houseResourceVo",
                HouseResourceVo.getInstance(((ConsultDetailFrameActivity) context).getConsultSession()));
        fragment1.setArguments(args);
        fragments.add(fragment1);
        fragments.add(new ConsultDetailFragment());// 消息
        ConsultDetailContactorFragment fragment3 = new ConsultDetailContactorFragment();
        Bundle args2 = new Bundle();
        args2.putSerializable("userInfo", ((ConsultDetailFrameActivity) context).getContactorInfo());
        fragment3.setArguments(args2);
        fragments.add(fragment3);
        this.indicator = indicator;
        // Page-change events reach this adapter through the indicator, which is where it
        // registers.
        this.indicator.setOnPageChangeListener(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the container; the fragment stays added, so instantiateItem later
        // puts back the same view without a new transaction.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    public Fragment getCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages never move or disappear, so notifyDataSetChanged keeps every existing page.
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any non-negative position within the three titles, e.g. position 4
        // gives 消息; upper-casing leaves these titles unchanged.
        return TITLES[position % TITLES.length].toUpperCase();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = fragments.get(position);
        if (!f.isAdded()) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            // Each fragment is tagged with its simple class name; the three classes differ, so the
            // tags differ too.
            trans.add(f, f.getClass().getSimpleName());
            trans.commit();
            // Runs the commit immediately so the fragment's view can exist before getView is used
            // below.
            fragmentManager.executePendingTransactions();
        }
        // A view that already has a parent is returned as it is, so it is never added twice.
        if (f.getView().getParent() == null) {
            container.addView(f.getView());
        }
        return f.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (extraPageListener != null) {
            extraPageListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The previous page is paused before the new one is resumed, and the new one is resumed
        // only if its fragment has already been added.
        fragments.get(currentPageIndex).onPause();
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume();
        }
        currentPageIndex = position;
        if (extraPageListener != null) {
            extraPageListener.onExtraPageSelected(position);
        }
    }

    private ExtraPageChangeListener extraPageListener;

    public ExtraPageChangeListener getOnExtraPageChangeListener() {
        return extraPageListener;
    }

    /**
     * 设置滑动页索引状态监听
     */
    public void setOnExtraPageChangeListener(ExtraPageChangeListener extraPageChangeListener) {
        extraPageListener = extraPageChangeListener;
    }

    static final class ExtraPageChangeListener {
        public final void onExtraPageSelected(int position) {

        }

        public final void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public final void onExtraPageScrollStateChanged(int state) {

        }
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }
}
