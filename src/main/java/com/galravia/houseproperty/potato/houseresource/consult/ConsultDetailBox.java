/*
 * Holds one consult detail, given at construction, and returns it unchanged.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

public final class ConsultDetailBox {
	
	private UserHouseResourceConsultDetail detail;
	
	public ConsultDetailBox(UserHouseResourceConsultDetail detail) {
		this.detail = detail;
	}
	
	public UserHouseResourceConsultDetail getUserHouseResourceConsultDetail() {
		return detail;
	}

}
