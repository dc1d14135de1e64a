/*
 * Keeps an MQTT subscription for push messages alive. Each start posts a message to a background
 * HandlerThread, whose handler calls connectPushService. It then re-arms an alarm that starts the
 * service again one minute later, so connection attempts repeat about once a minute.
 * connectPushService takes its settings either from the current user's subscribe fields or from
 * the device push record in AppState. It connects with a non-clean session and subscribes at QoS
 * 2; a client that is already connected is left as is.
 */
package com.galravia.houseproperty.potato.message;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.ibm.micro.client.mqttv3.MqttClient;
import com.ibm.micro.client.mqttv3.MqttConnectOptions;
import com.ibm.micro.client.mqttv3.MqttException;
import com.ibm.micro.client.mqttv3.internal.MemoryPersistence;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.util.LogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.StringUtils;

public class MessagePushService extends Service {
    private static final String TAG = MessagePushService.class.getSimpleName();

    private UserDao userManager = new UserDao();

    /**
     * Created in onCreate on the worker looper; onStartCommand uses it, and Android calls onCreate
     * before the first onStartCommand.
     */
    private ConnectHandler handler;

    private Looper looper;

    private String password = "password";

    private String userName = "admin";

    /**
     * Kept across attempts so that a client which is still connected stops a new one from being
     * built.
     */
    private MqttClient mqttClient;

    private static DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z");

    private UserService userService;

    /**
     * Uses FLAG_CANCEL_CURRENT and cancels any pending alarm before setting the new one, so at
     * most one restart is pending. RTC_WAKEUP can wake the device when the start fires, one minute
     * after this call.
     */
    public static void scheduleEvents(Context context) {
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, new Intent(context, MessagePushService.class),
                PendingIntent.FLAG_CANCEL_CURRENT);

        Calendar cal = new GregorianCalendar();
        cal.add(Calendar.MINUTE, 1);
        AppLogger.info(TAG + "  Schedule, next run at " + dateFormat.format(cal.getTime()));
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
        alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

    }

    /**
     * Calling startService on a running service only delivers onStartCommand again, which queues
     * another connect attempt.
     */
    public static void tryToConnectImmediately(Context context) {
        context.startService(new Intent(context, MessagePushService.class));
    }

    /**
     * Runs on the worker thread. The user comes from AppState or, failing that, the local login
     * record. The device push record is loaded into AppState only when it is missing.
     */
    public void connectPushService() {
        UserInfo curreent = AppState.currentUser;
        LogUtils.i("try to connect push service");

        try {
            boolean shoudUserChengeDevice = false;
            boolean shouldDeviceChangeUser = false;
            AppLogger.info("try user connect：" + curreent);
            if (curreent == null) {
                curreent = userManager.getLocalLoginUser();
            }
            if (AppState.devicePush == null) {
                UserDao userDao = new UserDao();
                AppState.devicePush = userDao.getDevicePush();
            }

            // The empty branch means a live connection skips the remote login lookup; with both
            // flags false, no new client is created below.
            if (mqttClient != null && mqttClient.isConnected()) {

            } else if (curreent != null) {
                // Remote lookup of the user's last login. The user settings are chosen only when
                // the device id stored there equals this device's unique code.
                LoginUserDto loginUserDto = userService.retriveUserLastLoginInfo(curreent.getUserId());
                if (loginUserDto != null && loginUserDto.getUserId() != 0) {
                    if (loginUserDto.getDeviceDto().getDeviceId().equals(AppUtils.getUniqueCode(this))) {
                        shoudUserChengeDevice = true;
                    }
                }
            }

            // The device settings are the fallback: they need a device push record with a
            // non-blank system topic and no live client.
            if (!shoudUserChengeDevice) {
                if (AppState.devicePush != null && (mqttClient == null || !mqttClient.isConnected())
                        && !StringUtils.isBlank(AppState.devicePush.getSysPubTopic())) {
                    shouldDeviceChangeUser = true;
                }
            }

            if (shoudUserChengeDevice || shouldDeviceChangeUser) {
                String stcHost = "";
                String stcPort = "";
                String clientId = "";
                String stcTopic = "";
                if (shoudUserChengeDevice) {
                    stcHost = curreent.getSubscribeHost();
                    stcPort = curreent.getSubscribePort();
                    clientId = curreent.getClientId();
                    stcTopic = curreent.getSubscribeId();
                } else {
                    stcHost = AppState.devicePush.getSubscribeHost();
                    stcPort = AppState.devicePush.getSubscribePort();
                    clientId = AppState.devicePush.getClientToken();
                    stcTopic = AppState.devicePush.getSysPubTopic();
                }

                String brokerUrl = "tcp://" + stcHost + ":" + stcPort;
                // 以MemoryPersistence作为参数建立客户端
                mqttClient = new MqttClient(brokerUrl, clientId, new MemoryPersistence());
                // 设置选项
                MqttConnectOptions options = new MqttConnectOptions();
                // With clean session off, the broker keeps the subscription and any queued
                // messages for this client id between connections.
                options.setCleanSession(false);
                options.setUserName(userName);
                options.setPassword(password.toCharArray());
                // 设置连接的超时时间，单位为秒。
                options.setConnectionTimeout(10);
                // 设置会话心跳时间，单位为秒。
                options.setKeepAliveInterval(10);
                // 设置处理消息到达事件
                mqttClient.setCallback(new MqttPushCallback(this));
                // 开始连接和订阅
                LogUtils.i("start connect");
                // Blocks the worker thread up to the 10 second timeout. On failure, MqttException
                // is logged and mqttClient stays an unconnected client, so the next attempt
                // rebuilds it.
                mqttClient.connect(options);
                LogUtils.i("start subscribe");
                // QoS 2 asks the broker for exactly-once delivery.
                mqttClient.subscribe(stcTopic, 2);
                LogUtils.i("end");
            }
        } catch (MqttException e) {
            LogUtils.i("mqtt error message:" + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userService = new UserService();
        // A dedicated thread keeps the blocking connect off the main thread.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        looper = thread.getLooper();
        handler = new ConnectHandler(looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the worker thread and drops any queued connect attempts.
        looper.quit();
        LogUtils.i("服务destory");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The message content is ignored; each message triggers one connect attempt.
        handler.sendEmptyMessage(0);
        // register ourselves for the next run
        scheduleEvents(this);
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    /**
     * Handles every message on the worker looper the same way, ignoring its what value.
     */
    public final class ConnectHandler extends Handler {
        public ConnectHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            connectPushService();
        }
    }

}
