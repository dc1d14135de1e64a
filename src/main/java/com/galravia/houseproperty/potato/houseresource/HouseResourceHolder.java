/*
 * Mutable box for a single HouseResource, which may be null and can be replaced through the
 * setter.
 */
package com.galravia.houseproperty.potato.houseresource;

public final class HouseResourceHolder {
	
	private HouseResource houseResource;

	public HouseResourceHolder(HouseResource houseResource) {
		this.houseResource = houseResource;
	}


	public final HouseResource getHouseResource() {
		return houseResource;
	}


	public final void setHouseResource(HouseResource houseResource) {
		this.houseResource = houseResource;
	}

}
