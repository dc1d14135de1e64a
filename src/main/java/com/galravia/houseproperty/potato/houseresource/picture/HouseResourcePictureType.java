/*
 * The picture category stored as an int code: 0 for the floor-plan shape and 1 for the effect
 * photo.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

public enum HouseResourcePictureType {
	HOUSE_SHAPE(0), HOUSE_EFFECT(1);
	private int _value;

	HouseResourcePictureType(int Value) {
		this._value = Value;
	}

	/**
	 * Any code other than 0 or 1 gives null.
	 */
	public static HouseResourcePictureType findByValue(int value) {
		switch (value) {
		case 0:
			return HOUSE_SHAPE;
		case 1:
			return HOUSE_EFFECT;
		default:
			return null;
		}
	}

	public final int value() {
		return _value;
	}
}
