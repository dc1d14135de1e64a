/*
 * Mutable wrapper around one HouseResource reference, so everyone sharing the same carrier sees a
 * house swapped in through the setter.
 */
package com.galravia.houseproperty.potato.houseresource;

public final class HouseResourceCarrier {
	private HouseResource houseResource;

	public HouseResourceCarrier(HouseResource houseResource) {
		this.houseResource = houseResource;
	}

	public final HouseResource getHouseResource() {
		return houseResource;
	}

	public final void setHouseResource(HouseResource houseResource) {
		this.houseResource = houseResource;
	}

}
