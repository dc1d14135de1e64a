/*
 * Supplies the pages of one house's photo pager: each page inflates an image item, loads its
 * picture through Volley with a resize query chosen by Wi-Fi state, and fades it in over a black
 * placeholder. An empty picture list still yields one page, which shows a default image. Each
 * page's view holder keeps its pending image request so destroyItem can cancel it and clear the
 * bitmap. destroyItem expects the container to be a ViewPagerEx. Taps on a picture open
 * ShowHouseImageActivity with the whole list, and taps on the play icon open PlayerActivity.
 */
package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.houseresource.HouseResourceVo;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.ui.views.viewpager.ViewPagerEx;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.galravia.houseproperty.potato.util.AppLogger;
import com.galravia.houseproperty.potato.util.NetUtils;
import com.galravia.houseproperty.potato.video.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HouseDetailImageAdapter extends PagerAdapter {

	/**
	 * Chooses what a tap on a picture does; the image click listener acts only on GO_TO_BIG_IMAGE.
	 */
	public enum HouseImageClickAction {
		GO_TO_BIG_IMAGE, GO_TO_ADD
	};

	private Activity activity;

	private List<HouseResourcePicture> pictures;

	/**
	 * One opaque black drawable shared by every page, used as the start of the fade-in and
	 * whenever a load fails or returns no bitmap.
	 */
	private final Drawable placeholderDrawable;

	private HouseImageClickAction clickAction;

	private LayoutInflater layoutInflater;
	
	private HouseResourceVo houseResource;

	public HouseDetailImageAdapter(Activity activity, List<HouseResourcePicture> pictures, HouseImageClickAction clickAction,
			HouseResourceVo houseResource) {
		this.activity = activity;
		this.pictures = pictures;
		this.clickAction = clickAction;
		this.houseResource = houseResource;
		placeholderDrawable = new ColorDrawable(Color.rgb(0x00, 0x00, 0x00));
		this.layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) {
			// The view is looked up by position through ViewPagerEx rather than taken from object.
			View view = ((ViewPagerEx) container).findViewFromObject(position);
			// Only pages strictly between the first and last have their bitmap cleared and request
			// cancelled; with three pages that is position 1 alone.
			if (position > 0 && position < this.getCount() - 1) {
				Object tag = view.getTag();

				ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
				imageView.setImageBitmap(null);

				if (tag instanceof ImageViewHolder) {
					ImageContainer request = ((ImageViewHolder) tag).imageRequest;
					if (request != null) {
						request.cancelRequest();
					}
				}

			}
			container.removeView((View) object);
		}
	}

	@Override
	public int getCount() {
		// Returns 1 for an empty list so the pager still shows a page; instantiateItem then builds
		// it with a null picture.
		return pictures.isEmpty() ? 1 : pictures.size();
	}

	public List<HouseResourcePicture> getData() {
		return pictures;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = layoutInflater.inflate(R.layout.il_house_detail_image_item, null);

		ImageViewHolder holder = (ImageViewHolder) view.getTag();
		if (holder == null) {
			holder = new ImageViewHolder(view);
			view.setTag(holder);
		} else {
			// Cancelling the earlier request before build starts a new one stops a late response
			// from drawing into this page.
			if (holder.imageRequest != null) {
				holder.imageRequest.cancelRequest();
			}
		}

		holder.build(pictures.isEmpty() ? null : pictures.get(position), position);
		container.addView(view);
		view.setTag(R.id.item_position, position);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/**
	 * Holds one page's views and its current image request, so destroyItem and instantiateItem can
	 * cancel that request.
	 */
	private final class ImageViewHolder {

		private ImageView imageView;

		private ImageContainer imageRequest;

		private ImageView playIcon;

		public ImageViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.iv_image);
			playIcon = (ImageView) view.findViewById(R.id.iv_play);
		}

		/**
		 * A null picture shows the default drawable. Otherwise the URL is the picture address plus
		 * a 640x640 resize query with quality 85 on Wi-Fi and 50 otherwise, so a page is cheaper
		 * to load off Wi-Fi. The index is position % pictures.size(), which equals position while
		 * position is below the size, e.g. 3 % 5 = 3.
		 */
		public final void build(final HouseResourcePicture picture, final int position) {
			if (picture == null) {
				imageView.setImageResource(R.drawable.default_no_effect_picture);
			} else {
				// request a lower image quality when not on Wi-Fi
				imageRequest = ImageLoader.loadImage(pictures.get(position % pictures.size()).getPictureAddress()
						+ (NetUtils.isWIFIConnectivity(activity) ? "?imageView/1/w/640/h/640/q/85" : "?imageView/1/w/640/h/640/q/50"), new ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a load error the app cache data is cleared and the placeholder is
						// shown instead.
						AppLogger.info("volley image load error,try to clean data");
						AppCacheManager.getInstance(TApplication.getInstance()).clearData();
						imageView.setImageDrawable(placeholderDrawable);
					}

					@Override
					public void onResponse(ImageContainer response, boolean isImmediate) {
						if (response.getBitmap() != null) {
							// isImmediate means Volley already had the bitmap when the load was
							// requested, so it is set directly. A bitmap that arrives later
							// cross-fades from black over 300 ms.
							if (!isImmediate) {
								TransitionDrawable td = new TransitionDrawable(new Drawable[] { placeholderDrawable,
										new BitmapDrawable(TApplication.getInstance().getApplicationContext().getResources(),
												response.getBitmap()) });
								td.setCrossFadeEnabled(true);

								imageView.setImageDrawable(td);
								td.startTransition(300);
							} else {
								imageView.setImageBitmap(response.getBitmap());
							}
						} else {
							imageView.setImageDrawable(placeholderDrawable);
						}

					}
				}, AppState.screenWidth, AppState.screenHeight);

				if(picture.isVideo()){
					playIcon.setVisibility(View.VISIBLE);
				} else {
					playIcon.setVisibility(View.GONE);
				}
				
				playIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, PlayerActivity.class);
						// Plays the local file when its name is not blank, else the remote video
						// address.
						intent.putExtra("url", StringUtils.isBlank(picture.getPictureLocalName()) ? picture.getVideoAddress() : picture.getPictureLocalName());
						activity.startActivity(intent);
					}
				});
				
				
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (clickAction == HouseImageClickAction.GO_TO_BIG_IMAGE) {
							Intent intent = new Intent();
							intent.setClass(activity, ShowHouseImageActivity.class);
							// position is split into an index and a page number by the list size;
							// with 5 pictures, position 3 gives index 3 and page 0.
							intent.putExtra("position", position % pictures.size());
							intent.putExtra("currentPage", position / pictures.size());
							
							Bundle bundle=new Bundle();
							// The cast requires the list passed to the constructor to be an
							// ArrayList, or this throws ClassCastException.
							bundle.putSerializable("pictureList", (ArrayList<HouseResourcePicture>)pictures);
							intent.putExtras(bundle);
							
							// Request code 1 is what the hosting activity receives back in
							// onActivityResult.
							activity.startActivityForResult(intent, 1);
						}
					}
				});
			}
		}
	}

}
