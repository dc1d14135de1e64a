/*
 * Callback pair used by DeleteSubmitView: the chosen view's id, or exit.
 */
package com.galravia.houseproperty.potato.ui.views;

/**
 * 功能层的回调：选中某项（传入该项的 id）或退出
 */
public interface SelectFuncListener {

    void submit(int funcId);

    void exit();
}
