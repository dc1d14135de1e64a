/*
 * Maps each consult message type to the integer code sent with a message. findByValue maps a code
 * back to its constant and returns null for any code other than 0, 1, 6 or 7, for example 2.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

public enum HouseResourceConsultType {
    // HouseResourceConsultType:咨询类型
    TYPE_TEXT(0), // 文字
    TYPE_PIC(1), // 图片
    TYPE_HOUSE_ADDRESS(6), // 地址
    TYPE_VISIT_TIME(7); // 带看时间
    private final int value;

    private HouseResourceConsultType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static HouseResourceConsultType findByValue(int value) {
        switch (value) {
            case 0:
                return TYPE_TEXT;
            case 1:
                return TYPE_PIC;
            case 6:
                return TYPE_HOUSE_ADDRESS;
            case 7:
                return TYPE_VISIT_TIME;
            default:
                return null;
        }
    }
}
