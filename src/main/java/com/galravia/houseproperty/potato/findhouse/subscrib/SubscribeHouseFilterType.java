/*
 * Maps the two subscription house filters to the int codes 0 and 1 and back.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

public enum SubscribeHouseFilterType {

	ALL(0), CHANGED(1);

	private final int value;

	private SubscribeHouseFilterType(int value) {
		this.value = value;
	}

	public static SubscribeHouseFilterType findByValue(int value) {
		switch (value) {
		case 0:
			return ALL;
		case 1:
			return CHANGED;
		default:
			// Any other code gives null, so callers must check.
			return null;
		}
	}

	public final int getValue() {
		return value;
	}

}
