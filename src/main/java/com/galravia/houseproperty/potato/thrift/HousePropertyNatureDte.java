package com.galravia.houseproperty.potato.thrift;

/**
 * 房产性质
 */
public enum HousePropertyNatureDte implements org.apache.thrift.TEnum {
  /**
   * Values 0 to 2 come from the IDL, so getValue() is the number to send even though ordinal()
   * happens to match.
   */
  ZHUZHAI(0),
  BANGONG(1),
  BUSINESS(2);

  private final int value;

  private HousePropertyNatureDte(int value) {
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
  public static HousePropertyNatureDte findByValue(int value) { 
    // Every constant needs a case here, or that constant decodes as null.
    switch (value) {
      case 0:
        return ZHUZHAI;
      case 1:
        return BANGONG;
      case 2:
        return BUSINESS;
      default:
        return null;
    }
  }
}
