/*
 * Name and id pair for one entry in a district or business-area list; both are fixed at
 * construction.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

/**
 * 区域或商圈列表的值
 */
public class DistrictValue {

	/** 名称 */
	private String name;
	/** id */
	private long id;

	public DistrictValue(String name, long id) {
		super();
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public long getId() {
		return id;
	}

}
