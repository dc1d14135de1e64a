/*
 * Serializable value for a chosen business area or housing estate, so it can be passed between
 * pages. Only the constructor sets the other fields, and parentId stays 0 until setParentId is
 * called.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import java.io.Serializable;

/**
 * 选中的区域（商圈或小区），在选择区域、预算、户型页面之间传递
 */
public class SelectAreaVo implements Serializable {

	/** 商圈或小区的id */
	private long id;
	/** 名称 */
	private String name;
	/** 类型 */
	private SelectAreaType selectAreaType;
	/** 商圈所在区域的id */
	private long parentId;

	public SelectAreaVo(long id, String name, SelectAreaType selectAreaType) {
		super();
		this.id = id;
		this.name = name;
		this.selectAreaType = selectAreaType;
	}

	public long getId() {
		return id;
	}

	public SelectAreaType getSelectAreaType() {
		return selectAreaType;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

}
