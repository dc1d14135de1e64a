package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttMessage (that client is not served): Eclipse Paho's
 * MqttMessage under the IBM name (getPayload() etc. come from Paho).
 */
public class MqttMessage extends org.eclipse.paho.client.mqttv3.MqttMessage {

    public MqttMessage(byte[] payload) {
        super(payload);
    }
}
