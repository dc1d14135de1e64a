/*
 * Splash screen that shows its layout, waits off the UI thread, and then moves on. On the first
 * launch it goes to the welcome pages, and on every later launch it goes to the main screen. The
 * first-launch flag is kept in the "config" preferences.
 */
package com.galravia.houseproperty.potato;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;

import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppUtils;

/**
 * App启动页
 *
 */
public class LaunchActivity extends BaseActivity {

    private SharedPreferences prefs;
    /**
     * Splash wait in milliseconds; 1500 gives a 1.5 second pause before navigation.
     */
    private static int splashDelayMs = 1500;

    @Override
    protected final void initLayout() {
        super.initLayout();
        setContentView(R.layout.il_launch);
    }

    /**
     * 显示Splash后跳转下一页
     */
    @Override
    protected final void loadContent() {
        AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
            @Override
            protected final Object doInBackground(Object... params) {
                // The sleep runs in doInBackground, so the UI thread stays free to draw the splash
                // layout.
                SystemClock.sleep(splashDelayMs);
                return null;
            }

            @Override
            protected final void onPostExecute(Object result) {
                Intent intent;
                // A missing key reads as true, so a fresh install takes the welcome branch.
                // Writing false afterwards sends every later launch to MainActivity. Status 1
                // tells WelcomeActivity to open MainActivity when it is closed.
                if (prefs.getBoolean("isFirstStartV2", true)) {
                    intent = new Intent(LaunchActivity.this, WelcomeActivity.class);
                    intent.putExtra("status", 1);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("isFirstStartV2", false);
                    editor.commit();
                } else {
                    intent = new Intent(LaunchActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash, so Back from the next screen does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before super.onCreate, so prefs is set by the time onPostExecute reads it.
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        super.onCreate(savedInstanceState);
    }
}
