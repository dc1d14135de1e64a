package com.galravia.houseproperty.potato;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.galravia.houseproperty.potato.device.DevicePush;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultDao;
import com.galravia.houseproperty.potato.message.MessagePushService;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserInfo;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * AppState
 *
 */
public final class AppState {
    public static int screenWidth;
    public static int screenHeight;
    public static UserInfo currentUser;// 当前活动用户信息
    public static Activity currentActivity;// 当前APP所位于的Activity
    public static Class activityClass;
    public static Object pendingLoginEvent;

    public static int noReadBuyerCount;// 买房 未读消息数
    public static int noReadSellerCount;// 卖房 未读消息数
    public static int pendingCount;
    /**
     * Starts true so that the first init() loads the user. It becomes false only after the
     * background sync in init() completes.
     */
    public static boolean needsRefresh = true;
    public static Boolean loginRequested = false;

    public static DevicePush devicePush;
    public static List<PhotoUpload> pushItems;

    /**
     * Init Screen parms
     *
     * @param context
     */
    public final void initScreanParms(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 使用本地持久化用户信息 使用本地用户信息对静态对象进行设置 对APP的一些数据项进行初始化
     */
    public final void initUserInfo() {
        UserDao userDao = new UserDao();
        ConsultDao msgDao = new ConsultDao();
        UserInfo userInfo = userDao.getLocalLoginUser();
        currentUser = userInfo;
        if (currentUser != null) {
            noReadBuyerCount = msgDao.getNoReadMessageCountForBuyer(currentUser.getUserId());
            noReadSellerCount = msgDao.getNoReadMessageCountForSeller(currentUser.getUserId());
        }
    }

    /**
     * 让本地用户数据 和远程服务器保持通步
     */
    public final void syncRemoteUserToLocal(){
        AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
            @Override
            protected final Object doInBackground(Object... params) {
                if (currentUser != null) {
                    UserService userService = new UserService();
                    UserDao userDao = new UserDao();
                    UserInfo freshLoginUser = userService.retriveUser(currentUser.getUserId());
                    if(freshLoginUser != null){
                        freshLoginUser.setLogin(true);
                        userDao.updateLocalUser(freshLoginUser);
                        currentUser.setData(freshLoginUser);
                    }
                }
                return null;
            }

            @Override
            protected final void onPreExecute() {

            }

            @Override
            protected final void onPostExecute(Object result) {

            }
        });

    }


    /**
     * Records the activity. When no user is loaded or a refresh is pending, it reloads the user
     * from local storage and starts a background sync.
     */
    public final void init(Activity mainActivity) {
        currentActivity = mainActivity;
        if (currentUser == null || needsRefresh) {
            initUserInfo();// 初始化用户实体
            AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
                @Override
                protected final Object doInBackground(Object... params) {
                    {
                        UserService userService = new UserService();
                        UserDao userDao = new UserDao();
                        // Fetches device subscription info when none is held or the held record
                        // has an older version code. The current version name and code are stamped
                        // on it before saving.
                        if (devicePush == null || devicePush.getAppVersionCode() < AppUtils.getAppVersionCode(TApplication.getInstance())) {
                            DevicePush remotePush = userService.retriveDeviceSubscribInfo(currentActivity);
                            if (remotePush != null) {
                                remotePush.setAppVersionName(AppUtils.getAppVersion(TApplication.getInstance()));
                                remotePush.setAppVersionCode(AppUtils.getAppVersionCode(TApplication.getInstance()));
                                userDao.saveOrUpdateDevicePush(remotePush);
                            }
                        }
                    }
                    {
                        if (currentUser != null) {
                            UserService userService = new UserService();
                            UserDao userDao = new UserDao();
                            // The server copy is merged into the existing currentUser object
                            // through setData, so other holders of that reference see the update.
                            UserInfo freshLoginUser = userService.retriveUser(currentUser.getUserId());
                            if (freshLoginUser != null) {
                                freshLoginUser.setLogin(true);// 将远程用户标记为已登录后保存到本地
                                userDao.updateLocalUser(freshLoginUser);
                                currentUser.setData(freshLoginUser);
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected final void onPreExecute() {

                }

                @Override
                protected final void onPostExecute(Object result) {
                    needsRefresh = false;
                    // The message service connection is attempted only when a user is logged in.
                    if (currentUser != null) {
                        LogUtils.i("try to connect message service");
                        MessagePushService.tryToConnectImmediately(TApplication.getInstance()); // 尝试连接消息服务
                    }
                }
            });
        }
    }
}
