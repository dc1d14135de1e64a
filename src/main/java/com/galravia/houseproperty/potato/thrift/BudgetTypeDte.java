package com.galravia.houseproperty.potato.thrift;

import org.apache.thrift.TEnum;

/**
 * Thrift enum whose wire form is the int given to each constant, not its ordinal. Changing a
 * number breaks agreement with peers that use the same values.
 */
public enum BudgetTypeDte implements TEnum {
  LT_100W(0),
  AEQ_150W(1),
  AEQ_200W(2),
  AEQ_300W(3),
  GT_400W(4),
  NONE(5);

  private final int value;

  private BudgetTypeDte(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Finds the enum constant by its integer value.
   * @return null if the value is not found.
   */
  public static BudgetTypeDte findByValue(int value) { 
    switch (value) {
      case 0:
        return LT_100W;
      case 1:
        return AEQ_150W;
      case 2:
        return AEQ_200W;
      case 3:
        return AEQ_300W;
      case 4:
        return GT_400W;
      case 5:
        return NONE;
      default:
        return null;
    }
  }
}
