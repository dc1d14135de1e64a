/*
 * Home screen with buy, sell and login/logout entries. initLayout restores the saved session
 * through AppState and runs a Umeng update check only when nobody is logged in. For a logged-in
 * user it jumps straight to the side recorded by MessagePrefs.inScrean. Button clicks, bus events
 * and delayed handler messages all end in openBuyerHome or openSellerHome, so those two methods
 * define where each role lands.
 */
package com.galravia.houseproperty.potato;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.findhouse.subscrib.SubscribeHelper;
import com.galravia.houseproperty.potato.home.HomeActivity;
import com.galravia.houseproperty.potato.house.recommend.RecommendHouseListActivity;
import com.galravia.houseproperty.potato.sellhouse.publish.HouseListedEvent;
import com.galravia.houseproperty.potato.sellhouse.publish.PublishHouseActivity;
import com.galravia.houseproperty.potato.ui.dialog.AlertDialogCompat;
import com.galravia.houseproperty.potato.user.UserNavConfig;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.user.login.LoginActivity;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.MessagePrefs;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.update.UmengUpdateAgent;

/**
 * APP主页
 *
 */
public class MainActivity extends BaseActivity {

    //定义返回用户中心按钮
    @ViewInject(R.id.tv_login)
    TextView loginStatusText;
    //用户信息处理类
    UserService userService = new UserService();

    /**
     * Defers navigation. What code 1 opens the seller home, code 2 opens the buyer home, and any
     * other code is ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    openSellerHome();
                    break;
                case 2:
                    openBuyerHome();
                    break;
            }
        }
    };


    /**
     * When logged in, opens HomeActivity with isGoBuyer true and finishes, so Back does not return
     * here. A guest gets the recommended house list instead, and this screen stays on the stack.
     */
    private void openBuyerHome() {
        if (AppState.currentUser != null) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("isGoBuyer", true);
            startActivity(intent);
            finish();
        } else {
            //定义马上找房跳转作为
            startActivity(new Intent(this, RecommendHouseListActivity.class));
        }
    }

    /**
     * Mirrors openBuyerHome with isGoBuyer false. A guest is sent to the publish-house screen.
     */
    private void openSellerHome() {
        if (AppState.currentUser != null) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("isGoBuyer", false);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, PublishHouseActivity.class));
        }
    }

    @Override
    protected final void initLayout() {
        // 主界面启动：载入上次登录的用户，获取设备推送信息并连接消息服务
        new AppState().init(this);
        // AppState init runs first, so every currentUser check below sees the restored user.
        setContentView(R.layout.il_main);

        // 如果未登录，则进行应用版本检查更新
        if (AppState.currentUser == null) {
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
        }

        if (AppState.currentUser != null) {
            // "buyer" and "seller" reopen that side's home. Any other value leaves the user on
            // this screen. A null view is passed because the click handlers ignore it.
            if (MessagePrefs.inScrean().equals("buyer")) {
                goBuy(null);
            } else if (MessagePrefs.inScrean().equals("seller")) {
                goSell(null);
            }
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();
        if (AppState.currentUser != null) {
            //定义登录文字
            this.loginStatusText.setText(R.string.user_has_login);
        } else {
            //定义未登录文字
            this.loginStatusText.setText(R.string.user_no_login);
        }
    }

    @OnClick(value = R.id.Tv_goBuy)
    public void goBuy(View view) {
        openBuyerHome();
    }

    @OnClick(R.id.tv_login)
    public void goLogin(View view) {
        if (AppState.currentUser == null) {
            // The flag is raised before LoginActivity starts.
            AppState.loginRequested = true;
            startActivity(new Intent(this, LoginActivity.class));
            DialogUtils.showToast(this, R.string.toast_no_login);
            overridePendingTransition(R.anim.push_login_in, 0);
        } else {
            AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(this);
            builder.setTitle("\u767B\u5F55");//登录
            builder.setMessage("\u662F\u5426\u9000\u51FA\u767B\u5F55?");//是否退出登录
            builder.setPositiveButton(R.string.notify_dialog_confirm, new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // Starts LogoutTask, which shows its own progress dialog, and closes the
                    // confirm dialog at once.
                    AppUtils.executeAsyncTask(new LogoutTask(MainActivity.this));
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.notify_dialog_cancel, null);
            builder.create().show();
        }
    }

    @OnClick(R.id.Tv_goSell)
    public void goSell(View view) {
        openSellerHome();
    }


    public void onEvent(SubscribeHelper subscribeHelper) {
        openBuyerHome();
    }

    public void onEvent(HouseListedEvent event) {
        LogUtils.i("receive publish house event.........");
        openSellerHome();
    }

    public void onEvent(UserNavConfig userNavConfig) {
        // Runs only when the config asks for post-login navigation. Listed houses take precedence
        // over subscriptions, and either one navigates after 500 ms through messageHandler. If
        // neither applies, the label simply switches to logged-in.
        if (userNavConfig.getRequireLoginNav()) {
            if (AppState.currentUser.getHouseResouceCount() > 0) {
                messageHandler.sendEmptyMessageDelayed(1, 500);
                return;
            }
            if (AppState.currentUser.getSubscribeCount() > 0) {
                messageHandler.sendEmptyMessageDelayed(2, 500);
                return;
            }
        }
        this.loginStatusText.setText(R.string.user_has_login);
    }
}
