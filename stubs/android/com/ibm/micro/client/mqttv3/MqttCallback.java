package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttCallback (that client is not served): what
 * com.ibm.micro.client.mqttv3.MqttClient reports to; the client hands on to Eclipse Paho.
 */
public interface MqttCallback {

    void connectionLost(Throwable cause);

    void messageArrived(MqttTopic topic, MqttMessage message) throws Exception;

    void deliveryComplete(MqttDeliveryToken token);
}
