package com.galravia.houseproperty.potato.thrift;

/**
 * 房源状态
 */
public enum HouseResourceStatusDte implements org.apache.thrift.TEnum {
  /**
   * Stored or sent numbers run 0 to 5. Reordering these lines is harmless only while the explicit
   * values stay as they are.
   */
  ON_LINE(0),
  OFF_LINE(1),
  CANCEL(2),
  SOLD(3),
  EXCEPTION(4),
  DELETED(5);

  private final int value;

  private HouseResourceStatusDte(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  @Override
  public final int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static HouseResourceStatusDte findByValue(int value) { 
    // Anything outside 0 to 5 returns null.
    switch (value) {
      case 0:
        return ON_LINE;
      case 1:
        return OFF_LINE;
      case 2:
        return CANCEL;
      case 3:
        return SOLD;
      case 4:
        return EXCEPTION;
      case 5:
        return DELETED;
      default:
        return null;
    }
  }
}
