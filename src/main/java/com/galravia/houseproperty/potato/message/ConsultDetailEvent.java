/*
 * Wraps a UserHouseResourceConsultDetail together with a selectPic flag, and both can be replaced
 * later through setters.
 */
package com.galravia.houseproperty.potato.message;

import com.galravia.houseproperty.potato.houseresource.consult.UserHouseResourceConsultDetail;

public final class ConsultDetailEvent {

	private UserHouseResourceConsultDetail detail;
	
	/**
	 * Starts false, because the constructor sets only the detail; it changes only through
	 * setSelectPic.
	 */
	private boolean selectPic;

	public ConsultDetailEvent(UserHouseResourceConsultDetail detail) {
		this.detail = detail;
	}

	public UserHouseResourceConsultDetail getDetail() {
		return detail;
	}

	public void setDetail(UserHouseResourceConsultDetail detail) {
		this.detail = detail;
	}

	public boolean isSelectPic() {
		return selectPic;
	}

	public void setSelectPic(boolean selectPic) {
		this.selectPic = selectPic;
	}

}
