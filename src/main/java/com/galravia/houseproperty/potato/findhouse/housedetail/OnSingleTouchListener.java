/*
 * Callback with one method that receives the view that got a single touch.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.view.View;

public interface OnSingleTouchListener {
    void onSingleTouch(View view);
}
