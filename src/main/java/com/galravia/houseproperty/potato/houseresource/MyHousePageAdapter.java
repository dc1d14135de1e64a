/*
 * ViewPager adapter that shows one page per HouseResource, each filled by a new
 * MyHouseInfoPageController. Removed pages go into a queue and are reused by the next
 * instantiateItem. Every page is tagged with its position so the reload methods can find it among
 * the container's children. getItemPosition returns POSITION_NONE, so notifyDataSetChanged after
 * refreshData makes the pager destroy and recreate every page.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 我的房源列表的适配器类
 *
 */
public class MyHousePageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    /**
     * Pages removed by destroyItem, taken back in first-in first-out order before a new page is
     * inflated.
     */
    private Queue<View> recycledViews = new LinkedList<View>();
    private List<HouseResource> houseResources;
    private HouseResourceDao localHouseStore = new HouseResourceDao();
    private MyHouseFragment fragment;

    public MyHousePageAdapter(MyHouseFragment fragment, List<HouseResource> house_resources) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(this.fragment.getActivity());
        this.houseResources = house_resources;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyHouseInfoPageController controller = new MyHouseInfoPageController(this.inflater, this.fragment);
        View view = recycledViews.poll();
        if (view == null) {
            view = controller.createPageView();
        }
        controller.inflaterPageView(view, houseResources.get(position));
        // 设置position值
        view.setTag(R.id.item_position, position);
        // 动态插入到正确位置
        container.addView(view, container.getChildCount() > 0 ? position > (int) container.getChildAt(0).getTag(R.id.item_position) ? container.getChildCount() : 0 : 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view is kept for reuse; instantiateItem overwrites its old position tag when it
        // takes it back.
        container.removeView(view);
        recycledViews.offer(view);
    }

    @Override
    public int getCount() {
        return houseResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /* refreshData (ViewGroup container, List<HouseResource> houseResources)
    * replaces the page list data and refreshes the pages.
    * */
    public void refreshData(ViewGroup container, List<HouseResource> houseResources) {
        this.houseResources = houseResources;
        // Since every item reports POSITION_NONE, this rebuilds all pages from the new list.
        notifyDataSetChanged();
    }

    // 替换列表中同一房源的数据并刷新其页面
    public void reloadData(ViewGroup container, HouseResource houseResourceNeedReport) {
        //更新
        int index = 0;
        for (int i = 0; i < houseResources.size(); i++) {
            HouseResource tmp = houseResources.get(i);
            // Houses are matched by id. The list slot is replaced in place, so
            // getHouseResourceList callers see the new object.
            if (tmp.getHouseId() == houseResourceNeedReport.getHouseId()) {
                houseResources.set(i, houseResourceNeedReport);
                index = i;
                break;
            }
        }
        // Only pages currently in the container are refreshed. A page outside it picks up the new
        // object from the list when it is next instantiated.
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);
            int position = (int) childView.getTag(R.id.item_position);
            if (position == index)
                new MyHouseInfoPageController(this.inflater, this.fragment)
                        .refresh(childView, houseResourceNeedReport);
        }
    }

    // 刷新所有页面的头像
    public void reloadData(ViewGroup container, Bitmap bitmap) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View childView = container.getChildAt(i);

            // The bitmap goes to every attached page, whichever house it shows.
            new MyHouseInfoPageController(this.inflater, this.fragment).refreshLogo(childView, bitmap);
        }
    }

    public List<HouseResource> getHouseResourceList() {
        // Returns the adapter's own list; reloadData changes its entries in place.
        return houseResources;
    }
}
