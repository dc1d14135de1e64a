/*
 * A row of the house_resource_picture table, mapped by xUtils annotations, for one picture or
 * video of a house resource. Each row records its zone and picture type as integer codes, its sort
 * position, a local file name and the remote id and address. The first non-default constructor
 * suits a file captured on the device, with no remote data yet. The second suits a record that
 * already has its remote data. refreshRemoteData later fills in the remote fields and writes them
 * back through the shared database instance.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import com.galravia.houseproperty.potato.DataModel;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.houseresource.HouseZone;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

@Table(name = "house_resource_picture")
public class HouseResourcePicture implements DataModel {
	private static final long serialVersionUID = 6919239074304083090L;
	/**
	 * Primary key; it is compared in equals, so a saved row and an otherwise equal unsaved object
	 * are not equal.
	 */
	@Id(column = "id")
	private int id;
	@Column(column = "houseZone")
	private int houseZone;
	@Column(column = "pictureId")
	private long pictureId;
	@Column(column = "pictureAddress")
	private String pictureAddress;
	@Column(column = "pictureType")
	private int pictureType;
	@Column(column = "isVideo")
	private boolean isVideo;
	@Column(column = "videoAddress")
	private String videoAddress;
	/**
	 * Sort order within a zone; the DAO reads the highest value so that new pictures can be placed
	 * after it.
	 */
	@Column(column = "position")
	private int position; // 图片排序
	@Column(column = "houseResourceId")
	private long houseResourceId;
	@Column(column = "pictureLocalName")
	private String pictureLocalName;

	public HouseResourcePicture() {
		super();
	}

	/**
	 * Enums are stored by their int value(). pictureId and pictureAddress stay 0 and null until
	 * refreshRemoteData runs.
	 */
	public HouseResourcePicture(String pictureLocalName, HouseZone houseZone, int houseResourceId,
			HouseResourcePictureType pictureType, int position) {
		super();
		this.pictureLocalName = pictureLocalName;
		this.houseZone = houseZone.value();
		this.houseResourceId = houseResourceId;
		this.pictureType = pictureType.value();
		this.position = position;
	}

	/**
	 * Takes integer codes directly and leaves pictureLocalName null, so lookups by local name will
	 * not match rows built this way.
	 */
	public HouseResourcePicture(int houseZone, long pictureId, String pictureAddress, int pictureType, int position,
			long houseResourceId, boolean isVideo, String videoAddress) {
		this.houseZone = houseZone;
		this.houseResourceId = houseResourceId;
		this.pictureId = pictureId;
		this.pictureType = pictureType;
		this.position = position;
		this.pictureAddress = pictureAddress;
		this.isVideo = isVideo;
		this.videoAddress = videoAddress;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		HouseResourcePicture other = (HouseResourcePicture) obj;
		if (houseResourceId != other.houseResourceId)
			return false;
		if (houseZone != other.houseZone)
			return false;
		if (id != other.id)
			return false;
		if (isVideo != other.isVideo)
			return false;
		if (pictureAddress == null) {
			if (other.pictureAddress != null)
				return false;
		} else if (!pictureAddress.equals(other.pictureAddress))
			return false;
		if (pictureId != other.pictureId)
			return false;
		if (pictureLocalName == null) {
			if (other.pictureLocalName != null)
				return false;
		} else if (!pictureLocalName.equals(other.pictureLocalName))
			return false;
		if (pictureType != other.pictureType)
			return false;
		if (position != other.position)
			return false;
		if (videoAddress == null) {
			if (other.videoAddress != null)
				return false;
		} else if (!videoAddress.equals(other.videoAddress))
			return false;
		return true;
	}

	public long getHouseResourceId() {
		return houseResourceId;
	}

	public int getHouseZone() {
		return houseZone;
	}

	public int getId() {
		return id;
	}

	public String getPictureAddress() {
		return pictureAddress;
	}

	public long getPictureId() {
		return pictureId;
	}

	public String getPictureLocalName() {
		return pictureLocalName;
	}

	public int getPictureType() {
		return pictureType;
	}

	/**
	 * The type is checked first: a HOUSE_SHAPE picture gives "房型图" whatever its zone. Otherwise
	 * the zone code picks the label, and a zone matching none of the five checked constants gives
	 * an empty string.
	 */
	public String getPictureTypeDesc() {
		return getPictureType() == HouseResourcePictureType.HOUSE_SHAPE.value() ? "房型图" : getHouseZone() == HouseZone.DINNER_ROOM
				.value() ? "客厅" : getHouseZone() == HouseZone.KITCHEN_ROOM.value() ? "厨房" : getHouseZone() == HouseZone.LIVING_ROOM
				.value() ? "卧室" : getHouseZone() == HouseZone.OTHER.value() ? "其它" : getHouseZone() == HouseZone.REST_ROOM
				.value() ? "卫生间" : "";
	}

	public int getPosition() {
		return position;
	}

	public String getVideoAddress() {
		return videoAddress;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (houseResourceId ^ (houseResourceId >>> 32));
		result = prime * result + houseZone;
		result = prime * result + id;
		result = prime * result + (isVideo ? 1231 : 1237);
		result = prime * result + ((pictureAddress == null) ? 0 : pictureAddress.hashCode());
		result = prime * result + (int) (pictureId ^ (pictureId >>> 32));
		result = prime * result + ((pictureLocalName == null) ? 0 : pictureLocalName.hashCode());
		result = prime * result + pictureType;
		result = prime * result + position;
		result = prime * result + ((videoAddress == null) ? 0 : videoAddress.hashCode());
		return result;
	}

	public boolean isVideo() {
		return isVideo;
	}

	/**
	 * The fields are set before the write, so the object keeps the new values even if update
	 * throws. The error is only printed, and the caller is not told.
	 */
	public void refreshRemoteData(long pictureId, String address) {
		DbUtils db = AppUtils.getDBInstance();
		this.pictureId = pictureId;
		pictureAddress = address;
		try {
			db.update(this);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An int overload beside the long one, so int ids can be passed without a cast.
	 */
	public void setHouseResourceId(int houseResourceId) {
		this.houseResourceId = houseResourceId;
	}

	public void setHouseResourceId(long houseResourceId) {
		this.houseResourceId = houseResourceId;
	}

	public void setHouseZone(int houseZone) {
		this.houseZone = houseZone;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPictureAddress(String pictureAddress) {
		this.pictureAddress = pictureAddress;
	}

	public void setPictureId(long pictureId) {
		this.pictureId = pictureId;
	}

	public void setPictureLocalName(String pictureLocalName) {
		this.pictureLocalName = pictureLocalName;
	}

	public void setPictureType(int pictureType) {
		this.pictureType = pictureType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setVideoAddress(String videoAddress) {
		this.videoAddress = videoAddress;
	}

}
