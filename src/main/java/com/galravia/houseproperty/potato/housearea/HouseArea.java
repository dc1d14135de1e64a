/*
 * Row of the house_area table, keyed by areaId through xUtils annotations. Auto-increment is off,
 * so the key must be supplied from outside. All fields are set in the four-argument constructor
 * and only read through getters afterwards.
 */
package com.galravia.houseproperty.potato.housearea;

import com.galravia.houseproperty.potato.DataModel;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 小区（楼盘）信息，本地表 house_area，id 为服务端的小区 id
 */
@Table(name = "house_area")
public class HouseArea implements DataModel {

	@Id(column = "areaId")
	@NoAutoIncrement
	private int areaId;
	@Column(column = "name")
	private String name;
	@Column(column = "address")
	private String address;
	// 小区参考单价（元/㎡）
	@Column(column = "quotePrice")
	private double quotePrice;

	public HouseArea() {
	}

	public HouseArea(int areaId, String name, String address, double quotePrice) {
		this.areaId = areaId;
		this.name = name;
		this.address = address;
		this.quotePrice = quotePrice;
	}

	public int getAreaId() {
		return areaId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public double getQuotePrice() {
		return quotePrice;
	}
}
