/*
 * Selection overlay for editing seller info, inflated from il_seller_edit_select. The modify-name
 * and modify-logo entries pass their own view id to the listener's submit(int), and cancel calls
 * exit(). Both constructors run the same initViews, so the view works when built in code or from
 * XML.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;

public class SellerInfoEditFuncLayerView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private View modifyNameView;
    private View cancelView;
    private View modifyLogoView;
    private HouseResourceSubmitter selectFuncListener;

    public SellerInfoEditFuncLayerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SellerInfoEditFuncLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root adds the layout as a child and returns this view, so the
        // lookups search inside it.
        rootView = inflate(context, R.layout.il_seller_edit_select, this);
        modifyNameView = rootView.findViewById(R.id.tv_modify_name);
        modifyNameView.setOnClickListener(this);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        modifyLogoView = rootView.findViewById(R.id.tv_modify_logo);
        modifyLogoView.setOnClickListener(this);
    }

    /**
     * Must be set before any entry is tapped, because onClick calls the listener without a null
     * check.
     */
    public void setSelectFuncListener(HouseResourceSubmitter listener) {
        this.selectFuncListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(modifyLogoView) || v.equals(modifyNameView)) {
            // The view id serves as the function id, so the receiver tells the entries apart by
            // R.id.tv_modify_name and R.id.tv_modify_logo.
            selectFuncListener.submit(v.getId());
        }
        // This is a separate check, but a view equals only one of the three fields, so a tap never
        // triggers both submit and exit.
        if (v.equals(cancelView)) {
            selectFuncListener.exit();
        }
    }
}
