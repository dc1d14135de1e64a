/*
 * Data-free marker posted on EventBus when back leaves the publish flow.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

public final class BackPressedEvent {
}
