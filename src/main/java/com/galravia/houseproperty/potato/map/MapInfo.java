/*
 * Serializable holder for one place returned by a search: name, address and coordinates, all
 * filled through setters, with only the name readable back from this class.
 */
package com.galravia.houseproperty.potato.map;

import java.io.Serializable;

/**
 * 地点检索返回的一个地点（百度地图）：名称、地址和坐标
 */
public class MapInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String address;
	private double lat;
	private double lng;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

}
