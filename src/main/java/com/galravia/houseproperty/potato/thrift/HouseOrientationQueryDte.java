package com.galravia.houseproperty.potato.thrift;

/**
 * Each constant's number is what travels on the wire, so renumbering breaks peers built from the
 * same IDL.
 */
public enum HouseOrientationQueryDte implements org.apache.thrift.TEnum {
  SOUTH(0),
  NORTH(1),
  SOUTHNORTH(2),
  OTHER(3),
  /**
   * NO_VALUE is an ordinary constant with wire value 4, not a null.
   */
  NO_VALUE(4);

  private final int value;

  private HouseOrientationQueryDte(int value) {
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
  public static HouseOrientationQueryDte findByValue(int value) { 
    switch (value) {
      case 0:
        return SOUTH;
      case 1:
        return NORTH;
      case 2:
        return SOUTHNORTH;
      case 3:
        return OTHER;
      case 4:
        return NO_VALUE;
      default:
        return null;
    }
  }
}
