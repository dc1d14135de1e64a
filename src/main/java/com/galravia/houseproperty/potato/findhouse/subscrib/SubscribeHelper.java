/*
 * Declares an empty final class that has no members of its own.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

public final class SubscribeHelper {
}
