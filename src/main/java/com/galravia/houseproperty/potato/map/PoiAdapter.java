/*
 * List adapter for nearby-search results: it shows each place's name, address and straight-line
 * distance from a fixed center, and highlights one selected row. The activity replaces the list
 * with setPoiList and then calls setSelectedPosition, which is the call that redraws the rows.
 */
package com.galravia.houseproperty.potato.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galravia.houseproperty.potato.R;

import java.util.ArrayList;
import java.util.List;

public final class PoiAdapter extends BaseAdapter {
    private Context context;
    /**
     * 填充布局文件
     */
    private LayoutInflater inflater;

    /**
     * The constructor and setPoiList store the caller's list reference itself, so changes made to
     * that list through other references show up in the rows.
     */
    private List<PoiInfo> pois = new ArrayList<PoiInfo>();

    /**
     * -1 means no row is highlighted, because no position equals it.
     */
    private int selectedPosition = -1;

    private LatLng center;

    public PoiAdapter(Context context, List<PoiInfo> pois, LatLng latLng) {
        this.context = context;
        this.pois = pois;
        this.inflater = LayoutInflater.from(context);
        this.center = latLng;
    }

    @Override
    public final int getCount() {
        return pois.size();
    }

    @Override
    public final Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final List<PoiInfo> getPoiList() {
        return this.pois;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // 首次创建时填充列表项布局
            convertView = inflater.inflate(R.layout.il_poi_item, null);
        }
        PoiInfo poi = pois.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.build(poi, position);
        return convertView;
    }

    public final void setPoiList(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /**
     * Uses notifyDataSetInvalidated rather than notifyDataSetChanged, which also makes a newly set
     * list visible.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetInvalidated();
    }

    final class ViewHolder {
        private TextView poiName;
        private TextView addressView;
        private TextView lengthView;
        private ImageView selectedIcon;

        public ViewHolder(View view) {
            poiName = (TextView) view.findViewById(R.id.tv_poi);
            addressView = (TextView) view.findViewById(R.id.tv_address);
            lengthView = (TextView) view.findViewById(R.id.tv_length);
            selectedIcon = (ImageView) view.findViewById(R.id.iv_poi_selected);
        }
        public final void build(PoiInfo poi, int position) {
            poiName.setText(poi.name);
            addressView.setText(poi.address);
            // Distance is truncated to whole metres, so 523.8 m is shown as "523米". center must be
            // non-null when rows are built.
            int distance = (int) DistanceUtil.getDistance(poi.location, center);
            lengthView.setText(String.valueOf(distance) + "米");
            // Colour and icon are set in both branches, because a reused row may still carry the
            // previous row's highlight.
            if (selectedPosition == position) {
                poiName.setTextColor(context.getResources().getColor(R.color.poi_selected));
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                poiName.setTextColor(context.getResources().getColor(R.color.text_content_color));
                selectedIcon.setVisibility(View.GONE);
            }
        }
    }
}
