/*
 * Wraps one HouseResource given at construction and hands it back unchanged; with no setter, the
 * reference never changes.
 */
package com.galravia.houseproperty.potato.house.identify;

import com.galravia.houseproperty.potato.houseresource.HouseResource;

public final class HouseResourceHolder {
	private HouseResource houseResource;

	public HouseResourceHolder(HouseResource houseResource) {
		this.houseResource = houseResource;
	}

	public HouseResource getHouseResource() {
		return houseResource;
	}

}
