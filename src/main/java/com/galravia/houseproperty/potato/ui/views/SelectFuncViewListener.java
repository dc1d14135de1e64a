/*
 * Callback pair used by ConfirmPopWindow, which hands over the clicked view itself.
 */
package com.galravia.houseproperty.potato.ui.views;

import android.view.View;

/**
 * 功能层的回调：点击的控件为提交或退出
 */
public interface SelectFuncViewListener {

    void submit(View view);

    void exit(View view);
}
