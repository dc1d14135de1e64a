/*
 * A five-page ViewPager adapter that builds one HouseZonePointView per zone position. The first
 * and last pages are tagged "begin" and "end", which ZoomOutPageTransformer reads. The pages equal
 * to the DINNER_ROOM and OTHER zone values show their line masks.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.houseresource.HouseZone;

/**
 * 房源区域查看器适配器
 * 
 * 
 */
public class HouseZonePagerAdapter extends PagerAdapter {
	private Context context;
	/**
	 * Static, so every instance shares the same count; it also decides which page is tagged "end"
	 * (4 when it is 5).
	 */
	private static int pageCount = 5;

	public HouseZonePagerAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page position is used directly as the zone code, in the constructor, in setText and
		// in the mask checks below.
		HouseZonePointView houseZonePointView = new HouseZonePointView(context, position);
		if (position == 0) {
			houseZonePointView.setTag("begin");
		}
		if (position == (pageCount - 1)) {
			houseZonePointView.setTag("end");
		}
		houseZonePointView.setText(position);
		if (position == HouseZone.DINNER_ROOM.value()) {
			houseZonePointView.showBeginMask();
		}
		if (position == HouseZone.OTHER.value()) {
			houseZonePointView.showEndMask();
		}
		((ViewPager) container).addView(houseZonePointView);
		return houseZonePointView;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The views themselves serve as the page keys returned by instantiateItem.
		return arg0 == arg1;
	}

}
