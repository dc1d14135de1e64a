/*
 * Declares an empty final class with no members of its own.
 */
package com.galravia.houseproperty.potato.user;

public final class UserReservedC {
}
