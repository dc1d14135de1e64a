/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.galravia.houseproperty.potato.house.collection;

public final class Placeholder {
}
