package com.galravia.houseproperty.potato.thrift;

public enum HouseZoneDto implements org.apache.thrift.TEnum {
  DINNER_ROOM(0),
  LIVING_ROOM(1),
  KITCHEN_ROOM(2),
  REST_ROOM(3),
  /**
   * OTHER is 4 here but 3 in HouseOrientationQueryDte, so numbers are not interchangeable between
   * these enums.
   */
  OTHER(4);

  private final int value;

  private HouseZoneDto(int value) {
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
  public static HouseZoneDto findByValue(int value) { 
    // Values outside 0 to 4 return null.
    switch (value) {
      case 0:
        return DINNER_ROOM;
      case 1:
        return LIVING_ROOM;
      case 2:
        return KITCHEN_ROOM;
      case 3:
        return REST_ROOM;
      case 4:
        return OTHER;
      default:
        return null;
    }
  }
}
