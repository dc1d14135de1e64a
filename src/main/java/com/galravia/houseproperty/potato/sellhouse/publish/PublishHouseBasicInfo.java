/*
 * Mutable holder for the listing details collected while publishing: room, dining and washroom
 * counts, floor, total floor, size and list price. Every field is boxed, so null means not entered
 * yet. set fills all of them in one call except listPrice, which only setListPrice changes, so the
 * price can be entered separately without disturbing the rest.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import java.math.BigDecimal;

public final class PublishHouseBasicInfo {

	private Integer roomCount;
	private Integer dinningCount;
	private Integer washRoomCount;
	private Integer floor;
	private Integer totalFloor;
	private BigDecimal size;
	private Integer listPrice;
	
	public final Integer getDinningCount() {
		return dinningCount;
	}

	public final Integer getFloor() {
		return floor;
	}

	public final Integer getListPrice() {
		return listPrice;
	}

	public final Integer getRoomCount() {
		return roomCount;
	}

	public final BigDecimal getSize() {
		return size;
	}

	public final Integer getTotalFloor() {
		return totalFloor;
	}

	public final Integer getWashRoomCount() {
		return washRoomCount;
	}

	/**
	 * Overwrites all six passed values, nulls included, and leaves listPrice as it was.
	 */
	public final void set(Integer roomCount, Integer dinningCount,
			Integer washRoomCount, Integer floor, Integer totalFloor,
			BigDecimal size) {
		this.roomCount = roomCount;
		this.dinningCount = dinningCount;
		this.washRoomCount = washRoomCount;
		this.floor = floor;
		this.totalFloor = totalFloor;
		this.size = size;
	}

	public final void setDinningCount(Integer dinningCount) {
		this.dinningCount = dinningCount;
	}

	public final void setFloor(Integer floor) {
		this.floor = floor;
	}

	public final void setListPrice(Integer listPrice) {
		this.listPrice = listPrice;
	}

	public final void setRoomCount(Integer roomCount) {
		this.roomCount = roomCount;
	}

	public final void setSize(BigDecimal size) {
		this.size = size;
	}


	public final void setTotalFloor(Integer totalFloor) {
		this.totalFloor = totalFloor;
	}

	public final void setWashRoomCount(Integer washRoomCount) {
		this.washRoomCount = washRoomCount;
	}

}
