/*
 * Maps the two consult roles, buyer and seller, to the stored ints 0 and 1. findByValue returns
 * null for any other int.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

public enum ConsultSessionType {

	BUYER(0), SELLER(1);

	private final int value;

	private ConsultSessionType(int value) {
		this.value = value;
	}

	public static ConsultSessionType findByValue(int value) {
		switch (value) {
		case 0:
			return BUYER;

		case 1:
			return SELLER;
		}
		return null;
	}

	public final int getValue() {
		return value;
	}
}
