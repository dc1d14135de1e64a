/*
 * Lists the room-count choices with int codes 0 to 5 in declaration order; findByValue maps a code
 * to a constant and getDescription maps it to display text, and both return null for any other
 * code.
 */
package com.galravia.houseproperty.potato.findhouse.selectroom;

public enum RoomCountType {

	ONE(0),
	TWO(1),
	THREE(2),
	FOUR(3),
	OTHER(4),
	NONE(5);

	private int _value;

	private RoomCountType(int value) {
		_value = value;
	}

	public static RoomCountType findByValue(int value) {
		switch (value) {
		case 0:
			return ONE;
		case 1:
			return TWO;
		case 2:
			return THREE;
		case 3:
			return FOUR;
		case 4:
			return OTHER;
		case 5:
			return NONE;
		}
		return null;
	}

	public final String getDescription() {
		switch (_value) {
		case 0:
			return "一室";
		case 1:
			return "两室";
		case 2:
			return "三室";
		case 3:
			return "四室";
		case 4:
			return "四室以上";	
		case 5:
			return "不确定";
		}
		return null;
	}

	public final int value() {
		return _value;
	}

}
