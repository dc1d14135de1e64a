/*
 * Receives MQTT events and turns them into in-app broadcasts, all limited to this app's package.
 * Each payload is parsed as JSON, and its messagePipLine field picks the path: USERMESSAGE
 * payloads go out as an ordered broadcast that ends in ConsultMessagePushBroadcast, and all others
 * go out as a plain broadcast. A lost connection is logged and MessagePushService is stopped.
 */
package com.galravia.houseproperty.potato.message;

import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.ibm.micro.client.mqttv3.MqttCallback;
import com.ibm.micro.client.mqttv3.MqttDeliveryToken;
import com.ibm.micro.client.mqttv3.MqttMessage;
import com.ibm.micro.client.mqttv3.MqttTopic;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MqttPushCallback implements com.ibm.micro.client.mqttv3.MqttCallback
{

  /**
   * Used to build intents, stop the service and send the broadcasts.
   */
  private ContextWrapper context;

  public MqttPushCallback(ContextWrapper context)
  {
    this.context = context;
  }
  // 当消息链接断开时调用
  @Override
  public final void connectionLost(Throwable cause)
  {
    // 记录消息系统通道连接断开信息
	  AppLogger.info(cause.getMessage());

    // Stops the push service through the same context that receives these callbacks.
    Intent intent = new Intent(context, MessagePushService.class);
    context.stopService(intent);
    AppLogger.info("message disconnect，require connect again");
  }

  @Override
  public final void deliveryComplete(MqttDeliveryToken token)
  {
  }

  // 当收到消息时调用
  @Override
  public final void messageArrived(MqttTopic topic, MqttMessage message) throws JSONException
  {
    // The payload bytes are decoded with the platform default charset.
    String messageContent = new String(message.getPayload());
    LogUtils.i("message arrived to local messageContent:" + messageContent);
    // Throws JSONException when the payload is not a JSON object or lacks messagePipLine, and the
    // exception leaves messageArrived without sending any broadcast.
    JSONObject json = new JSONObject(messageContent);
    String messagePipLine = json.getString("messagePipLine");
    // TextUtils.equals accepts null, and the comparison is against the enum constant's toString.
    if(TextUtils.equals(messagePipLine, MessagePipLine.USERMESSAGE.toString())){
        Intent intent = new Intent();
        intent.setAction("com.galravia.houseproperty.potato.consult.message");
        // setPackage means only components in this app can receive the broadcast.
        intent.setPackage(context.getPackageName());
        intent.putExtra("name", messageContent);
        // An ordered broadcast with ConsultMessagePushBroadcast as the result receiver: that
        // receiver runs last, after every other receiver, and the initial result code is -1.
        context.sendOrderedBroadcast(intent,null,new ConsultMessagePushBroadcast(),null,-1,null,null );
    }else{
    	 Intent intent = new Intent();
 	     intent.setAction("com.galravia.houseproperty.potato.message");
 	     intent.setPackage(context.getPackageName());
 	     intent.putExtra("name",  messageContent);
 	    // Only this path adds the pipeline name as a separate extra, and it uses an unordered
 	    // broadcast with no result receiver.
 	    intent.putExtra("messagePipLine", messagePipLine);
 	     context.sendBroadcast(intent);
    }
    
  }
}
