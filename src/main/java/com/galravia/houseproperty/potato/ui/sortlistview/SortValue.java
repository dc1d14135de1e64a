/*
 * Serializable value passed into and out of SortListView: a name and an id, plus a flag that, when
 * true, also lists the item in the "热门" group.
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

import java.io.Serializable;

/**
 * 有序列表的值
 * 
 */
public class SortValue implements Serializable {

	/** 名称 */
	private String name;
	/** 为真时归入“热门”分组 */
	private Boolean isTagIgnore;
	/**id*/
	private Long id;

	/**
	 * The argument order is name, id, flag, unlike the field order.
	 */
	public SortValue(String name, Long id, Boolean isTagIgnore) {
		super();
		this.name = name;
		this.id = id;
		this.isTagIgnore = isTagIgnore;
	}
	
	public Long getId() {
		return id;
	}

	public Boolean getIsTagIgnore() {
		return isTagIgnore;
	}
	
	public String getName() {
		return name;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsTagIgnore(Boolean isTagIgnore) {
		this.isTagIgnore = isTagIgnore;
	}

	public void setName(String name) {
		this.name = name;
	}

}
