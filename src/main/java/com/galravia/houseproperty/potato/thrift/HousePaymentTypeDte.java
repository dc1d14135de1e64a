package com.galravia.houseproperty.potato.thrift;

/**
 * 房源付款方式
 */
public enum HousePaymentTypeDte implements org.apache.thrift.TEnum {
  CASH(0),
  LOAN(1);

  private final int value;

  private HousePaymentTypeDte(int value) {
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
  public static HousePaymentTypeDte findByValue(int value) { 
    // Any number other than 0 or 1 yields null, so callers must check before dereferencing.
    switch (value) {
      case 0:
        return CASH;
      case 1:
        return LOAN;
      default:
        return null;
    }
  }
}
