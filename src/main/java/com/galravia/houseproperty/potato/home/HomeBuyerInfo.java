/*
 * Holds a buyer switch flag and a bitmap, both set only through the constructor and exposed
 * through getters, with no setters.
 */
package com.galravia.houseproperty.potato.home;

import android.graphics.Bitmap;

public final class HomeBuyerInfo {
	public HomeBuyerInfo(boolean buyerSwitch, Bitmap bitmap) {
		this.buyerSwitch = buyerSwitch;
		this.bitmap = bitmap;
	}

	private boolean buyerSwitch;

	private Bitmap bitmap;

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final boolean getBuyerSwitch() {
		return buyerSwitch;
	}
	
}
