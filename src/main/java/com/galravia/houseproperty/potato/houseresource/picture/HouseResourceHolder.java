/*
 * A mutable box around one HouseResource, so several holders of this object see the same resource
 * and setHouseResource swaps it for all of them.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import com.galravia.houseproperty.potato.houseresource.HouseResource;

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
