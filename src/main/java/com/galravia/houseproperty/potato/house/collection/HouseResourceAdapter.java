/*
 * Feeds a list of HouseResourceVo items to a list view, one row per house. getView reuses a
 * recycled row when it is given one and keeps a ViewHolder in the row's tag. It also cancels any
 * image request still pending from the row's earlier use. ViewHolder.build then fills in the
 * picture, area name, layout, price, unit price and star rating.
 */
package com.galravia.houseproperty.potato.house.collection;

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

/**
 * 房源adapter
 * 
 * 
 */
public final class HouseResourceAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<HouseResourceVo> houseResources;
	private Drawable defaultDrawable;
	/**
	 * 图片宽度
	 */
	private int imageWidth;
	private int itemHeight;

	public HouseResourceAdapter(Context context,
			List<HouseResourceVo> houseResources) {
		super();
		this.context = context;
		// The list is kept as passed, not copied, and getData returns the same object, so changes
		// made through it are what the adapter shows.
		this.houseResources = houseResources;
		inflater = LayoutInflater.from(context);
		// Opaque black is shown both while an image loads and when it fails.
		defaultDrawable = new ColorDrawable(Color.rgb(0, 0, 0));
		// Example: a 1080-pixel-wide screen gives (int)(1080 × 0.756) = 816.
		imageWidth = (int) (AppState.screenWidth * 0.756F);
		// Converts 60 dp to pixels using the screen density, for example 120 pixels at density 2.
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				60.0F, context.getResources()
						.getDisplayMetrics());
	}

	@Override
	public int getCount() {
		return houseResources.size();
	}

	public List<HouseResourceVo> getData() {
		return houseResources;
	}

	@Override
	public Object getItem(int position) {
		return houseResources.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself is returned as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.il_subscribe_house_resource_item,
					null);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// Cancelling here stops an image for the row's old item from arriving after the new
			// item is bound.
			if (holder.imageContainer != null) {
				holder.imageContainer.cancelRequest();
			}
		}
		holder.build(houseResources.get(position));
		return convertView;
	}

	private final class ViewHolder {
		ImageContainer imageContainer;

		ImageView houseImage;
		TextView villageText;
		TextView houseTypeText;
		TextView priceText;
		TextView unitPriceText;
		private View resourceLayout;
		private RatingBar ratingBar;

		public ViewHolder(View view) {
			houseImage = (ImageView) view.findViewById(R.id.iv_house_resource);
			villageText = ((TextView) view.findViewById(R.id.tv_village));
			houseTypeText = ((TextView) view.findViewById(R.id.tv_house_type));
			priceText = ((TextView) view.findViewById(R.id.tv_house_price));
			resourceLayout = view.findViewById(R.id.rl_house_resource);
			ratingBar = (RatingBar) view.findViewById(R.id.rb_house_rating);
			unitPriceText = (TextView) view
					.findViewById(R.id.tv_house_unit_price);
		}

		/**
		 * Fills one row from a house. The total price text is the listed price divided by 10000.
		 * The unit price is listed price over size, truncated to an int: for example, 1500000 over
		 * 89 gives 16853.
		 */
		public void build(HouseResourceVo vo) {
			// Without a default picture, the overlay layout is hidden and a built-in placeholder
			// is shown. Otherwise the image is requested at full screen width and height, and its
			// container is kept so it can be cancelled.
			if (TextUtils.isEmpty(vo.getDefaultPic())) {
				resourceLayout.setVisibility(View.GONE);
				houseImage.setImageResource(R.drawable.house_detail_default);
			} else {
				resourceLayout.setVisibility(View.VISIBLE);
				imageContainer = ImageLoader.loadImage(vo.getDefaultPic(),
						ImageLoader.getImageListener(houseImage,
								defaultDrawable, defaultDrawable, true),
						AppState.screenWidth, AppState.screenHeight);
			}

			// AppUtils.getHouseType joins the room, hall and washroom counts into a layout label,
			// which is shown with the size and the floor text built next.
			String houseType = AppUtils.getHouseType(vo.getRoomCount(),
					vo.getHallCount(), vo.getWashRoomCount());
			String floor = context.getResources().getString(
					R.string.house_floor_in_total_floor,
					vo.getFloorPosition(), vo.getTotalFloorCount());

			// 园区
			villageText.setText(vo.getArea().getName());
			// 户型
			houseTypeText.setText(context.getResources().getString(
					R.string.note_house_room, houseType, vo.getSize() + "")
					+ "  " + floor);
			// 总价
			priceText.setText(vo.getListedPrice() / 10000 + "");
			// 单价
			unitPriceText.setText(context.getResources().getString(
					R.string.house_unit_price,
					(int) ((vo.getListedPrice() / vo.getSize()))
							+ ""));
			// 星级
			ratingBar.setRating(vo.getStar());
		}

	}
}
