package com.ibm.micro.client.mqttv3;

/**
 * Stand-in for the IBM MQTT v3 client's MqttTopic (that client is not served): the topic a message
 * arrived on, as MqttClient hands it to MqttCallback.messageArrived.
 */
public class MqttTopic {

    private final String name;

    public MqttTopic(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
