package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttDeliveryToken (that client is not served): the token
 * MqttCallback.deliveryComplete receives; it wraps Eclipse Paho's delivery token.
 */
public class MqttDeliveryToken {

    private final org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token;

    MqttDeliveryToken(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
        this.token = token;
    }
}
