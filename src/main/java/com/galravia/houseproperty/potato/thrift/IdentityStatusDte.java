package com.galravia.houseproperty.potato.thrift;

/**
 * 认证状态
 */
public enum IdentityStatusDte implements org.apache.thrift.TEnum {
  /**
   * Values run 0 to 3 in declaration order with REJECT as 3, and any other number passed to
   * findByValue comes back as null.
   */
  NO_IDENTITY(0),
  ING_IDENTITY(1),
  IDENTITY(2),
  REJECT(3);

  private final int value;

  private IdentityStatusDte(int value) {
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
  public static IdentityStatusDte findByValue(int value) { 
    switch (value) {
      case 0:
        return NO_IDENTITY;
      case 1:
        return ING_IDENTITY;
      case 2:
        return IDENTITY;
      case 3:
        return REJECT;
      default:
        return null;
    }
  }
}
