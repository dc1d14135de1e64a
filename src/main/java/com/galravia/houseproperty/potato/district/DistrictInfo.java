/*
 * Row of the district_info table, mapped by xUtils annotations. Its id comes from outside because
 * auto-increment is off. The two list getters each create a new DistrictDao and query on every
 * call, so no result is kept on the object.
 */
package com.galravia.houseproperty.potato.district;

import com.galravia.houseproperty.potato.DataModel;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * 行政区：level 1 为城市（parentId 为 0），level 2 为城市下的区县（parentId 为城市 id）
 */
@Table(name = "district_info")
public class DistrictInfo implements DataModel {

	/**
	 * Because of NoAutoIncrement, the id must be set before saving; the database will not generate
	 * one.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private long id;
	@Column(column = "parentId")
	private long parentId;
	@Column(column = "name")
	private String name;
	@Column(column = "level")
	private int level;
	@Column(column = "isHot")
	private boolean isHot;
	// 服务端数据的更新时间，同步区县时发回服务端
	@Column(column = "updateTime")
	private long updateTime;

	public DistrictInfo() {
	}

	/**
	 * isHot stays false and updateTime stays 0 until their setters are called.
	 */
	public DistrictInfo(long id, long parentId, String name, int level) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.level = level;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isHot() {
		return isHot;
	}

	public void setHot(boolean isHot) {
		this.isHot = isHot;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 城市下的区县
	 */
	public List<DistrictInfo> getAreaInCity() {
		// Returns the rows whose parentId equals this id. Called on a city, this gives its
		// districts.
		return new DistrictDao().findByParentId(id);
	}

	/**
	 * 区县下的商圈
	 */
	public List<BusinessAreaInfo> getBusinessAreaInfoList() {
		return new DistrictDao().findBusinessAreaByAreaId(this);
	}
}
