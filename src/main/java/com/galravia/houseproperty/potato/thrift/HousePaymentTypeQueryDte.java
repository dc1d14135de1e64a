package com.galravia.houseproperty.potato.thrift;

/**
 * 房源付款方式查询
 */
public enum HousePaymentTypeQueryDte implements org.apache.thrift.TEnum {
  CASH(0),
  LOAN(1),
  /**
   * Unlike HousePaymentTypeDte, the query form adds NO_VALUE as 2, and CASH and LOAN keep the same
   * numbers in both.
   */
  NO_VALUE(2);

  private final int value;

  private HousePaymentTypeQueryDte(int value) {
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
  public static HousePaymentTypeQueryDte findByValue(int value) { 
    switch (value) {
      case 0:
        return CASH;
      case 1:
        return LOAN;
      case 2:
        return NO_VALUE;
      default:
        return null;
    }
  }
}
