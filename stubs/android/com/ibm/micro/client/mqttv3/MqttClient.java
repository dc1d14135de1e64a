package com.ibm.micro.client.mqttv3;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;

/**
 * Stand-in for the IBM MQTT v3 client's MqttClient (that client is not served): hands each call on
 * to Eclipse Paho's MqttClient (org.eclipse.paho.client.mqttv3 1.2.5) and turns Paho's callbacks
 * into the IBM MqttCallback ones (topic name as MqttTopic, payload as MqttMessage).
 */
public class MqttClient {

    private final org.eclipse.paho.client.mqttv3.MqttClient client;

    public MqttClient(String serverURI, String clientId, MqttClientPersistence persistence) throws MqttException {
        try {
            client = new org.eclipse.paho.client.mqttv3.MqttClient(serverURI, clientId, persistence);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setCallback(final MqttCallback callback) {
        client.setCallback(new org.eclipse.paho.client.mqttv3.MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                callback.connectionLost(cause);
            }

            @Override
            public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
                // The copy carries only the payload, QoS and retained flag, so its isDuplicate()
                // is always false in this stub, whereas the IBM client marks a redelivered message
                // as a duplicate.
                MqttMessage ibmMessage = new MqttMessage(message.getPayload());
                ibmMessage.setQos(message.getQos());
                ibmMessage.setRetained(message.isRetained());
                callback.messageArrived(new MqttTopic(topic), ibmMessage);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                callback.deliveryComplete(new MqttDeliveryToken(token));
            }
        });
    }

    public void connect(MqttConnectOptions options) throws MqttException {
        try {
            client.connect(options);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    public void subscribe(String topicFilter, int qos) throws MqttException {
        try {
            client.subscribe(topicFilter, qos);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }
}
