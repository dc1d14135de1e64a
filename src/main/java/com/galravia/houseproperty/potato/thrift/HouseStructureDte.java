package com.galravia.houseproperty.potato.thrift;

/**
 * 房屋结构
 */
public enum HouseStructureDte implements org.apache.thrift.TEnum {
  SIMPLE(0),
  MULTIPLE(1);

  private final int value;

  private HouseStructureDte(int value) {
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
  public static HouseStructureDte findByValue(int value) { 
    // Only 0 and 1 decode, and any other value, including 2, yields null.
    switch (value) {
      case 0:
        return SIMPLE;
      case 1:
        return MULTIPLE;
      default:
        return null;
    }
  }
}
