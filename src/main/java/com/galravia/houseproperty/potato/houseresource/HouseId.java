/*
 * Wraps one int house id, set at construction and only read afterwards.
 */
package com.galravia.houseproperty.potato.houseresource;

public final class HouseId {
    private int houseId;

    public HouseId(int houseId ) {
        this.houseId = houseId;
    }

    public final int getHouseId() {
        return houseId;
    }
}
