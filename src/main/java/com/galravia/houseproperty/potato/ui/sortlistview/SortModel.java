/*
 * Mutable row for the sorted list. It holds the name, id, group letters used for ordering and
 * headers, and a flag for the "热门" group. SortListView fills it from a SortValue, and each field
 * is null until set.
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

/**
 * 有序列表的数据 - 数据层
 * 
 */
public final class SortModel {

	/** 名称 */
	private String name;
	/** 排序分组字母，如 Z、#、热门 */
    private String sortLetters;
    /**是否归入“热门”分组*/
    private Boolean isTagIgnore;
    /**id*/
    private Long id;
    
    /**
     * Boxed, so it is null until setIsTagIgnore runs; SortListView always sets it.
     */
    public Boolean getIsTagIgnore() {
        return isTagIgnore;
    }
    
    public Long getId() {
		return id;
	}
    
    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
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

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
