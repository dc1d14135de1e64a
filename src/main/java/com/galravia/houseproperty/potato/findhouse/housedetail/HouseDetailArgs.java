/*
 * Holds a house resource and a flag for whether a telephone request is wanted. Both values are set
 * once in the constructor and are only read afterwards.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;

public final class HouseDetailArgs {
	private HouseResourceVo houseResourceVo;
	private boolean requestTelphone;

	public HouseDetailArgs(HouseResourceVo houseResourceVo, boolean requestTelphone) {
		this.houseResourceVo = houseResourceVo;
		this.requestTelphone = requestTelphone;
	}

	public final HouseResourceVo getHouseResourceVo() {
		return houseResourceVo;
	}

	public final boolean isRequestTelphone() {
		return requestTelphone;
	}
}
