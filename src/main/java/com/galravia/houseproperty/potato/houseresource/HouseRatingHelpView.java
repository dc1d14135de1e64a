/*
 * Help overlay inflated from il_house_rating_help into this FrameLayout. Tapping its iv_back view
 * forwards exit() to the HouseResourceSubmitter set through setSelectFuncListener.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;

public final class HouseRatingHelpView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private View backView;
    private HouseResourceSubmitter selectFuncListener;

    public HouseRatingHelpView(Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the layout as a child and returns this view, so
        // iv_back is found inside it.
        rootView = inflate(this.context, R.layout.il_house_rating_help, this);
        backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
    }


    public final void setSelectFuncListener(HouseResourceSubmitter listener) {
        this.selectFuncListener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The listener must be set before the back view can be tapped, or this call throws
        // NullPointerException.
        if (v.equals(backView)) {
            selectFuncListener.exit();
        }
    }


}
