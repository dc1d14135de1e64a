/*
 * Application object for the app. onCreate stores a static instance and caches the status bar
 * height and screen size in static fields. It also builds the photo select controller, installs
 * the crash handler, initialises configuration and the Baidu map SDK, and registers MiPush in the
 * main process only. The rest are helpers: a lazily built shared thread pool, a check for the push
 * service, and lookup of a stored update message.
 */
package com.galravia.houseproperty.potato;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.galravia.houseproperty.potato.image.select.PhotoSelectController;
import com.galravia.houseproperty.potato.message.AppUpdateMessage;
import com.galravia.houseproperty.potato.message.MessagePushService;
import com.galravia.houseproperty.potato.util.AppConfigurator;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.MessagePrefs;
import com.galravia.houseproperty.potato.views.ui.photoview.NamedThreadFactory;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TApplication
 *
 */
public class TApplication extends Application {

    //定义APP数据
    private static TApplication instance = null;
    private PhotoSelectController photoSelectController;

    // 全局线程池
    private ExecutorService multiThreadExecutor;

    // 全局变量
    public boolean active = true;
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;

    /**
     * App Instance
     */
    public static TApplication getInstance() {
        // Stays null until onCreate has run.
        return instance;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getScreenWidth() {

        return screenWidth;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * 多线程池
     */
    public ExecutorService getMultiThreadExecutorService() {
        if (multiThreadExecutor == null || multiThreadExecutor.isShutdown()) {
            // Rebuilt when absent or shut down. Size is round(cores × 1.5): 4 cores gives 6
            // threads, 3 cores gives round(4.5) = 5, and 1 core gives 2.
            multiThreadExecutor = Executors.newFixedThreadPool(Math.round(Runtime.getRuntime().availableProcessors() * 1.5F), new NamedThreadFactory());
        }
        return multiThreadExecutor;
    }

    public PhotoSelectController getPhotoSelectController() {
        return photoSelectController;
    }

    public int getSmallestScreenDimension() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int i = display.getHeight();
        int j = display.getWidth();
        // Taking the smaller side gives the same value in either orientation; for example,
        // 1080×1920 returns 1080.
        return Math.min(i, j);
    }

    /**
     * 消息服务是否正在运行
     */
    public boolean messageServiceIsRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the list limit, so every running service is compared by class
        // name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MessagePushService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and the height is then left at 0.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Built after instance is assigned, so getInstance() here returns this object.
        photoSelectController = new PhotoSelectController(getInstance());

        CrashHandler catchHandler = CrashHandler.getInstance();// 捕获错误日志
        // The handler is initialised before it becomes the default uncaught-exception handler a
        // few lines below.
        catchHandler.init(this);

        AppConfigurator.init(this);
        Thread.setDefaultUncaughtExceptionHandler(catchHandler);// 捕获错误日志
        SDKInitializer.initialize(this); // 百度地图初始化

        AppLogger.info("deviceId:" + AppUtils.getUniqueCode(this));

        AppState appState = new AppState();
        appState.initScreanParms(this);

        tryToInitXiaoMiPush();
    }

    // 重启消息服务
    public void restartMessageService() {
        // A running service is stopped first, so the connect call below starts it afresh.
        if (messageServiceIsRunning()) {
            Intent intent = new Intent(getApplicationContext(), MessagePushService.class);
            stopService(intent);
        }
        MessagePushService.tryToConnectImmediately(getApplicationContext());
    }

    // 获取最近一条应用更新消息
    public AppUpdateMessage retriveSystemUpdateMessage() {
        AppUpdateMessage appUpdateMessage = MessagePrefs.retriveSystemUpdateInfo();
        if (appUpdateMessage == null) return null;
        // When appVersionGreaterThanVersion reports true for the stored version number, the
        // message is deleted and null is returned. Otherwise the stored message is returned
        // unchanged.
        if (AppUtils.appVersionGreaterThanVersion(appUpdateMessage.getVersionNum())) {
            if (appUpdateMessage != null) {
                MessagePrefs.removeSystemUpdateInfo();
            }
            return null;
        }
        return appUpdateMessage;
    }

    public void tryToInitXiaoMiPush() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Each app process runs Application.onCreate. Matching this pid against the
            // package-named process means any secondary process skips push registration.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                isMainProcess = true;
                break;
            }
        }
        if (isMainProcess) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }
}
