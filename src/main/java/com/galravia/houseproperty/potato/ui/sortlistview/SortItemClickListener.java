package com.galravia.houseproperty.potato.ui.sortlistview;

/**
 * 有序列表点击侦听器
 * 
 */
public interface SortItemClickListener {

	/**
	 * 项目点击时触发
	 * @param sortValue 有序列表值对象
	 */
	void onItemClick(SortValue sortValue);

}
