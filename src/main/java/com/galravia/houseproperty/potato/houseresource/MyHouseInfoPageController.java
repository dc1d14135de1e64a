/*
 * Drives one page of a pager that shows a single listed house: its seller avatar, summary, publish
 * and certification status, and a row of five rating stars. createPageView inflates the page and
 * stores a ViewHolder in the root view's tag. inflaterPageView or refresh must then be called with
 * that view and a HouseResource before any click or expand callback runs, because those callbacks
 * read the holder and house fields they set. bindHouseInfo fills the text and status, and
 * resetRatings works out which of the five top star slots are filled and which section each one
 * stands for. Expanding or collapsing the panel flies each star between its top slot and its
 * section row; the controller answers its own click and expand callbacks and opens the edit
 * screens.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.house.identify.HouseIdentifyActivity;
import com.galravia.houseproperty.potato.house.identify.HousePropertyInfoActivity;
import com.galravia.houseproperty.potato.houseresource.picture.EffectPictureActivity;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.HouseShapeDrawStatusDte;
import com.galravia.houseproperty.potato.ui.image.CircleImageView;
import com.galravia.houseproperty.potato.ui.slidinguppanel.ExpandableMasterLayout;
import com.galravia.houseproperty.potato.user.UserInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance can bind several page views over time, but the fields below always refer to the
 * page bound last, so callbacks act on that page only.
 */
public class MyHouseInfoPageController implements View.OnClickListener, ViewPager.OnPageChangeListener,
		ExpandableMasterLayout.ExpandListener {

	/**
	 * Set by createPageView, then replaced by whatever view inflaterPageView or refresh was given.
	 */
	View rootView;

	private HouseResource houseResource;

	private LayoutInflater inflater;

	private MyHouseFragment fragment;

	/**
	 * The holder read from the bound view's tag; every handler and animation goes through it, so
	 * it must be set before any of them runs.
	 */
	ViewHolder holder;

	/**
	 * Caches every child lookup made once in createPageView so that binding does not search the
	 * layout again; it travels with the page as the root view's tag.
	 */
	static final class ViewHolder {
		TextView gotoEffectText;
		ImageView shapeCompleteIcon;
		TextView infoText;
		TextView effectText;
		TextView shapeText;
		TextView descText;
		TextView gotoShapeText;
		ImageView barButton;
		ImageView sellerLogo;
		ImageView effectCompleteIcon;
		TextView areaText;
		TextView contentText;
		View identifyLayout;
		View infoLayout;
		View shapePictureLayout;
		View effectPictureLayout;
		View deleteView;
		ImageView infoCompleteIcon;
		LinearLayout houseFuncLayout;
		ExpandableMasterLayout expandLayout;
		ImageView identifyIcon;
		TextView completeRateText;
		TextView visitRateText;
		View previewView;
		View descLayout;
		TextView gotoIdentifyText;
		View maskFrontView;
		ImageView ivHouseRatingHelp;
		TextView tvHouseStatus;
		ImageView ivHouseDescComplete;
		ImageView ivHouseIdentifyRating;
		ImageView ivHouseRating;
		ImageView ivHouseEffectRating;
		ImageView ivHouseShapePictureRating;
		ImageView ivHouseDescRating;
		ImageView ivHouseRating1;
		ImageView ivHouseRating2;
		ImageView ivHouseRating3;
		ImageView ivHouseRating4;
		ImageView ivHouseRating5;
		TextView tvGotoHouseDesc;
		TextView tvEditHouse;
		FrameLayout frontLayout;
		LinearLayout ratingTopLayout;
		View ratingLayout;
		TextView tvHouseIdentify;
		TextView completeHouseInfoText;
		View completeHouseInfoView;
		View modifyPriceView;
		View funcLayer;
	};

	/**
	 * Scratch rectangles that flyRatingIcon overwrites on each call with the global on-screen
	 * bounds of the start and end icons.
	 */
	private Rect anchorRect = new Rect();
	private Rect targetRect = new Rect();

	/**
	 * Written by resetRatings: false while the house details are under 100% complete. The effect,
	 * shape and description rows then keep their lock state instead of switching between a "go"
	 * link and a done icon.
	 */
	boolean infoComplete = true;
	/**
	 * Request code passed to startActivityForResult when the certificate upload screen is opened
	 * from onClick.
	 */
	private int requestCode = 100;

	/**
	 * topOffset is the title bar height plus the status bar height. Subtracting it turns a
	 * screen-global y coordinate into a y inside the page's front layout.
	 */
	public MyHouseInfoPageController(LayoutInflater inflater, MyHouseFragment fragment) {
		this.inflater = inflater;
		this.fragment = fragment;
		int titleBar = TApplication.getInstance().getResources()
				.getDimensionPixelSize(R.dimen.title_height);
		topOffset = titleBar + TApplication.getInstance().getStatusBarHeight();
	}

	/**
	 * Assumed to be the distance from the top of the screen to the top of frontLayout;
	 * flyRatingIcon relies on this to place its flying icon.
	 */
	private int topOffset;

	/**
	 * Fills the header area from houseResource: avatar, area name, room/size/price line, visit
	 * rate and status labels. It leaves the stars to resetRatings.
	 */
	private void bindHouseInfo() {
		UserInfo userInfo = houseResource.getUserInfo();
		// The default avatar is decoded once here and reused both when the logo URL is blank and
		// when loading fails or returns no bitmap.
		final Bitmap defaultBitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.defaultavatar_icon);
		final BitmapDrawable drawable = new BitmapDrawable(fragment.getResources(), defaultBitmap);
		int size = fragment.getResources().getDimensionPixelOffset(R.dimen.buyer_icon);
		if (StringUtils.isBlank(userInfo.getLogo())) {
			holder.sellerLogo.setImageDrawable(drawable);
		} else {
			// Sizing parameters asking for a 100 by 100 image are appended to the logo URL; the
			// listener also receives the buyer_icon pixel size as the requested width and height.
			String url = userInfo.getLogo() + "?imageView/1/w/100/h/100/q/100";
			ImageLoader.loadImage(url, new ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					holder.sellerLogo.setImageDrawable(drawable);
				}

				@Override
				public void onResponse(ImageContainer response, boolean isImmediate) {
					Bitmap rbitmap = response.getBitmap();
					if (rbitmap != null) {
						holder.sellerLogo.setImageBitmap(rbitmap);
					} else {
						if (drawable != null) {
							holder.sellerLogo.setImageDrawable(drawable);
						}
					}
				}

			},size,size);
		}
		holder.areaText.setText(houseResource.getArea().getName());

		String type = AppUtils.getHouseType(houseResource.getRoomCount(), houseResource.getHallCount(), houseResource
				.getWashRoomCount());

		// Integer division drops the remainder: a listed price of 1,250,000 becomes 125, which
		// goes into the room/size/price text.
		int price = houseResource.getListedPrice() / 10000;

		double size1 = houseResource.getSize();

		// The visit rate is shown only for certified houses; a view rate of 0.356 becomes (int)
		// 35.6 = 35, shown as "35%".
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DONE.getValue()) {
			holder.visitRateText.setText((int) (houseResource.getViewRate() * 100) + "%");
		} else {
			holder.visitRateText.setText(R.string.house_no_publish);
		}

		Resources resources = fragment.getResources();
		String detail = resources.getString(R.string.note_house_room_size_price, type, String.valueOf(size1),
				String.valueOf(price));
		holder.contentText.setText(detail);

		// 重置
		holder.ratingLayout.setVisibility(View.GONE);
		// Both views are hidden first so that state from a previously bound house cannot carry
		// over. The status branches below then show only what applies.
		holder.completeHouseInfoView.setVisibility(View.GONE);

		// An uncertified or rejected house shows a "certify now" link, a "published" status and
		// the complete-info prompt.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.NO.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.FAIL.getValue()) {
			holder.gotoIdentifyText.setText("马上认证");
			holder.tvHouseStatus.setText("已发布");
			holder.completeHouseInfoView.setVisibility(View.VISIBLE);
			holder.tvHouseStatus.setTextColor(fragment.getResources().getColor(R.color.text_content_color));
		}
		// While certification is in progress the link reads "in certification"; the complete-info
		// prompt is still shown.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DOING.getValue()) {
			holder.gotoIdentifyText.setText("认证中");
			holder.tvHouseStatus.setText("已发布");
			holder.completeHouseInfoView.setVisibility(View.VISIBLE);
			holder.tvHouseStatus.setTextColor(fragment.getResources().getColor(R.color.text_content_color));
		}

		// A certified house swaps the link for the certified icon and shows the rating layout;
		// every other status reverses those two visibilities.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DONE.getValue()) {
			holder.identifyIcon.setVisibility(View.VISIBLE);
			holder.gotoIdentifyText.setVisibility(View.GONE);
			holder.gotoIdentifyText.setText("已认证");
			holder.tvHouseStatus.setText("已发布");
			holder.tvHouseStatus.setTextColor(fragment.getResources().getColor(R.color.text_content_color));
			holder.ratingLayout.setVisibility(View.VISIBLE);
		} else {
			holder.identifyIcon.setVisibility(View.GONE);
			holder.gotoIdentifyText.setVisibility(View.VISIBLE);
		}

		// Checked last on purpose: a house in the exception state shows "closed", which overrides
		// the "published" text set above.
		if (houseResource.getHouseResourceStatus() == HouseResourceStatus.EXCEPTION.getValue())
			holder.tvHouseStatus.setText("已关闭");

	}

	/**
	 * 展开时将顶部评星图标移到对应位置
	 *
	 * @param anchorBtn
	 *            评星图标
	 */
	@SuppressWarnings("ResourceType")
	private void animateRatingToTarget(ImageView anchorBtn, int duration) {
		// Stars fly only for certified houses, matching bindHouseInfo, which shows the rating
		// layout only in that state; otherwise expanding moves no icons.
		if (houseResource.getHouseIdentifyStatus() != CertificateStatusDte.DONE.getValue()) {
			return;
		}
		// 动画移动目标
		ImageView targetButton = null;

		// 认证
		if (anchorBtn.getTag(R.id.house_rating_position).toString()
				.equals("HOUSE_IDENTIFY_RATING_TAG")) {
			// The top slot's position tag, written by resetRatings, names the section row whose
			// star icon is the flight target. The five tag strings must stay identical to those
			// set in resetRatings.
			targetButton = holder.ivHouseIdentifyRating;
		}
		// 房源信息
		else if (anchorBtn.getTag(R.id.house_rating_position).toString()
				.equals("HOUSE_RATING_TAG")) {
			targetButton = holder.ivHouseRating;
		}
		// 效果图
		else if (anchorBtn.getTag(R.id.house_rating_position).toString()
				.equals("EFFECT_RATING_TAG")) {
			targetButton = holder.ivHouseEffectRating;
		}
		// 户型图
		else if (anchorBtn.getTag(R.id.house_rating_position).toString()
				.equals("SHAPE_RATING_TAG")) {
			targetButton = holder.ivHouseShapePictureRating;
		}
		// 房源描述
		else if (anchorBtn.getTag(R.id.house_rating_position).toString()
				.equals("HOUSE_DESC_TAG")) {
			targetButton = holder.ivHouseDescRating;
		}

		// Each caller passes its own duration, so the five stars land one after another instead of
		// together.
		this.flyRatingIcon(anchorBtn, targetButton,duration);
	}

	/**
	 * 评星图标从起点飞到目标位置
	 *
	 * @param anchorBtn
	 *            评星图标
	 */
	private void flyRatingIcon(final ImageView anchorBtn, final ImageView targetButton, int duration) {

		// Both icons are measured in screen-global coordinates, so the offset between them is
		// correct even though they sit in different parent layouts.
		anchorBtn.getGlobalVisibleRect(anchorRect);
		targetButton.getGlobalVisibleRect(targetRect);

		// 飞行中的图标
		final ImageView flyMachine = new ImageView(fragment.getActivity());
		// The plain tag, separate from the position tag, records whether the star is filled. The
		// flying copy takes the same image, so a filled star still looks filled while it moves.
		if ("hasRatingStar".equals(anchorBtn.getTag())) {
			flyMachine.setImageResource(R.drawable.ic_house_rating);
		} else {
			flyMachine.setImageResource(R.drawable.ic_house_no_rating);
		}
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Converts the global top into frontLayout coordinates: an anchor at global top 300 with
		// topOffset 120 gets topMargin 180. The left edge is used as is, which assumes frontLayout
		// starts at the screen's left edge.
		layoutParams.topMargin = anchorRect.top - topOffset;
		layoutParams.leftMargin = anchorRect.left;
		flyMachine.setLayoutParams(layoutParams);
		holder.frontLayout.addView(flyMachine);
		// A view animation moves the copy by a delta from where it was placed: anchor at (40,180)
		// and target at (200,600) give offsets (160,420).
		int targetXOffset = targetRect.left - anchorRect.left;
		int targetYOffset = targetRect.top - anchorRect.top;
		TranslateAnimation translateAnimation = new TranslateAnimation(0, targetXOffset, 0, targetYOffset);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The real start icon is hidden while its copy flies, so only one star is seen
				// along the path.
				anchorBtn.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// At the end the real target icon is made visible and the temporary copy is
				// removed from frontLayout, so the star seems to have moved and no extra view is
				// left behind.
				targetButton.setVisibility(View.VISIBLE);
				holder.frontLayout.removeView(flyMachine);

			}
		});
		translateAnimation.setDuration(duration);
		flyMachine.startAnimation(translateAnimation);
	}

	/**
	 * Returns the first child of the top rating row whose position tag is blank, or null if every
	 * slot is taken. resetRatings fills slots in this order, so filled stars end up leftmost.
	 */
	private ImageView findEmptyRatingSlot() {
		ImageView target = null;
		for (int i = 0; i < holder.ratingTopLayout.getChildCount(); i++) {
			View ratingBtn = holder.ratingTopLayout.getChildAt(i);
			if (StringUtils.isBlank(ratingBtn.getTag(R.id.house_rating_position).toString())) {
				target = (ImageView) ratingBtn;
				break;
			}
		}
		return target;
	}

    /**
     * 收起时将评星图标移回顶部
     * @param anchorBtn
     */
	private void animateMatchingRating(ImageView anchorBtn, int duration) {
		// The reverse of animateRatingToTarget, and again only for certified houses: it finds the
		// top slot that carries the same position tag as the given section icon and flies the star
		// back there.
		if (houseResource.getHouseIdentifyStatus() != CertificateStatusDte.DONE.getValue()) {
			return;
		}
		// 动画移动目标
		ImageView targetButton = null;

		// Each top slot and section icon shares exactly one position tag after resetRatings, so
		// the first match is the only match.
		for (int i = 0; i < holder.ratingTopLayout.getChildCount(); i++) {
			View ratingBtn = holder.ratingTopLayout.getChildAt(i);
			if (anchorBtn.getTag(R.id.house_rating_position).toString()
					.equals(ratingBtn.getTag(R.id.house_rating_position).toString())) {
				targetButton = (ImageView) ratingBtn;
				break;
			}
		}

		this.flyRatingIcon(anchorBtn, targetButton, duration);
	}

	/**
	 * Rebuilds the star row from houseResource: clears every tag and image, gives each section
	 * icon its fixed position tag, then puts each earned star in the next free top slot. Remaining
	 * slots get the unearned sections in list order. It also sets the completeness label and locks
	 * or unlocks the dependent rows.
	 */
	private void resetRatings() {
		// The plain tags hold the "hasRatingStar" flag that flyRatingIcon reads; clearing them
		// first means a star earned by a previously bound house does not stay marked filled.
		holder.ivHouseRating1.setTag("");
		holder.ivHouseRating2.setTag("");
		holder.ivHouseRating3.setTag("");
		holder.ivHouseRating4.setTag("");
		holder.ivHouseRating5.setTag("");

		holder.ivHouseRating1.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseRating2.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseRating3.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseRating4.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseRating5.setImageResource(R.drawable.ic_house_no_rating);

		holder.ivHouseDescRating.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseRating.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseShapePictureRating.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseEffectRating.setImageResource(R.drawable.ic_house_no_rating);
		holder.ivHouseIdentifyRating.setImageResource(R.drawable.ic_house_no_rating);

		// An empty position tag marks a top slot as free for findEmptyRatingSlot, so all five
		// slots must be cleared before any star is placed.
		holder.ivHouseRating1.setTag(R.id.house_rating_position, "");
		holder.ivHouseRating2.setTag(R.id.house_rating_position, "");
		holder.ivHouseRating3.setTag(R.id.house_rating_position, "");
		holder.ivHouseRating4.setTag(R.id.house_rating_position, "");
		holder.ivHouseRating5.setTag(R.id.house_rating_position, "");

		holder.ivHouseRating.setTag("");
		holder.ivHouseIdentifyRating.setTag("");
		holder.ivHouseEffectRating.setTag("");
		holder.ivHouseShapePictureRating.setTag("");
		holder.ivHouseDescRating.setTag("");

		holder.tvHouseIdentify.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.infoText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.effectText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.shapeText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.descText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.tvGotoHouseDesc.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
		holder.tvGotoHouseDesc.setVisibility(View.VISIBLE);

		// Completeness is a fraction: 0.8 is shown as "80%" in the completion text.
		holder.completeRateText.setText(fragment.getActivity().getResources()
				.getString(R.string.my_house_complete, (int) (houseResource.getCompleteness() * 100) + "%"));

		// The section icons' position tags are fixed, so animateRatingToTarget and
		// animateMatchingRating can match them against the top slots.
		holder.ivHouseRating.setTag(R.id.house_rating_position, "HOUSE_RATING_TAG");
		holder.ivHouseEffectRating.setTag(R.id.house_rating_position, "EFFECT_RATING_TAG");
		holder.ivHouseShapePictureRating.setTag(R.id.house_rating_position, "SHAPE_RATING_TAG");
		holder.ivHouseDescRating.setTag(R.id.house_rating_position, "HOUSE_DESC_TAG");
		holder.ivHouseIdentifyRating.setTag(R.id.house_rating_position, "HOUSE_IDENTIFY_RATING_TAG");

		// Sections that have not earned a star yet. Each placed star removes its tag, and the loop
		// at the end gives the leftover tags to the free slots, so the five slots end up holding
		// the five distinct tags.
		final ArrayList<String> list = new ArrayList<String>() {
			{
				add("HOUSE_IDENTIFY_RATING_TAG");
				add("HOUSE_RATING_TAG");
				add("EFFECT_RATING_TAG");
				add("SHAPE_RATING_TAG");
				add("HOUSE_DESC_TAG");
			}
		};

		// Under 100% completeness the effect, shape and description rows are locked: their click
		// listeners are removed, their text turns to the note colour and they show a lock icon.
		if (houseResource.getCompleteness() < 1) {

			holder.completeRateText.setVisibility(View.VISIBLE);
			holder.infoCompleteIcon.setVisibility(View.GONE);

			holder.ivHouseRating.setImageResource(R.drawable.ic_house_no_rating);
			holder.shapePictureLayout.setOnClickListener(null);
			holder.effectPictureLayout.setOnClickListener(null);
			holder.descLayout.setOnClickListener(null);

			holder.effectText.setTextColor(fragment.getResources().getColor(R.color.text_note_color));
			holder.shapeText.setTextColor(fragment.getResources().getColor(R.color.text_note_color));
			holder.descText.setTextColor(fragment.getResources().getColor(R.color.text_note_color));

			holder.gotoEffectText.setVisibility(View.GONE);
			holder.effectCompleteIcon.setBackgroundResource(R.drawable.ic_house_info_lock);

			holder.gotoShapeText.setVisibility(View.GONE);
			holder.tvGotoHouseDesc.setVisibility(View.GONE);
			holder.shapeCompleteIcon.setBackgroundResource(R.drawable.ic_house_info_lock);
			holder.ivHouseDescComplete.setBackgroundResource(R.drawable.ic_house_info_lock);
			// Stays false for the rest of this call, which keeps the lock icons in place through
			// the checks below.
			infoComplete = false;
		} else {

			holder.shapePictureLayout.setOnClickListener(this);
			holder.effectPictureLayout.setOnClickListener(this);
			holder.descLayout.setOnClickListener(this);

			holder.effectText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
			holder.shapeText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
			holder.descText.setTextColor(fragment.getResources().getColor(R.color.text_link_color));
			holder.gotoEffectText.setVisibility(View.GONE);
			holder.effectCompleteIcon.setBackgroundResource(R.drawable.ic_right);
			holder.gotoShapeText.setVisibility(View.GONE);
			holder.tvGotoHouseDesc.setVisibility(View.GONE);
			holder.shapeCompleteIcon.setBackgroundResource(R.drawable.ic_right);
			holder.ivHouseDescComplete.setBackgroundResource(R.drawable.ic_right);
			infoComplete = true;

			holder.infoCompleteIcon.setVisibility(View.VISIBLE);
			holder.completeRateText.setVisibility(View.GONE);
			holder.ivHouseRating.setImageResource(R.drawable.ic_house_rating);
			holder.ivHouseRating.setTag("hasRatingStar");

			// The info star is placed first, so when the house is complete it always takes the
			// leftmost slot.
			ImageView targetBtn = findEmptyRatingSlot();
			targetBtn.setImageResource(R.drawable.ic_house_rating);
			targetBtn.setTag(R.id.house_rating_position, "HOUSE_RATING_TAG");
			targetBtn.setTag("hasRatingStar");

			list.remove("HOUSE_RATING_TAG");
		}

		// The effect-picture star needs at least three pictures: with two the star stays empty and
		// its tag stays in the list for the fallback loop.
		if (houseResource.getEffectHouseResourcePictureList().size() >= 3) {
			holder.ivHouseEffectRating.setImageResource(R.drawable.ic_house_rating);
			holder.ivHouseEffectRating.setTag("hasRatingStar");

			ImageView target = findEmptyRatingSlot();
			target.setImageResource(R.drawable.ic_house_rating);
			target.setTag(R.id.house_rating_position, "EFFECT_RATING_TAG");
			target.setTag("hasRatingStar");

			list.remove("EFFECT_RATING_TAG");
		} else {
			holder.ivHouseEffectRating.setImageResource(R.drawable.ic_house_no_rating);
		}

		// While unlocked, the row shows either a done icon or a "go" link depending on whether
		// that section's star was earned; when locked the lock icon set earlier stays visible.
		holder.effectCompleteIcon.setVisibility(View.VISIBLE);
		if (infoComplete) {
			if (houseResource.getEffectHouseResourcePictureList().size() >= 3) {
				holder.gotoEffectText.setVisibility(View.GONE);
				holder.effectCompleteIcon.setVisibility(View.VISIBLE);
			} else {
				holder.gotoEffectText.setVisibility(View.VISIBLE);
				holder.effectCompleteIcon.setVisibility(View.GONE);
			}
		}

		// A house not in the sketch-drawing flow shows an upload prompt. Inside it, UNDO shows
		// "drawing" and DONE earns the shape star; any other status leaves the text as it was.
		if (!houseResource.inHouseShapeDraw()) {
			holder.gotoShapeText.setText("上传草图");
			holder.ivHouseShapePictureRating.setImageResource(R.drawable.ic_house_no_rating);

		} else {
			if (houseResource.getHouseShapeDrawStatus() == HouseShapeDrawStatusDte.UNDO.getValue()) {
				holder.gotoShapeText.setText("绘制中");
				holder.ivHouseShapePictureRating.setImageResource(R.drawable.ic_house_no_rating);
			}

			if (houseResource.getHouseShapeDrawStatus() == HouseShapeDrawStatusDte.DONE.getValue()) {
				holder.gotoShapeText.setText("绘制完成");
				holder.ivHouseShapePictureRating.setImageResource(R.drawable.ic_house_rating);
				holder.ivHouseShapePictureRating.setTag("hasRatingStar");

				ImageView target = findEmptyRatingSlot();
				target.setImageResource(R.drawable.ic_house_rating);
				target.setTag(R.id.house_rating_position, "SHAPE_RATING_TAG");
				target.setTag("hasRatingStar");

				list.remove("SHAPE_RATING_TAG");
			}
		}

		holder.shapeCompleteIcon.setVisibility(View.VISIBLE);
		if (infoComplete) {
			// The null check guards against unboxing a missing draw status before it is compared
			// as an int.
			if (houseResource.getHouseShapeDrawStatus() != null
					&& houseResource.getHouseShapeDrawStatus() == HouseShapeDrawStatusDte.DONE.getValue()) {
				holder.gotoShapeText.setVisibility(View.GONE);
				holder.shapeCompleteIcon.setVisibility(View.VISIBLE);
			} else {
				holder.gotoShapeText.setVisibility(View.VISIBLE);
				holder.shapeCompleteIcon.setVisibility(View.GONE);
			}
		}

		// A description star is earned only when hasCheckIn is non-null and true; null counts as
		// not earned.
		if (houseResource.getHasCheckIn() != null && houseResource.getHasCheckIn()) {
			holder.ivHouseDescRating.setImageResource(R.drawable.ic_house_rating);
			holder.ivHouseDescRating.setTag("hasRatingStar");

			ImageView target = findEmptyRatingSlot();
			target.setImageResource(R.drawable.ic_house_rating);
			target.setTag(R.id.house_rating_position, "HOUSE_DESC_TAG");
			target.setTag("hasRatingStar");
			list.remove("HOUSE_DESC_TAG");
		} else {
			holder.ivHouseDescRating.setImageResource(R.drawable.ic_house_no_rating);
		}
		holder.ivHouseDescComplete.setVisibility(View.VISIBLE);
		if (infoComplete) {
			if (houseResource.getHasCheckIn() != null && houseResource.getHasCheckIn()) {
				holder.ivHouseDescComplete.setVisibility(View.VISIBLE);
				holder.tvGotoHouseDesc.setVisibility(View.GONE);
			} else {
				holder.ivHouseDescComplete.setVisibility(View.GONE);
				holder.tvGotoHouseDesc.setVisibility(View.VISIBLE);
			}
		}

		// Certification is placed last, so its star, when earned, sits to the right of all the
		// others.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DONE.getValue()) {
			holder.ivHouseIdentifyRating.setImageResource(R.drawable.ic_house_rating);
			holder.ivHouseIdentifyRating.setTag("hasRatingStar");

			ImageView target = findEmptyRatingSlot();
			target.setImageResource(R.drawable.ic_house_rating);
			target.setTag(R.id.house_rating_position, "HOUSE_IDENTIFY_RATING_TAG");
			target.setTag("hasRatingStar");

			list.remove("HOUSE_IDENTIFY_RATING_TAG");
		} else {
			holder.ivHouseIdentifyRating.setImageResource(R.drawable.ic_house_no_rating);
			// For an uncertified house all five section icons are made visible, so the expanded
			// panel shows them in place; for a certified house they stay hidden until stars fly
			// in.
			holder.ivHouseIdentifyRating.setVisibility(View.VISIBLE);
			holder.ivHouseShapePictureRating.setVisibility(View.VISIBLE);
			holder.ivHouseEffectRating.setVisibility(View.VISIBLE);
			holder.ivHouseRating.setVisibility(View.VISIBLE);
			holder.ivHouseDescRating.setVisibility(View.VISIBLE);
		}

		// Gives each unearned section the next free slot, in the list's fixed order, so later
		// animations can find a matching slot for every section.
		for (String tag : list) {
			ImageView iv = findEmptyRatingSlot();
			iv.setTag(R.id.house_rating_position, tag);
		}

	}

	/**
	 * 初始化房源view
	 */
	public View createPageView() {
		// Builds a fresh holder for a new page; binding happens later in inflaterPageView, which
		// reads the holder back from the root's tag.
		ViewHolder holder = new ViewHolder();
		rootView = inflater.inflate(R.layout.il_my_house_item, null);
		holder.houseFuncLayout = (LinearLayout) rootView.findViewById(R.id.ll_house_func);
		holder.maskFrontView = rootView.findViewById(R.id.mask_front_view);
		holder.expandLayout = (ExpandableMasterLayout) rootView.findViewById(R.id.eml_expand);
		// Dragging is turned off, so the panel opens and closes only through the edit and handle
		// buttons in onClick.
		holder.expandLayout.setCouldGuestureMove(false);
		holder.sellerLogo = (CircleImageView) rootView.findViewById(R.id.iv_seller_logo);
		holder.houseFuncLayout = (LinearLayout) rootView.findViewById(R.id.ll_house_func);
		holder.areaText = (TextView) rootView.findViewById(R.id.tv_house_area);
		holder.contentText = (TextView) rootView.findViewById(R.id.tv_house_content);
		holder.identifyLayout = rootView.findViewById(R.id.ll_house_identify);
		holder.infoLayout = rootView.findViewById(R.id.ll_my_house_info);
		holder.identifyIcon = (ImageView) rootView.findViewById(R.id.iv_identify);
		holder.shapePictureLayout = rootView.findViewById(R.id.ll_house_shape_picture);
		holder.effectPictureLayout = rootView.findViewById(R.id.ll_house_effect_picture);
		holder.effectCompleteIcon = (ImageView) rootView.findViewById(R.id.iv_house_effect_complete);
		holder.deleteView = rootView.findViewById(R.id.v_delete);
		holder.infoCompleteIcon = (ImageView) rootView.findViewById(R.id.iv_house_info_complete);
		holder.barButton = (ImageView) rootView.findViewById(R.id.btn_bar);
		holder.descLayout = rootView.findViewById(R.id.ll_house_desc);
		holder.ivHouseRatingHelp = (ImageView) rootView.findViewById(R.id.house_rating_help);
		holder.previewView = rootView.findViewById(R.id.v_house_preview);
		holder.completeRateText = (TextView) rootView.findViewById(R.id.tv_my_house_complete_rate);
		holder.visitRateText = (TextView) rootView.findViewById(R.id.tv_visit_rate);
		holder.gotoIdentifyText = (TextView) rootView.findViewById(R.id.tv_goto_house_identify);
		holder.gotoEffectText = (TextView) rootView.findViewById(R.id.tv_goto_house_effect_picture);
		holder.gotoShapeText = (TextView) rootView.findViewById(R.id.tv_goto_house_shape_picture);
		holder.shapeCompleteIcon = (ImageView) rootView.findViewById(R.id.iv_house_shape_picture_complete);
		holder.infoText = (TextView) rootView.findViewById(R.id.tv_house_info);
		holder.effectText = (TextView) rootView.findViewById(R.id.tv_house_effect_picture);
		holder.shapeText = (TextView) rootView.findViewById(R.id.tv_house_shape_picture);
		holder.descText = (TextView) rootView.findViewById(R.id.tv_house_desc);
		holder.tvGotoHouseDesc = (TextView) rootView.findViewById(R.id.tv_goto_house_desc);
		holder.tvHouseStatus = (TextView) rootView.findViewById(R.id.tv_house_status);
		holder.ivHouseDescComplete = (ImageView) rootView.findViewById(R.id.iv_house_desc_complete);
		holder.ivHouseIdentifyRating = (ImageView) rootView.findViewById(R.id.iv_house_identify_rating);
		holder.ivHouseRating = (ImageView) rootView.findViewById(R.id.iv_house_rating);
		holder.ivHouseEffectRating = (ImageView) rootView.findViewById(R.id.iv_house_effect_rating);
		holder.ivHouseShapePictureRating = (ImageView) rootView.findViewById(R.id.iv_house_shape_picture_rating);
		holder.ivHouseDescRating = (ImageView) rootView.findViewById(R.id.iv_house_desc_rating);
		holder.frontLayout = (FrameLayout) rootView.findViewById(R.id.fl_front_item);

		holder.ratingTopLayout = (LinearLayout) rootView.findViewById(R.id.ll_house_rating_top);
		holder.ivHouseRating1 = (ImageView) rootView.findViewById(R.id.iv_house_rating1);
		holder.ivHouseRating2 = (ImageView) rootView.findViewById(R.id.iv_house_rating2);
		holder.ivHouseRating3 = (ImageView) rootView.findViewById(R.id.iv_house_rating3);
		holder.ivHouseRating4 = (ImageView) rootView.findViewById(R.id.iv_house_rating4);
		holder.ivHouseRating5 = (ImageView) rootView.findViewById(R.id.iv_house_rating5);

		holder.tvEditHouse = (TextView) rootView.findViewById(R.id.tv_edit_house);
		holder.ratingLayout = rootView.findViewById(R.id.rl_house_rating);
		holder.tvHouseIdentify = (TextView) rootView.findViewById(R.id.tv_house_identify);
		holder.completeHouseInfoText = (TextView) rootView.findViewById(R.id.tv_complete_house_info);
		holder.completeHouseInfoView = rootView.findViewById(R.id.v_complete_house_info);
		holder.modifyPriceView = rootView.findViewById(R.id.v_house_modify_price);
		holder.funcLayer = rootView.findViewById(R.id.fl_func_layer);

		// Storing the holder as the root's tag is what lets inflaterPageView, refresh and
		// refreshLogo find the child views again.
		rootView.setTag(holder);
		return rootView;
	}

	/**
	 * Grows a view back to full size over 200 ms. It is used to show the edit button after
	 * collapse and the complete-info prompt on expand.
	 */
	public ObjectAnimator getScaleAnimator(View targetView) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView,
				PropertyValuesHolder.ofFloat("scaleX", 1), PropertyValuesHolder.ofFloat("scaleY", 1));
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

		});
		objectAnimator.setDuration(200);
		return objectAnimator;
	}

	/**
	 * Shrinks a view to zero scale over 200 ms, the reverse of getScaleAnimator; the view stays in
	 * the layout and keeps its visibility.
	 */
	public ObjectAnimator getSmallAnimator(View targetView) {
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView,
				PropertyValuesHolder.ofFloat("scaleX", 0), PropertyValuesHolder.ofFloat("scaleY", 0));
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

		});
		objectAnimator.setDuration(200);
		return objectAnimator;
	}

	/**
	 * 初始化分页数据并进行绑定
	 */
	public void inflaterPageView(final View view, final HouseResource houseResource) {
		// The controller switches to this view's holder and house. From here on every click and
		// expand callback refers to this page.
		this.rootView = view;
		this.holder = (ViewHolder) view.getTag();
		this.houseResource = houseResource;

		// Only an early default: bindHouseInfo, called next, sets the rating layout's visibility
		// again from the certification status.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.NO.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.FAIL.getValue()) {
			holder.ratingLayout.setVisibility(View.GONE);
		} else {
			holder.ratingLayout.setVisibility(View.VISIBLE);
		}

		// 加载房源数据
		bindHouseInfo();

		holder.identifyLayout.setOnClickListener(this);
		holder.previewView.setOnClickListener(this);
		// The section star icons start hidden because in the collapsed state the stars live in the
		// top row; they appear only when stars fly in on expand.
		holder.ivHouseIdentifyRating.setVisibility(View.INVISIBLE);
		holder.ivHouseShapePictureRating.setVisibility(View.INVISIBLE);
		holder.ivHouseEffectRating.setVisibility(View.INVISIBLE);
		holder.ivHouseRating.setVisibility(View.INVISIBLE);
		holder.ivHouseDescRating.setVisibility(View.INVISIBLE);
		holder.infoCompleteIcon.setBackgroundResource(R.drawable.ic_right);

		// Must run after bindHouseInfo and after the icons are hidden. It sets the star state and
		// the row locks, including the row click listeners, which are not set here.
		resetRatings();

		holder.infoLayout.setOnClickListener(this);
		holder.tvEditHouse.setOnClickListener(this);
		holder.modifyPriceView.setOnClickListener(this);

		// The prompt starts at zero scale so onExpandStart can grow it into view.
		holder.completeHouseInfoText.setScaleX(0);
		holder.completeHouseInfoText.setScaleY(0);
		holder.ivHouseRatingHelp.setOnClickListener(this);
		holder.sellerLogo.setOnClickListener(this);
		holder.deleteView.setOnClickListener(this);
		holder.barButton.setOnClickListener(this);

		// The panel reports its expand and collapse phases back to this controller; it is given
		// its front view and its mask view here.
		holder.expandLayout.setExpandListener(this);
		holder.expandLayout.setFrontView(holder.maskFrontView);
		holder.expandLayout.setMaskView(holder.houseFuncLayout);

	}

	/**
	 * Dispatches by comparing the clicked view with the bound page's holder views; several views
	 * lead to edit screens with the house passed as a serializable extra.
	 */
	@Override
	public void onClick(View v) {

		// 功能按钮
		if (v.equals(holder.tvEditHouse)) {
			// Ignored while already open, so repeated taps do not start a second set of flights.
			if (holder.expandLayout.isOpen())
				return;
			// 改变图标
			animateRatingToTarget(holder.ivHouseRating1, 200);
			animateRatingToTarget(holder.ivHouseRating2, 300);
			animateRatingToTarget(holder.ivHouseRating3, 400);
			animateRatingToTarget(holder.ivHouseRating4, 500);
			animateRatingToTarget(holder.ivHouseRating5, 600);
			// 隐藏编辑按钮
			getSmallAnimator(holder.tvEditHouse).start();
			holder.expandLayout.expand();

		}

		if (v.equals(holder.identifyLayout)) {
			// A certified or in-progress house opens the certificate information screen; any other
			// status opens the upload screen with a request code, so the fragment gets the result
			// back.
			if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DONE.getValue()
					|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DOING.getValue()) {
				// 跳转到认证信息中心
				Intent intent = new Intent(fragment.getActivity(), HousePropertyInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("houseResource", houseResource);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			} else {
				// 跳转到上传证件页面
				Intent intent = new Intent(fragment.getActivity(), HouseIdentifyActivity.class);
				// Only the house id, as a long, is passed here, rather than the whole serialized
				// house.
				intent.putExtra("houseResourceId", (long) houseResource.getHouseId());
				fragment.startActivityForResult(intent,requestCode);
			}
		}

		if (v.equals(holder.infoLayout)) {
			Intent intent = new Intent(fragment.getActivity(), MyHouseInfoEditActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResource", houseResource);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}

		// This listener is attached only while the row is unlocked; resetRatings removes it when
		// completeness is under 100%.
		if (v.equals(holder.shapePictureLayout)) {
			Intent intent = new Intent(fragment.getActivity(), AddShapePictureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResource", houseResource);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}

		if (v.equals(holder.previewView)) {
			Intent intent = new Intent(fragment.getActivity(), MyHousePreviewActivity.class);
			Bundle bundle = new Bundle();
			// The preview screen receives a HouseResourceVo built from the house, not the
			// HouseResource itself.
			bundle.putSerializable("houseResourceVo", HouseResourceVo.getInstance(houseResource));
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}

		if (v.equals(holder.effectPictureLayout)) {
			Intent intent = new Intent(fragment.getActivity(), EffectPictureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResource", houseResource);
			intent.putExtras(bundle);
			fragment.startActivity(intent);

		}

		if (v.equals(holder.descLayout)) {
			Intent intent = new Intent(fragment.getActivity(), HouseDescEditActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseResource", houseResource);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}

		// The help, avatar, delete and price actions are handed to the fragment, which owns those
		// overlay views.
		if (v.equals(holder.ivHouseRatingHelp)) {
			fragment.showRatingHelpView();
		}

		if (v.equals(holder.sellerLogo)) {
			fragment.showSellerInfoEditFuncLayerView();
		}

		if (v.equals(holder.deleteView)) {
			fragment.showDeleteSubmitView(houseResource);
		}

		if (v.equals(holder.barButton)) {
			// Ignored unless the panel is open; the handle is shown only after an expand
			// completes.
			if (!holder.expandLayout.isOpen())
				return;
			// 改变图标
			animateMatchingRating(holder.ivHouseIdentifyRating, 600);
			animateMatchingRating(holder.ivHouseRating, 500);
			animateMatchingRating(holder.ivHouseEffectRating, 400);
			animateMatchingRating(holder.ivHouseShapePictureRating, 300);
			animateMatchingRating(holder.ivHouseDescRating, 200);

			// The handle is hidden until the next onExpandComplete shows it again.
			holder.barButton.setVisibility(View.GONE);
			holder.expandLayout.collpse();

		}
		if (v.equals(holder.modifyPriceView)) {
			fragment.showHousePrice(houseResource);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int stata) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onExpandStart() {
		// While the house is not certified, the complete-info prompt grows into view as the panel
		// starts to open.
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DOING.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.FAIL.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.NO.getValue()) {
			getScaleAnimator(holder.completeHouseInfoText).start();
		}
	}

	@Override
	public void onExpandComplete() {
		// After opening, the handle points up and the edit button is removed, so the handle is the
		// only way to collapse.
		holder.barButton.setImageResource(R.drawable.ic_handle_up);
		holder.tvEditHouse.setVisibility(View.GONE);
		holder.barButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCollapseStart() {
		// The edit button is made visible again but is still at zero scale from getSmallAnimator;
		// onCollapseComplete grows it back.
		holder.tvEditHouse.setVisibility(View.VISIBLE);
		if (houseResource.getHouseIdentifyStatus() == CertificateStatusDte.DOING.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.FAIL.getValue()
				|| houseResource.getHouseIdentifyStatus() == CertificateStatusDte.NO.getValue()) {
			getSmallAnimator(holder.completeHouseInfoText).start();
		}
	}

	@Override
	public void onCollapseComplete() {
		// After closing, the handle points down and the edit button is grown back to full size.
		holder.barButton.setImageResource(R.drawable.ic_handle_down);

		getScaleAnimator(holder.tvEditHouse).start();
	}

    /**
     * 刷新房源
     * @param view 资源
     * @param houseResource 房源信息
     */
	public void refresh(View view, HouseResource houseResource) {
		// Rebinds a page to updated house data. Unlike inflaterPageView it does not hide the
		// section icons or rewire the expand panel.
		this.rootView = view;
		this.holder = (ViewHolder) view.getTag();
		this.houseResource = houseResource;
		holder.previewView.setOnClickListener(this);
		// The row listeners are attached before resetRatings runs, so resetRatings can remove them
		// again when the house is still incomplete; doing it the other way round would unlock
		// locked rows.
		holder.shapePictureLayout.setOnClickListener(this);
		holder.effectPictureLayout.setOnClickListener(this);
		holder.descLayout.setOnClickListener(this);
		holder.infoLayout.setOnClickListener(this);
		holder.identifyLayout.setOnClickListener(this);
		holder.modifyPriceView.setOnClickListener(this);
		// bindHouseInfo runs before resetRatings, the same order as in inflaterPageView.
		bindHouseInfo();
		resetRatings();
	}

    /**
     * 刷新用户Logo
     * @param view 视图
     * @param logoBitmap logo资源
     */
	public void refreshLogo(View view, Bitmap logoBitmap) {
		// Uses the holder of the given view instead of the field, so the logo can be updated on a
		// page other than the one bound last.
		ViewHolder holder = (ViewHolder) view.getTag();
		holder.sellerLogo.setImageBitmap(logoBitmap);
	}
}
