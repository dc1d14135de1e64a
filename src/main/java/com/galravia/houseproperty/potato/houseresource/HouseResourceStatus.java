/*
 * Maps house listing statuses to fixed int codes 0 to 5 and back; findByValue returns null for any
 * code outside that range instead of throwing.
 */
package com.galravia.houseproperty.potato.houseresource;

public enum HouseResourceStatus {

	ON_LINE(0),
	OFF_LINE(1),
	CANCEL(2),
	SOLD(3),
	EXCEPTION(4),
	DELETED(5);
	
	
	private final int value;

	private HouseResourceStatus(int value){
		this.value=value;
	}

	public final int getValue() {
		return value;
	}
	
	
	/**
	 * A switch on the code rather than an array index, so an unknown code yields null.
	 */
	public static HouseResourceStatus findByValue(int value){
		HouseResourceStatus status=null;
		
		switch (value) {
			case 0:
				status=HouseResourceStatus.ON_LINE;
				break;
			case 1:
				status=HouseResourceStatus.OFF_LINE;
				break;
			case 2:
				status=HouseResourceStatus.CANCEL;
				break;
			case 3:
				status=HouseResourceStatus.SOLD;
				break;
			case 4:
				status=HouseResourceStatus.EXCEPTION;
				break;
			case 5:
				status=HouseResourceStatus.DELETED;
				break;
		}
		return status;
	}
}
