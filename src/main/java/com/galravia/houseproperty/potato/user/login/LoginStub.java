/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.galravia.houseproperty.potato.user.login;

public final class LoginStub {
}
