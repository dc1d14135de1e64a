package com.galravia.houseproperty.potato.message;

import android.content.SharedPreferences;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultDao;
import com.galravia.houseproperty.potato.houseresource.consult.UserHouseResourceConsultDetail;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that drains incoming consult details in arrival order, saving each new one and raising
 * unread or detail events.
 */
public class ConsultMessageQueue {

	private boolean processing = false;
	/**
	 * Static, but set only by the constructor, which getInstance runs once.
	 */
	private static List<UserHouseResourceConsultDetail> pendingDetails;
	private ConsultDao localStore;

	private static ConsultMessageQueue instance;

	private final Object lock = new Object();

	private ConsultMessageQueue() {
		this.localStore = new ConsultDao();
		pendingDetails = new ArrayList<UserHouseResourceConsultDetail>();
	}

	/**
	 * Handles the head item, removes it, then recurses until the list is empty.
	 */
	private void processQueue() {
		if (processing == true) {
			return;
		}

		if (pendingDetails.size() > 0) {
			processing = true;

			// 获取第一个消息信息
			UserHouseResourceConsultDetail userHouseResourceConsultDetail = pendingDetails
					.get(0);

			// 如果内存有数据，将所有内存中的数据一定处理掉
			synchronized (lock) {

				// 收到的消息是否存在
				LogUtils.i("receive detail ,id:"
						+ userHouseResourceConsultDetail.getId()
						+ ".................. try to find local has one............");
				// A detail whose id is already stored is neither saved again nor announced.
				boolean flag = localStore
						.getLocalMessageDetail(userHouseResourceConsultDetail.getId()) != null;
				if (flag) {
					LogUtils.i("哈哈，有重复数据啦");
				}
				// 存储消息
				LogUtils.i("save message detail............................");
				if (flag == false) {
					localStore
							.saveLocalMessageDetail(userHouseResourceConsultDetail);
				}

				// 如果未读，发送未读提醒事件
				if (flag == false) {
					// Unread details raise the seller or buyer unread count; read ones refresh the
					// detail list instead.
					if (!userHouseResourceConsultDetail.isRead()) {
						// 读取是否接收消息的设置
						SharedPreferences preferences = TApplication
								.getInstance()
								.getSharedPreferences(
										"config",
										android.content.Context.MODE_PRIVATE);
						boolean isAccepetMessage = preferences.getBoolean(
								"acceptMessage", true);
						// 普通消息未读提醒
						if (userHouseResourceConsultDetail.isForSeller()) {
							AppState.noReadSellerCount++;
							EventBus.getDefault().post(
									new UnreadSellerEvent());
						} else {
							AppState.noReadBuyerCount++;
							EventBus.getDefault().post(
									new UnreadBuyerEvent());
						}

					} else {
						// 通知更新消息详情列表界面
						EventBus.getDefault().post(
								new ConsultDetailEvent(userHouseResourceConsultDetail));
					}
				}

				// The head is removed only after handling, so the recursive call sees the next
				// item.
				pendingDetails.remove(0);
				processing = false;

				processQueue();
			}

		}

	}

	/**
	 * Double-checked creation so that only one queue exists.
	 */
	public static ConsultMessageQueue getInstance() {
		if (instance == null) {
			synchronized (ConsultMessageQueue.class) {
				if (instance == null) {
					instance = new ConsultMessageQueue();
				}
			}
		}
		return instance;
	}

	public void addNewMessage(
			UserHouseResourceConsultDetail userHouseResourceConsultDetail) {
		pendingDetails.add(userHouseResourceConsultDetail);
		processQueue();
	}

}
