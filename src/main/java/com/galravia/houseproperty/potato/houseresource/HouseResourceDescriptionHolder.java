/*
 * Holds one HouseResourceDescription set at construction; with no setter, the reference cannot be
 * replaced afterwards.
 */
package com.galravia.houseproperty.potato.houseresource;

public final class HouseResourceDescriptionHolder {
	private HouseResourceDescription houseResourceDescription;

	public HouseResourceDescriptionHolder(
			HouseResourceDescription houseResourceDescription) {
		this.houseResourceDescription = houseResourceDescription;
	}

	public final HouseResourceDescription getHouseResourceDescription() {
		return houseResourceDescription;
	}

}
