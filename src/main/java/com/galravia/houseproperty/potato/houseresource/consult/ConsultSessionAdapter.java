package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.user.UserInfo;

import java.util.Formatter;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists consult sessions. When isSellerView is true, each row shows the session's seller and the
 * buyer's unread count. Otherwise it shows the buyer and the seller's unread count.
 */
public final class ConsultSessionAdapter extends BaseAdapter {

	private List<ConsultSession> sessions;
	private boolean isSellerView;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shared by every row and overwritten on each build, so it only holds the user of the row
	 * built last.
	 */
	private UserInfo counterpart;
	
	public ConsultSessionAdapter(Context context, List<ConsultSession> sessions, boolean isSellerView) {
		this.context = context;
		this.sessions = sessions;
		this.isSellerView = isSellerView;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return sessions.size();
	}
	
	public List<ConsultSession> getData() {
		return sessions;
	}
	
	@Override
	public Object getItem(int location) {
		return sessions.get(location);
	}

	@Override
	public long getItemId(int id) {
		// The item id is simply the position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.il_consult_message_item, null);
		}
		
		// A recycled view keeps its holder in the tag, so findViewById runs only once per inflated
		// view.
		SessionItemHolder holder = (SessionItemHolder) convertView.getTag();
		if (holder == null) {
			holder = new SessionItemHolder(convertView);
			convertView.setTag(holder);
		}
		holder.build(sessions.get(position), position);
		return convertView;
	}
	
	private final class SessionItemHolder implements View.OnClickListener {
		
		private TextView nameView, areaView, markView, 
					countView, abstractView , priceView;
		private View callView;
		private ImageView logoView;
		// The user shown in this row
		private UserInfo rowUser;

		
		public SessionItemHolder(View convertView) {
			this.nameView = (TextView) convertView.findViewById(R.id.tv_user);
			this.areaView = (TextView) convertView.findViewById(R.id.tv_area_name);
			this.countView = (TextView) convertView.findViewById(R.id.tv_message_count);
			this.abstractView = (TextView) convertView.findViewById(R.id.tv_house_abstract);
			this.callView = convertView.findViewById(R.id.iv_call_phone);
			this.markView = (TextView) convertView.findViewById(R.id.tv_mark);
			this.priceView = (TextView) convertView.findViewById(R.id.tv_house_price);
			this.logoView = (ImageView) convertView.findViewById(R.id.iv_user_logo);
			this.callView.setOnClickListener(this);
		}
		
		public void build(ConsultSession data, int position) {
			// The tags carry the row position, e.g. "phone_3" and "count_3" for row 3.
			callView.setTag("phone_" + position);
			countView.setTag("count_" + position);
			
			if (isSellerView) {
				counterpart = data.getSeller();
			} else {
				counterpart = data.getBuyer();
			}
			// Keeps this row's own user, because counterpart changes when the next row is built.
			// onClick must read rowUser.
			rowUser = counterpart;
			
			
			this.nameView.setText(counterpart.getFirstName());
			if (!StringUtils.isBlank(counterpart.getLogo())) {
				// The query suffix is appended to the logo URL unchanged. A failed load leaves
				// whatever image the view already shows.
				ImageLoader.loadImage(counterpart.getLogo() + "?imageView/1/w/100/h/100/q/100", new com.android.volley.toolbox.ImageLoader.ImageListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
					}
					
					@Override
					public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
						// A response without a bitmap leaves the current image in place.
						if (response.getBitmap() != null) {
							logoView.setImageBitmap(response.getBitmap());
						}
					}
				}, 60, 60);
			}
			
			this.areaView.setText(data.getHouseArea().getName());
			
			int count;
			
			if (isSellerView) {
				count = data.getBuyerUnReadCount();
			} else {
				count = data.getSellerUnReadCount();
			}
			// Zero or negative counts hide the badge. Counts above 99 are capped, e.g. 150 shows
			// "99+".
			if (count <= 0) {
				countView.setVisibility(View.GONE);
			} else {
				countView.setVisibility(View.VISIBLE);
				if (count > 99) {
					countView.setText("99+");
				} else {
					countView.setText(String.valueOf(count));
				}
			}
			
			String houseType = AppUtils.getHouseType(data.getRoomCount(),data.getHallCount(), data.getWashRoomCount());
			String note = context.getResources().getString(R.string.note_house_room, houseType, data.getSize() +"");
			
			
			if (StringUtils.isBlank(data.getRemark())) {
				this.markView.setVisibility(View.GONE);
			} else {
				this.markView.setVisibility(View.VISIBLE);
			}
			// The remark text is set even when the view is hidden.
			this.markView.setText(data.getRemark());
			
			this.abstractView.setText(note);
			
			String priceStr = data.getListedPrice() / 10000 + "万";
			this.priceView.setText(priceStr);
			
			this.callView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_call_phone:
					// Captured as final so the dialog dials the user of this row even if the view
					// is rebuilt for another row while the dialog is open.
					final UserInfo callee = rowUser;
					// With no virtual phone, only a toast is shown and no dialog opens.
					if (StringUtils.isBlank(callee.getVirtualPhone())) {
						DialogUtils.showToast(context, "对方已关闭通话功能");
					} else {
						String content = new Formatter().format(context.getString(R.string.dialog_call), callee.getTitle()).toString();
						DialogUtils.showWarnDialog(context, "电话", content, "拨打", "取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Uri uri = Uri.parse("tel:" + callee.getVirtualPhone());
								// ACTION_CALL starts the call directly rather than opening the
								// dialer, which needs the CALL_PHONE permission.
								Intent   intent = new Intent(Intent.ACTION_CALL, uri);
								context.startActivity(intent);
								dialog.dismiss();
							}
						}, null, null);
					}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Only swaps the list. The caller must call notifyDataSetChanged for the rows to redraw.
	 */
	public void setData(List<ConsultSession> sessionList) {
		this.sessions = sessionList;
	}
	

	
	
}
