/*
 * Animates the zone pager while it scrolls. Every page's dot loses its focus style, then pages
 * within one width of centre shrink their dot toward minScale. The first and last pages stretch
 * their end line segments as they move away from centre. Only the page at exactly position 0
 * regains the focus style.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

/**
 * 房源区域查看器动画变换
 * 
 * 
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	/**
	 * The dot never shrinks below three quarters of its size.
	 */
	public static float minScale = 0.75f;
	/**
	 * Not read in this class.
	 */
	public static float sideScale = 0.5f;

	/**
	 * @param position
	 *            区域页卡位移比例，当前页卡位移比例为0
	 */
	@Override
	public void transformPage(View view, float position) {
		HouseZonePointView houseZonePointView = (HouseZonePointView) view;
		@SuppressWarnings("unused")
		int pageWidth = view.getWidth();
		@SuppressWarnings("unused")
		int pageHeight = view.getHeight();
		// 清除焦点状态样式
		houseZonePointView.clearFocusStyle();
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
		} else if (position <= 1) { // [-1,1]
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
			houseZonePointView.getTvHouseZonePoint().setScaleX(scaleFactor);
			houseZonePointView.getTvHouseZonePoint().setScaleY(scaleFactor);

			// 线段变换
			float beginMaskScale = Math.max(1, 1 - position);
			float endMaskScale = Math.max(1, 1 + position);
			if (houseZonePointView.getTag() != null && houseZonePointView.getTag().toString().equals("begin")) {
				// The "begin" segment grows smoothly from 1 to 1.3 as the page moves left to -0.3,
				// then stays at 1.3. It only grows and is not reset at position 0 or above.
				if (position > -0.3 && position < 0.0) {
					houseZonePointView.getvLineBegin().setScaleX(beginMaskScale);
				} else if (position < 0.0) {
					houseZonePointView.getvLineBegin().setScaleX(1.3f);
				}
			}
			if (houseZonePointView.getTag() != null && houseZonePointView.getTag().toString().equals("end")) {
				LogUtils.i("scaleFactorMask:" + endMaskScale + "............");
				LogUtils.i("position:" + position + "..................");
				// The mirror case for the "end" page: it grows toward 1.3 as the page moves right
				// to 0.3, then holds there.
				if (position > 0.0 && position < 0.3) {
					LogUtils.i("scaleFactorMask:" + endMaskScale + "............");
					houseZonePointView.getvLineEnd().setScaleX(endMaskScale);
				} else if (position > 0.0) {
					houseZonePointView.getvLineEnd().setScaleX(1.3f);
				}
			}

			// 焦点状态
			if (position == 0) {
				houseZonePointView.setFocusStyle();
			}
		}
	}
}
