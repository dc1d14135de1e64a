package com.galravia.houseproperty.potato.findhouse;

import android.os.Looper;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.SexDte;
import com.galravia.houseproperty.potato.thrift.SubscribeDto;
import com.galravia.houseproperty.potato.thrift.UserDto;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.THttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the buyer tests share: waiting for the app's background work, a fresh buyer, the server's view of subscriptions. */
public final class BuyerFixture {

	/** The seeded seller's house 101: 2 rooms in 滨江花园, business area 陆家嘴 (1001), listed at the top budget. */
	public static final int SEED_BUSINESS_AREA = 1001;
	/**
	 * The other seeded seller's house 102: 1 room in 田林新苑, business area 田林 (1004), listed under 100万. No
	 * test lists houses there, so a subscription to it finds this house alone (the seller tests list theirs in 滨江花园).
	 */
	public static final int QUIET_BUSINESS_AREA = 1004;

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Registers a new buyer on the server (check code read back from the server's SMS log) and logs them in. */
	public static void newBuyer() throws Exception {
		String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
		BeefUserService.Client users = new BeefUserService.Client(new TBinaryProtocol(new THttpClient("http://rpc.service.example/v2/user")));
		int verificationId = Integer.parseInt(users.requestMobileVerification(mobile));
		InputStream in = new URL("http://rpc.service.example/sms?mobile=" + mobile).openStream();
		ByteArrayOutputStream code = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;) {
			code.write(b);
		}
		in.close();
		UserDto user = users.regUser(device(), DeviceTypeDte.ANDROID, "1.0", mobile, "李", "买家", SexDte.MALE,
				code.toString("UTF-8").trim(), verificationId);
		AppState.currentUser = new UserService().converUserInfo(user);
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
