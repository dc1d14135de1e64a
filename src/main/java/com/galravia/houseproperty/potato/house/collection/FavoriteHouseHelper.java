/*
 * Declares an empty final class with no members.
 */
package com.galravia.houseproperty.potato.house.collection;

public final class FavoriteHouseHelper {
}
