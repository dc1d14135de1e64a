/*
 * Enumerates consultation item kinds, each paired with a fixed Chinese display label that getName
 * returns.
 */
package com.galravia.houseproperty.potato.message;

public enum ConsultItemType {
	BOOKINGHOUSE("看房预约"), CALLINVITE("通话邀请"), BUYSERVICE("交易服务"), HOUSEADDRESS(
			"房源地址"), PHOTO("选择图片"), CAPTURE("拍照"), ALBUM("相册");
	private String name;

	private ConsultItemType(String _name) {
		this.name = _name;
	}

	public final String getName() {
		return name;
	}

}
