package com.galravia.houseproperty.potato.thrift;

public enum IdentifyTypeDte implements org.apache.thrift.TEnum {
  HOUSE_CARD(0),
  BILL(1),
  TELPHONE(2),
  MANU_SERVICE(3);

  private final int value;

  private IdentifyTypeDte(int value) {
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
  public static IdentifyTypeDte findByValue(int value) { 
    // Decodes 0 to 3. Other numbers return null, so each caller picks its own fallback.
    switch (value) {
      case 0:
        return HOUSE_CARD;
      case 1:
        return BILL;
      case 2:
        return TELPHONE;
      case 3:
        return MANU_SERVICE;
      default:
        return null;
    }
  }
}
