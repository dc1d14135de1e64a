package com.galravia.houseproperty.potato.thrift;

/**
 * 房源手工处理状态
 */
public enum HouseResourceManualStatusDte implements org.apache.thrift.TEnum {
  UNDO(0),
  DONE(1),
  STOP(2);

  private final int value;

  private HouseResourceManualStatusDte(int value) {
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
  public static HouseResourceManualStatusDte findByValue(int value) { 
    // Values outside 0 to 2 return null rather than throwing, so an unrecognised status reaches
    // the caller as null.
    switch (value) {
      case 0:
        return UNDO;
      case 1:
        return DONE;
      case 2:
        return STOP;
      default:
        return null;
    }
  }
}
