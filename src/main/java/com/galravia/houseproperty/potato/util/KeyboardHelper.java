/*
 * Shows and hides the soft keyboard for a given view; one overload also runs a callback on
 * rootView after a fixed delay.
 */
package com.galravia.houseproperty.potato.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 弹出、收起软键盘；rootView 是输入框所在的布局，键盘弹出后在它上面执行回调
 */
public final class KeyboardHelper {

    // 等待键盘弹出、布局调整完毕的时间
    private static final long SHOWN_DELAY_MS = 300;

    private final InputMethodManager inputMethodManager;
    private final View rootView;

    public KeyboardHelper(Activity activity, View rootView) {
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.rootView = rootView;
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyboard(View view, Runnable onShown) {
        showKeyboard(view);
        // The callback runs after 300 ms whether or not the keyboard actually appeared, on
        // rootView's UI thread.
        rootView.postDelayed(onShown, SHOWN_DELAY_MS);
    }

    public void hideKeyboard(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
