/*
 * Feeds a list of house records to an Android list view and reuses recycled rows through a holder
 * kept in each row view's tag. getView inflates a row or reuses one, cancels any image load still
 * pending from the row's previous item, then has the holder fill the picture, texts and rating
 * from the record at that position. The adapter keeps the list reference it is given, and setData
 * only swaps that reference.
 */
package com.galravia.houseproperty.potato.house.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.util.AppUtils;

import java.util.List;

public final class RecommendHouseAdapter extends BaseAdapter {
	private List<HouseResourceVo> houseList;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Black placeholder used as both the loading image and the error image for remote pictures.
	 */
	private Drawable defaultDrawable;
	private int imageWidth;
	private int imageHeight;

	public RecommendHouseAdapter(Context context, List<HouseResourceVo> houses) {
		super();
		this.context = context;
		this.houseList = houses;
		inflater = LayoutInflater.from(context);
		defaultDrawable = new ColorDrawable(Color.rgb(0, 0, 0));
		// For example, a 1080 px wide screen gives (int)(1080 * 0.756) = 816 px.
		imageWidth = (int) (AppState.screenWidth * 0.756F);
		// Converts 60 dp to pixels with the display density, so a density of 3.0 gives 180 px.
		imageHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 60,
				context.getResources().getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return houseList.size();
	}

	public List<HouseResourceVo> getData() {
		return houseList;
	}

	@Override
	public Object getItem(int position) {
		return houseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an id does not follow a house when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.il_subscribe_house_resource_item, null);
		}
		// A null tag means the row was just inflated and has no holder yet.
		ViewHolder holder = (ViewHolder) convertView.getTag();

		if (holder == null) {
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A reused row may still be loading the previous house's picture; cancelling it keeps
			// that image from landing on the row once it shows another house.
			if (holder.imageRequest != null) {
				holder.imageRequest.cancelRequest();
			}
		}
		HouseResourceVo vo = houseList.get(position);
		holder.build(vo);
		return convertView;
	}

	private final class ViewHolder {
		ImageView imageView;
		TextView villageView;
		TextView houseTypeView;
		TextView priceView;
		private View containerView;
		private RatingBar ratingBar;
		private TextView unitPriceView;
		public ImageContainer imageRequest;

		public ViewHolder(View itemView) {
			super();
			imageView = (ImageView) itemView
					.findViewById(R.id.iv_house_resource);
			villageView = (TextView) itemView.findViewById(R.id.tv_village);
			houseTypeView = (TextView) itemView
					.findViewById(R.id.tv_house_type);
			priceView = (TextView) itemView.findViewById(R.id.tv_house_price);
			containerView = itemView.findViewById(R.id.rl_house_resource);
			ratingBar = (RatingBar)itemView.findViewById(R.id.rb_house_rating);
			unitPriceView = (TextView)itemView.findViewById(R.id.tv_house_unit_price);
		}

		public void build(HouseResourceVo vo) {
			// Without a default picture the picture container is hidden and the image is reset to
			// the bundled placeholder; otherwise the picture is loaded with the screen size as its
			// size limit.
			if (TextUtils.isEmpty(vo.getDefaultPic())) {
				containerView.setVisibility(View.GONE);
				imageView.setImageResource(R.drawable.house_detail_default); 
			} else {
				containerView.setVisibility(View.VISIBLE);
				// The request is kept on the holder so getView can cancel it when this row is
				// reused.
				imageRequest = ImageLoader.loadImage(vo.getDefaultPic(),
						ImageLoader.getImageListener(imageView,
								defaultDrawable, defaultDrawable, true),
						AppState.screenWidth, AppState.screenHeight);
			}
			String houseType = AppUtils.getHouseType(vo.getRoomCount(),
	                 vo.getHallCount(), vo.getWashRoomCount());
			villageView.setText(vo.getArea().getName());
			// Formats the floor position and the building's total floor count into one localized
			// string, which is appended after the room summary.
			String floor = context.getResources().getString(R.string.house_floor_in_total_floor, vo.getFloorPosition(), vo.getTotalFloorCount());
			String houseTypeText = context.getResources().getString(R.string.note_house_room, houseType, "" + vo.getSize()) + "  " + floor;
			houseTypeView.setText(houseTypeText);
			// The listed price is shown in units of ten thousand.
			priceView.setText(vo.getListedPrice()/10000 + "");
			// The unit price is the listed price divided by the size, truncated to an int; for
			// example 1000000 over 80 gives 12500.
			unitPriceView.setText(context.getResources().getString(R.string.house_unit_price, (int)(vo.getListedPrice() / vo.getSize()) + ""));
			ratingBar.setRating(vo.getStar());
		}
	}

	public void setData(List<HouseResourceVo> houses) {
		this.houseList = houses;
	}
}
