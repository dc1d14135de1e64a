/*
 * The kind of area carried in a SelectAreaVo sent to the budget screen.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

public enum SelectAreaType {
	/**
	 * 行政区域
	 */
	DISTRICT,
	/**
	 * 小区
	 */
	HOUSEAREA;
}
