/*
 * A zone marker for the pager: a labelled dot with a connecting line and optional begin and end
 * line segments, inflated from one layout. The pager adapter builds and labels it.
 * ZoomOutPageTransformer switches it between its normal and focused styles and scales its dot and
 * end segments while the user swipes.
 */
package com.galravia.houseproperty.potato.houseresource.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.HouseZone;

/**
 * 房源区域小圆点
 * 
 */
public class HouseZonePointView extends FrameLayout {
	private Context context;
	private TextView tvHouseZonePoint;
	/**
	 * The begin and end segments, stretched by the transformer, and the middle connecting line.
	 */
	private View vLineBegin, vLine, vLineEnd;

	/** 初始化 */
	public HouseZonePointView(Context context, int value) {
		// The int argument is not kept; the adapter sets the label separately through setText.
		super(context);
		init(context);
	}

	public HouseZonePointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HouseZonePointView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/** 清除焦点样式 */
	public void clearFocusStyle() {
		// The unfocused look; the transformer applies it to every page on every scroll step before
		// it restores focus on the centred one.
		tvHouseZonePoint.setBackgroundResource(R.drawable.house_zone_point_normal);
		tvHouseZonePoint.setTextColor(getResources().getColor(R.color.note_black_text_s));
	}

	public View getTvHouseZonePoint() {
		return tvHouseZonePoint;
	}

	public View getvLine() {
		return vLine;
	}

	public View getvLineBegin() {
		return vLineBegin;
	}

	public View getvLineEnd() {
		return vLineEnd;
	}

	/**
	 * Every constructor calls this, and the other methods depend on it, since until it runs the
	 * child fields are null. The layout is inflated straight into this FrameLayout.
	 */
	public void init(Context context) {
		this.context = context;
		inflate(context, R.layout.il_house_zone_point, this);

		vLineBegin = findViewById(R.id.v_line_begin);
		vLineEnd = findViewById(R.id.v_line_end);
		vLine = findViewById(R.id.v_line);
		tvHouseZonePoint = (TextView) findViewById(R.id.tv_house_zone_point);
	}

	public void setFocusStyle() {
		tvHouseZonePoint.setBackgroundResource(R.drawable.house_zone_point_selected);
		tvHouseZonePoint.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * 文字对应区域名称
	 * 
	 * @param houseZone
	 */
	public void setText(int houseZone) {
		// The int is a HouseZone code, which HouseZone turns into the label text.
		tvHouseZonePoint.setText(HouseZone.getHouseZoneStr(houseZone));
	}

	/** 显示启止位移动标识 */
	public void showBeginMask() {
		vLineBegin.setVisibility(View.VISIBLE);
	}

	/** 显示结束为移动标识 */
	public void showEndMask() {
		vLineEnd.setVisibility(View.VISIBLE);
	}
}
