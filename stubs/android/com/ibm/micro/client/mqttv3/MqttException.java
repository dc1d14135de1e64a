package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttException (that client is not served): what MqttClient
 * throws; it carries Eclipse Paho's exception as the cause.
 */
public class MqttException extends Exception {
    private static final long serialVersionUID = 1L;

    public MqttException(org.eclipse.paho.client.mqttv3.MqttException cause) {
        super(cause.getMessage(), cause);
    }
}
