/*
 * Overlay for choosing how to change the seller's picture, inflated from il_seller_logo_select.
 * The capture and picture-select entries pass their view id to the listener's submit(int), and
 * cancel calls exit(). Both constructors share initViews, so the view works when built in code or
 * from XML.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galravia.houseproperty.potato.R;

public class SellerLogoEditFuncLayerView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private View cancelView;
    private View pictureSelectView;
    private View capturePhotoView;
    private HouseResourceSubmitter selectFuncListener;

    public SellerLogoEditFuncLayerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SellerLogoEditFuncLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root adds the layout as a child and returns this view, so the
        // lookups search inside it.
        rootView = inflate(context, R.layout.il_seller_logo_select, this);
        capturePhotoView = rootView.findViewById(R.id.tv_capture);
        capturePhotoView.setOnClickListener(this);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        pictureSelectView = rootView.findViewById(R.id.tv_picture_select);
        pictureSelectView.setOnClickListener(this);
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
        if (v.equals(capturePhotoView) || v.equals(pictureSelectView)) {
            // The view id serves as the function id, so the receiver tells capture from gallery
            // picking by R.id.tv_capture and R.id.tv_picture_select.
            selectFuncListener.submit(v.getId());
        }
        // A view equals only one of the three fields, so a tap triggers either submit or exit,
        // never both.
        if (v.equals(cancelView)) {
            selectFuncListener.exit();
        }
    }
}
