/*
 * Maps identity-verification states to the integer codes 0 to 3 and back.
 */
package com.galravia.houseproperty.potato.user;

public enum UserIdentifyStatus {
    NO_IDENTITY(0), ING_IDENTITY(1), IDENTITY(2), REJECT(3);

    private final int value;

    private UserIdentifyStatus(int value) {
        this.value = value;
    }

    public static UserIdentifyStatus findByValue(int value) {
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
                // Any other code, such as 4 or -1, gives null.
                return null;
        }
    }

    public final int getValue() {
        return value;
    }
}
