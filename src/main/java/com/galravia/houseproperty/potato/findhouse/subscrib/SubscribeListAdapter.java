/*
 * Turns a list of SubscribeInfo into list rows. getView reuses a recycled view when given one,
 * inflates il_subscribe_list_item when not, and caches the child views in a SubscribeViewHolder
 * stored as the view's tag. buildForSubScribe then fills the badge, title, price and room text and
 * the background from one SubscribeInfo. The list is held by reference: setData only swaps the
 * reference, and callers must tell the list to refresh.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class SubscribeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Not copied. Changes made by the caller to this list show up on the next getView or getCount.
     */
    private List<SubscribeInfo> subscribeList;

    /**
     * Holds the findViewById results for one row, so a recycled row skips the lookups. It is
     * inner, not static, because buildForSubScribe needs the adapter's context for resources.
     */
    private final class SubscribeViewHolder {
        private TextView houseNumView;
        private TextView titleView;
        private TextView contentView;
        private TextView houseCountView;
        private ImageView newHouseIcon;
        private RelativeLayout itemLayout;

        public SubscribeViewHolder(View view) {
            houseNumView = (TextView) view.findViewById(R.id.tv_house_num);
            titleView = (TextView) view.findViewById(R.id.tv_subscrib_title);
            contentView = (TextView) view.findViewById(R.id.tv_subscrib_content);
            houseCountView = (TextView) view.findViewById(R.id.tv_subscribe_house_count);
            newHouseIcon = (ImageView) view.findViewById(R.id.iv_new_subscribe_house);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_item);
        }

        public void buildForSubScribe(SubscribeInfo subscribeInfo) {
            // Both branches set visibility and background. A recycled row that last showed unread
            // houses therefore loses the badge when bound to a row with none.
            if (subscribeInfo.getUnreadCount() > 0) {
                houseNumView.setVisibility(View.VISIBLE);
                newHouseIcon.setVisibility(View.VISIBLE);
                houseNumView.setText(subscribeInfo.getUnreadCount() + "");
                itemLayout.setBackgroundResource(R.drawable.subscribe_list_item_bg_selector);
            } else {
                houseNumView.setVisibility(View.GONE);
                newHouseIcon.setVisibility(View.GONE);
                itemLayout.setBackgroundResource(R.drawable.subscribe_list_item_bg_no_news_selector);
            }
            // The total is turned into a String and passed as the format argument of the
            // subscribe_house_count string resource.
            houseCountView.setText(context.getResources().getString(R.string.subscribe_house_count,
                    subscribeInfo.getHouseResourceCount() + ""));
            titleView.setText(subscribeInfo.getAreaName());
            // Hidden only when the joined text is blank. Price "" and room count "" give " ",
            // which is hidden; "200" and "" give "200 ", which is shown. The text is still set
            // either way.
            if (StringUtils.isBlank(subscribeInfo.getPrice() + " " + subscribeInfo.getRoomCount())) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
            }
            contentView.setText(subscribeInfo.getPrice() + " " + subscribeInfo.getRoomCount());
        }
    }

    public SubscribeListAdapter(Context context, List<SubscribeInfo> subscribeList) {
        this.context = context;
        this.subscribeList = subscribeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return subscribeList.size();
    }

    public final List<SubscribeInfo> getData() {
        return subscribeList;
    }

    @Override
    public final Object getItem(int position) {
        return subscribeList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the root's layout params come from the list, not from
        // the XML root.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.il_subscribe_list_item, null);
        }
        // A fresh view has no tag yet, so a holder is created once and reused each time this view
        // is recycled.
        SubscribeViewHolder viewHolder = (SubscribeViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SubscribeViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.buildForSubScribe(subscribeList.get(position));
        return convertView;
    }

    public final void setData(List<SubscribeInfo> subscribeList) {
        this.subscribeList = subscribeList;
    }
}
