/*
 * Maps the three buying intentions to the numbers 0 to 2 and back; findByValue returns null for
 * any other number.
 */
package com.galravia.houseproperty.potato.user;

public enum BuyingIntention {

	FIRST(0),
	
	UPGRADE(1),
	
	INVEST(2);


	private final int value;
	
	private BuyingIntention(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return value;
	}

	public static BuyingIntention findByValue(int value) {
		switch (value) {
		case 0:
			return FIRST;
		case 1:
			return UPGRADE;
		case 2:
			return INVEST;
		default:
			return null;
		}
	}

}
