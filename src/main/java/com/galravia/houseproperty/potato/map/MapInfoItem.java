/*
 * A RelativeLayout that inflates its title and content layout from every constructor and shows a
 * name and address through setData.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;

/**
 * 显示标题和内容的地图信息项
 */
public class MapInfoItem extends RelativeLayout {

    private Context context;

    private TextView titleView;
    private TextView contentView;
    private HouseResourceVo houseResource;

    public MapInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayout(R.layout.il_map_info_item);
    }

    public MapInfoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setLayout(R.layout.il_map_info_item);
    }

    /**
     * Only this constructor stores a HouseResourceVo.
     */
    public MapInfoItem(Context context, HouseResourceVo houseResource) {
        super(context);
        this.context = context;
        this.houseResource = houseResource;
        setLayout(R.layout.il_map_info_item);
    }

    /**
     * Depends on setLayout having found both text views, which every constructor does.
     */
    public void setData(String name, String address) {
        titleView.setText(name);
        contentView.setText(address);
    }

    /**
     * Inflates the layout into this view itself, then looks up the two text views inside it.
     */
    public void setLayout(int resId){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(resId, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
    }
}
