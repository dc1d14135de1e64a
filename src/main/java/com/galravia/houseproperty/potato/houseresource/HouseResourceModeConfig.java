/*
 * Pairs a display mode number with a ChangeCompleteListener callback; both can be changed after
 * construction.
 */
package com.galravia.houseproperty.potato.houseresource;

public final class HouseResourceModeConfig {
	public static int MODE_VIEW = 0;
	public static int MODE_EDIT = 2;
	
	/**
	 * A plain int that is not checked against MODE_VIEW or MODE_EDIT, so any value is accepted.
	 */
	private int mode;
	
	// callback listener
	private ChangeCompleteListener changeUserLogoCallBack;
	
	public HouseResourceModeConfig(int mode,ChangeCompleteListener changeUserLogoCallBack) {
		super();
		this.changeUserLogoCallBack = changeUserLogoCallBack;
		this.mode = mode;
	}
	
	public final ChangeCompleteListener getChangeUserLogoCallBack() {
		return changeUserLogoCallBack;
	}

	public final int getMode() {
		return mode;
	}

	public final void setChangeUserLogoCallBack(
			ChangeCompleteListener changeUserLogoCallBack) {
		this.changeUserLogoCallBack = changeUserLogoCallBack;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}
}
