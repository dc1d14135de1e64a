/*
 * Data-free marker posted on EventBus after a house listing is saved.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

public final class HouseListedEvent {
}
