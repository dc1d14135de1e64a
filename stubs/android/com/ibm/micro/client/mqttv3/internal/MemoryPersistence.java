package com.ibm.micro.client.mqttv3.internal;

/**
 * Stand-in for the IBM MQTT v3 client's MemoryPersistence (that client is not served): Eclipse
 * Paho's in-memory persistence under the IBM name.
 */
public class MemoryPersistence extends org.eclipse.paho.client.mqttv3.persist.MemoryPersistence {
}
