/*
 * Parking kinds coded 0 to 2, with lookups from a code to the enum constant, to a label string
 * resource and to a picture resource.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.R;

// 停车信息
public enum ParkingInfo {

    NO_PARKING(0),
    HAS_RIGHTS_PARKING(1),
    RENTS_PARKING(2);

    private int _value;

    ParkingInfo(int Value) {
        this._value = Value;
    }

    public final int value() {
        return _value;
    }

    /**
     * Codes outside 0 to 2 return null, so callers must handle a missing kind.
     */
    public static ParkingInfo findByValue(int value) {
        switch (value) {
            case 0:
                return NO_PARKING;
            case 1:
                return HAS_RIGHTS_PARKING;
            case 2:
                return RENTS_PARKING;
            default:
                return null;
        }
    }

    /**
     * Owned and rented parking share one label. Code 0 and unknown codes return 0, which is never
     * a valid resource id.
     */
    public static int getStringResourceForShow(int value) {
        switch (value) {
            case 1:
                return R.string.house_parking;
            case 2:
                return R.string.house_parking;
            default:
                return 0;
        }
    }

    /**
     * Owned and rented parking get different pictures; code 0 and unknown codes return 0.
     */
    public static int getImageResourceForShow(int value) {
        switch(value) {
            case 1:
                return R.drawable.pic_park_possession;
            case 2:
                return R.drawable.pic_park_rent;
            default:
                return 0;
        }
    }
}
