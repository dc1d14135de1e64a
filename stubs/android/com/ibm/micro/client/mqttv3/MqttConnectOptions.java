package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttConnectOptions (that client is not served): Eclipse
 * Paho's MqttConnectOptions under the IBM name (setCleanSession, setUserName, setPassword,
 * setConnectionTimeout, setKeepAliveInterval come from Paho).
 */
public class MqttConnectOptions extends org.eclipse.paho.client.mqttv3.MqttConnectOptions {
}
