/*
 * Maps one business area to a row of the business_area_info table through xUtils DbUtils
 * annotations, with districtId pointing at the district row it belongs to.
 */
package com.galravia.houseproperty.potato.district;

import com.galravia.houseproperty.potato.DataModel;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "business_area_info")
public class BusinessAreaInfo implements DataModel {

	@Column(column = "districtId")
	private long districtId;
	/**
	 * The key is not generated by the database; DistrictManager fills it with the server's
	 * BusinessAreaDto id.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private long id;
	@Column(column = "name")
	private String name;

	public BusinessAreaInfo() {

	}

	/**
	 * The argument order is id, districtId, name, which differs from the field order.
	 */
	public BusinessAreaInfo(long id, long districtId, String name) {
		this.id = id;
		this.districtId = districtId;
		this.name = name;
	}

	public long getDistrictId() {
		return districtId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setDistrictId(long districtId) {
		this.districtId = districtId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
