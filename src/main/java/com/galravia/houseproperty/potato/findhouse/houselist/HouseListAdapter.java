/*
 * Splits a subscription's houses into up to three dated sections for a HeaderListView: today,
 * yesterday and earlier. classifyByDate buckets each item by the number of days between its push
 * time and now, and it counts the non-empty buckets as sections. listForSection and
 * getSectionHeaderView map a section index onto the buckets in the same way, skipping empty ones,
 * so rows and titles line up. Row views are recycled through HouseItemHolder, which fills in the
 * text and starts the cover image request. Row clicks are resolved back to an item and forwarded
 * to OnHouseItemClickListener.
 */
package com.galravia.houseproperty.potato.findhouse.houselist;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.headerlistview.HeaderListViewAdapter;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HouseListAdapter extends HeaderListViewAdapter {

    private List<HouseResourceVo> todayList = new ArrayList<HouseResourceVo>();

    private List<HouseResourceVo> yesterdayList = new ArrayList<HouseResourceVo>();

    private List<HouseResourceVo> earlierList = new ArrayList<HouseResourceVo>();

    /**
     * Number of non-empty date buckets, from 0 to 3; recomputed by classifyByDate and again by
     * getSectionHeaderViewTypeCount.
     */
    private int sectionCount;

    private HouseListActivity activity;

    private LayoutInflater inflater;

    private Drawable placeholderDrawable;

    private OnHouseItemClickListener listener;

    private int imageWidth;

    private int thumbHeight;

    /**
     * Resets the buckets and the section count; classifyByDate calls it so each regroup starts
     * from nothing.
     */
    public void clearData() {
        sectionCount = 0;
        todayList.clear();
        yesterdayList.clear();
        earlierList.clear();
    }

    private void classifyByDate(List<HouseResourceVo> subscribedHouseList) {
        clearData();
        for (HouseResourceVo vo : subscribedHouseList) {
            // Each test uses its own new Date(): a result of 0 goes to today, 1 to yesterday and
            // above 1 to earlier, while a result below 0 matches no test and the item is not
            // shown.
            if (DateUtils.getDaysBetween(new Date(vo.getPushTime()), new Date()) == 0) {
                todayList.add(vo);
            }
            if (DateUtils.getDaysBetween(new Date(vo.getPushTime()), new Date()) == 1) {
                yesterdayList.add(vo);
            }
            if (DateUtils.getDaysBetween(new Date(vo.getPushTime()), new Date()) > 1) {
                earlierList.add(vo);
            }
        }
        // Only non-empty buckets count as sections; e.g. 3 today, 0 yesterday and 5 earlier give 2
        // sections.
        if (!todayList.isEmpty()) {
            sectionCount++;
        }
        if (!yesterdayList.isEmpty()) {
            sectionCount++;
        }
        if (!earlierList.isEmpty()) {
            sectionCount++;
        }
    }

    public HouseListAdapter(HouseListActivity hsha,
            List<HouseResourceVo> subscribedHouseList, OnHouseItemClickListener listener) {
        activity = hsha;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
        // Opaque black drawable used both while a cover loads and when it fails.
        placeholderDrawable = new ColorDrawable(Color.rgb(0x0, 0x0, 0x0));
        classifyByDate(subscribedHouseList);
        // imageWidth is 75.6% of the screen width, e.g. 816 px on a 1080 px screen; thumbHeight is
        // 60 dp in pixels, e.g. 120 px at density 2.0.
        imageWidth = (int) (0.756f * AppState.screenWidth);
        thumbHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * Only regroups the rows; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<HouseResourceVo> subscribedHouseList) {
        classifyByDate(subscribedHouseList);
    }

    @Override
    public int numberOfSections() {
        return sectionCount;
    }

    @Override
    public int numberOfRows(int section) {
        return listForSection(section).size();
    }

    // Sections are today, yesterday and earlier, with empty groups skipped
    private List<HouseResourceVo> listForSection(int section) {
        // Returns the live bucket, not a copy. With only today and earlier filled, section 0 is
        // today and section 1 falls through to earlier. With today empty, section 1 exists only
        // when yesterday holds section 0, so it is earlier. Section 2 is reached only when all
        // three buckets are filled, and a section that maps to no bucket yields a new empty list.
        List<HouseResourceVo> rowItems = new ArrayList<HouseResourceVo>();
        if (section == 0) {
            if (!todayList.isEmpty()) {
                rowItems = todayList;
            } else if (!yesterdayList.isEmpty()) {
                rowItems = yesterdayList;
            } else if (!earlierList.isEmpty()) {
                rowItems = earlierList;
            }
        } else if (section == 1) {
            if (!todayList.isEmpty()) {
                if (!yesterdayList.isEmpty()) {
                    rowItems = yesterdayList;
                } else if (!earlierList.isEmpty()) {
                    rowItems = earlierList;
                }
            } else {
                rowItems = earlierList;
            }
        } else if (section == 2) {
            if (!earlierList.isEmpty()) {
                rowItems = earlierList;
            }
        }
        return rowItems;
    }

    @Override
    public Object getRowItem(int section, int row) {
        return null;
    }

    @Override
    public View getRowView(int section, int row, View convertView,
            ViewGroup container) {
        if (null == convertView) {
            convertView = inflater.inflate(
                    R.layout.il_subscribe_house_resource_item, null);
        }
        // A recycled view carries its holder in its tag; a fresh view gets a new holder.
        HouseItemHolder houseItem = (HouseItemHolder) convertView.getTag();
        if (houseItem == null) {
            houseItem = new HouseItemHolder(convertView);
            convertView.setTag(houseItem);
        } else {
            // Cancelling the recycled row's pending request keeps a late response from drawing the
            // previous house's cover into this row.
            if (houseItem.imageRequest != null) {
                houseItem.imageRequest.cancelRequest();
            }
        }
        houseItem.build(listForSection(section).get(row));
        return convertView;
    }

    @Override
    public boolean hasSectionHeaderView(int section) {
        return true;
    }

    @Override
    public int getSectionHeaderViewTypeCount() {
        // Recounts the non-empty buckets and overwrites sectionCount as a side effect. Because
        // getSectionHeaderItemViewType returns the section index, each header position has its own
        // view type, so a header view is reused only at the same index.
        sectionCount = 0;
        if (!todayList.isEmpty()) {
            sectionCount++;
        }
        if (!yesterdayList.isEmpty()) {
            sectionCount++;
        }
        if (!earlierList.isEmpty()) {
            sectionCount++;
        }
        return sectionCount;
    }

    @Override
    public int getSectionHeaderItemViewType(int section) {
        return section;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
            ViewGroup parent) {
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(
                    activity.getResources().getLayout(
                            R.layout.il_subscribe_house_item_section), null);
        }
        TextView sectionTitle = (TextView) convertView
                .findViewById(R.id.tv_sub_house_item_section);
        // The title choice mirrors listForSection's skipping of empty buckets, so each header
        // names the rows beneath it.
        if (section == 0) {
            if (!todayList.isEmpty()) {
                sectionTitle.setText("今日好房");
            } else if (!yesterdayList.isEmpty()) {
                sectionTitle.setText("昨日");
            } else if (!earlierList.isEmpty()) {
                sectionTitle.setText("更早");
            }
        } else if (section == 1) {
            if (!todayList.isEmpty()) {
                if (!yesterdayList.isEmpty()) {
                    sectionTitle.setText("昨日");
                } else if (!earlierList.isEmpty()) {
                    sectionTitle.setText("更早");
                }
            } else {
                sectionTitle.setText("更早");
            }
        } else if (section == 2) {
            if (!earlierList.isEmpty()) {
                sectionTitle.setText("更早");
            }
        }
        return convertView;
    }

    @Override
    public void onRowItemClick(AdapterView<?> parent, View view,
            int section, int row, long id) {
        // The section is mapped through the same bucket lookup as getRowView, so the clicked item
        // is the one that was drawn.
        HouseResourceVo vo = listForSection(section).get(row);
        listener.onItemClick(vo);
    }

    private final class HouseItemHolder {
        RelativeLayout container;

        RatingBar ratingBar;

        ImageView coverImage;

        TextView villageView;

        TextView typeView;

        TextView priceView;

        TextView unitPriceView;

        /**
         * Kept so getRowView can cancel this row's request when the view is reused.
         */
        public ImageContainer imageRequest;

        public HouseItemHolder(View view) {
            coverImage = (ImageView) view.findViewById(R.id.iv_house_resource);
            villageView = (TextView) view.findViewById(R.id.tv_village);
            typeView = (TextView) view.findViewById(R.id.tv_house_type);
            priceView = (TextView) view.findViewById(R.id.tv_house_price);
            ratingBar = (RatingBar) view.findViewById(R.id.rb_house_rating);
            container = (RelativeLayout) view
                    .findViewById(R.id.rl_house_resource);
            unitPriceView = (TextView) view
                    .findViewById(R.id.tv_house_unit_price);
        }

        public void build(HouseResourceVo vo) {
            // Without a cover URL the image container is hidden and the default drawable is set.
            // Otherwise the container is shown and a request is made with the screen width and
            // height, using the black placeholder as both the default and the error image.
            if (TextUtils.isEmpty(vo.getDefaultPic())) {
                container.setVisibility(View.GONE);
                coverImage
                        .setImageResource(R.drawable.house_detail_default);
            } else {
                container.setVisibility(View.VISIBLE);
                imageRequest = ImageLoader.loadImage(vo.getDefaultPic(),
                        ImageLoader.getImageListener(coverImage,
                                placeholderDrawable, placeholderDrawable,
                                true), AppState.screenWidth,
                        AppState.screenHeight);
            }
            String houseType = AppUtils.getHouseType(vo.getRoomCount(),
                    vo.getHallCount(), vo.getWashRoomCount());
            villageView.setText(vo.getArea().getName());
            String floorTotal = activity.getResources().getString(
                    R.string.house_floor_in_total_floor,
                    vo.getFloorPosition(), vo.getTotalFloorCount());
            typeView.setText(activity.getResources().getString(
                    R.string.note_house_room, houseType, (vo.getSize() + ""))
                    + "  " + floorTotal);
            // Listed price divided by 10000; e.g. 1250000 shows 125 when the price is an integer.
            priceView.setText("" + vo.getListedPrice() / 10000);
            // Listed price over size, truncated to an int; e.g. 1250000 over 100 gives 12500.
            unitPriceView.setText(activity.getResources().getString(
                    R.string.house_unit_price,
                    ((int) (vo.getListedPrice() / vo.getSize()) + "")));
            ratingBar.setRating(vo.getStar());
        }

    }

    /**
     * HouseListActivity implements this and passes itself in, opening the detail screen for the
     * clicked item.
     */
    public interface OnHouseItemClickListener {

        void onItemClick(HouseResourceVo vo);

    }

}
