/*
 * Backs a list view of one consult session's messages and draws the details list in reverse, so
 * index 0 appears at the bottom. Each row view is reused with a DetailItemHolder cached in its
 * tag. The holder picks the row's message and its upper neighbour, then chooses the time header,
 * the bubble and the send-status note. refreshConsultDetail and getConsultList change or expose
 * the same list the adapter draws. refreshConsultDetail does not call notifyDataSetChanged itself.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.user.UserInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class ConsultDetailAdapter extends BaseAdapter {
	
	private Context context;
	private ConsultSession session;
	private List<UserHouseResourceConsultDetail> details;
	private LayoutInflater inflater;
	
	public ConsultDetailAdapter(Context context, List<UserHouseResourceConsultDetail> details, ConsultSession session) {
		this.context = context;
		this.session = session;
		this.details = details;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Returns the index of the first detail with the same send time and equal content, or -1. Ids
	 * are not compared.
	 */
	public int containPosition(UserHouseResourceConsultDetail detail) {
		for (int index = 0; index < details.size(); index ++) {
			if (details.get(index).getSendTime() == detail.getSendTime()
				&& details.get(index).getContent().equals(detail.getContent())) {
				return index;
			}
		}
		return -1;
	}
	
	public List<UserHouseResourceConsultDetail> getConsultList() {
		return this.details;
	}
	
	@Override
	public int getCount() {
		return this.details.size();
	}
	
	@Override
	public Object getItem(int location) {
		return this.details.get(location);
	}

	/**
	 * The position itself serves as the id.
	 */
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		if (converView == null) {
			converView = inflater.inflate(R.layout.il_consult_message_detail_item, null);
		}
		
		DetailItemHolder holder = (DetailItemHolder) converView.getTag();
		if (holder == null) {
			holder = new DetailItemHolder(converView);
			converView.setTag(holder);
		}
		
		// Runs on every call because a reused view may have shown another position before.
		holder.build(this.details, position);
		
		return converView;
	}
	
	private final class DetailItemHolder {
		
		private TextView timeView, contentView, selfContentView, errorView;
		private UserHouseResourceConsultDetail detail;
		
		public DetailItemHolder(View converView) {
			this.contentView = (TextView) converView.findViewById(R.id.tv_message_content);
			this.timeView = (TextView) converView.findViewById(R.id.tv_message_time);
			this.selfContentView = (TextView) converView.findViewById(R.id.tv_self_message_content);
			this.errorView = (TextView) converView.findViewById(R.id.tv_self_message_send_error);
		}
		
		/**
		 * With 5 details, position 0 draws index 4 and has no prev. Position 1 draws index 3, with
		 * prev at index 4, the row drawn just above it.
		 */
		public void build(List<UserHouseResourceConsultDetail> data, int position) {
			// Items are shown in reverse order of the list
			detail = data.get(ConsultDetailAdapter.this.getCount() - position - 1);
			
			UserHouseResourceConsultDetail prev = null;
			if (position > 0) {
				prev = data.get(ConsultDetailAdapter.this.getCount() - position);
			}
			
			UserInfo currentUser = AppState.currentUser;
			
			long currentTime = detail.getSendTime();
			
			
			long prevTime = 0;
			if (prev == null) {
				// The top row has no neighbour, so its send time is compared with the current time
				// instead.
				prevTime = System.currentTimeMillis();
			} else {
				prevTime = prev.getSendTime();
			}
			
			// Show the time only when at least an hour lies between the two points
			long duration = (prev == null ? prevTime - currentTime : currentTime - prevTime) / 1000 / 60 / 60;
			String time = "";
			// A 90-minute gap is 5,400,000 ms, which divides down to 1 and shows the time. A
			// 59-minute gap gives 0 and hides it.
			if (duration >= 1) {
				time = AppUtils.formatTime(currentTime, "M月d日 HH:mm");
			}
			
			
			// Messages sent by the signed-in user use the self bubble; all others use the other
			// bubble.
			if (detail.getSenderId() == currentUser.getUserId()) {
				contentView.setVisibility(View.GONE);
				selfContentView.setVisibility(View.VISIBLE);
				selfContentView.setText(detail.getContent());
			} else {
				contentView.setVisibility(View.VISIBLE);
				selfContentView.setVisibility(View.GONE);
				contentView.setText(detail.getContent());
			}
			
			if (StringUtils.isBlank(time)) {
				timeView.setVisibility(View.GONE);
			} else {
				timeView.setText(time);
				timeView.setVisibility(View.VISIBLE);
			}
			
			// Status 0 shows a sending note in the note colour, 1 hides the note, and 2 shows a
			// send-failure note in red. A null status hides the note.
			if (detail.getSendStatus() != null) {
				switch (detail.getSendStatus()) {
					case 0:	
						errorView.setVisibility(View.VISIBLE);
						errorView.setTextColor(context.getResources().getColor(R.color.text_note_color));
						errorView.setText("正在发送");
						break;
					case 1:
						errorView.setVisibility(View.GONE);
						break;
					case 2:
						errorView.setVisibility(View.VISIBLE);
						errorView.setTextColor(context.getResources().getColor(R.color.text_red_color));
						errorView.setText("发送失败");
						break;
				}
			} else {
				errorView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Replaces in place the detail with the same cousultDetailId, or inserts the new one at index
	 * 0, which is drawn as the bottom row. The ids are compared with equals, so ids already in the
	 * list must not be null.
	 */
	public void refreshConsultDetail(UserHouseResourceConsultDetail remoteDetail) {
		boolean isUpdate = false;
		for (int i = 0; i < details.size(); i++) {
			if (details.get(i).getCousultDetailId().equals(remoteDetail.getCousultDetailId())) {
				details.set(i, remoteDetail);
				isUpdate = true;
				break;
			}
		}
		
		if (isUpdate == false) {
			details.add(0, remoteDetail);
		}
		
	}
	
}
