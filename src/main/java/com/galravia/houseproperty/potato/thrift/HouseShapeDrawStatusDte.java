package com.galravia.houseproperty.potato.thrift;

/**
 * 户型图绘制状态
 */
public enum HouseShapeDrawStatusDte implements org.apache.thrift.TEnum {
  /**
   * UNDO and DONE share names and numbers with HouseResourceManualStatusDte but are a separate
   * type. FAIL takes 2 where that one has STOP.
   */
  UNDO(0),
  DONE(1),
  FAIL(2);

  private final int value;

  private HouseShapeDrawStatusDte(int value) {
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
  public static HouseShapeDrawStatusDte findByValue(int value) { 
    switch (value) {
      case 0:
        return UNDO;
      case 1:
        return DONE;
      case 2:
        return FAIL;
      default:
        return null;
    }
  }
}
