package com.galravia.houseproperty.potato.findhouse;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.ConsultAccounts;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.SubscribeDto;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;

import org.apache.thrift.TException;

import java.util.List;

/** What the buyer tests share: a fresh buyer, the server's view of subscriptions. */
public final class BuyerFixture {

	/** The seeded seller's house 101: 2 rooms in 滨江花园, business area 陆家嘴 (1001), listed at the top budget. */
	public static final int SEED_BUSINESS_AREA = 1001;
	/**
	 * The other seeded seller's house 102: 1 room in 田林新苑, business area 田林 (1004), listed under 100万. No
	 * test lists houses there, so a subscription to it finds this house alone (the seller tests list theirs in 滨江花园).
	 */
	public static final int QUIET_BUSINESS_AREA = 1004;

	/** Registers a new buyer on the server (check code read back from the server's SMS log) and logs them in. */
	public static void newBuyer() throws Exception {
		AppState.currentUser = new UserService().converUserInfo(ConsultAccounts.register("李"));
	}

	static String device() {
		return AppUtils.getUniqueCode(TApplication.getInstance());
	}

	@SuppressWarnings("unchecked")
	public static List<SubscribeDto> serverSubscribes(final int userId) {
		ThriftRpcClient client = new HouseRpcClient();
		client.initHouse();
		RpcResult result = client.setHouseRpcOperate(new HouseOperation() {
			@Override
			public RpcResult operate(BeefHouseResourceService.Client c) throws TException {
				return new RpcResult(null, c.getAllSubscribes(new LoginUserDto(userId, new DeviceDto(device(), DeviceTypeDte.ANDROID))), null);
			}
		}).toDo();
		return (List<SubscribeDto>) result.list;
	}
}
