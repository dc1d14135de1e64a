package com.galravia.houseproperty.potato.net;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.ErrorCodes;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.thrift.BeefConsultService;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.galravia.houseproperty.potato.thrift.InvalidOperateCode;
import com.galravia.houseproperty.potato.thrift.InvalidOperation;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

public abstract class ThriftRpcClient {

	/**
	 * Kept on the instance so the catch blocks can flag a result that an earlier operation already
	 * produced.
	 */
	private RpcResult result;
	private BeefHouseResourceService.Client houseService;
	private BeefUserService.Client userService;
	private BeefConsultService.Client consultService;
	public abstract String getRequestUrl();
	private THttpClient httpClient;
	private TProtocol protocol;
	private HouseOperation houseOperation;
	private UserOperation userOperation;
	private ConsultOperation consultOperation; 
	
	public ThriftRpcClient() {
		try {
			// Called from the base constructor, so getRequestUrl must not depend on subclass
			// fields; the subclasses return constants. A TTransportException here is only printed.
			httpClient = new THttpClient(getRequestUrl());
			// Both timeouts are 30,000 ms, or 30 seconds.
			httpClient.setReadTimeout(30000);
			httpClient.setConnectTimeout(30000);
			protocol = new TBinaryProtocol(httpClient);
		} catch (TTransportException e) {
			e.printStackTrace();
		}
	}

	public void initConsult() {
		TBinaryProtocol protocol = new TBinaryProtocol(httpClient);
		consultService = new BeefConsultService.Client(protocol);
	}

	public void initHouse() {
		houseService = new BeefHouseResourceService.Client(protocol);
	}

	public void initUser() {
		TBinaryProtocol protocol = new TBinaryProtocol(httpClient);
		userService = new BeefUserService.Client(protocol);
	}

	public ThriftRpcClient setConsultRpcOperate(ConsultOperation consultOperation){
		this.consultOperation = consultOperation;
		return this;
	}
	
	public ThriftRpcClient setHouseRpcOperate(HouseOperation houseOperation){
		this.houseOperation = houseOperation;
		return this;
	}
	
	public ThriftRpcClient setUserRpcOperate(UserOperation userOperation){
		this.userOperation = userOperation;
		return this;
	}
	
	public RpcResult toDo() {
		if(!httpClient.isOpen())
			httpClient.open();
		result = null;
		try {
			// Runs house, then user, then consult; when more than one is set, the last one run
			// decides the result.
			if(houseOperation != null){
				result =  houseOperation.operate(houseService);
			}
			if(userOperation != null){
				result =  userOperation.operate(userService);
			}
			if(consultOperation != null){
				result =  consultOperation.operate(consultService);
			}
		} catch (final InvalidOperation invalidOperation){
			// A result from an earlier operation is kept but flagged as an error, and its list is
			// set to null.
			if(result == null)
				result = new RpcResult();
			result.setError(true);
			result.list = null;
			AppState.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					DialogUtils.showToast(TApplication.getInstance(),
							ErrorCodes.getErrorResourceString(invalidOperation.getWhat()));
					// a login permission error forces a log out
					if(invalidOperation.what == InvalidOperateCode.LOGIN_PERMISSION_ERR.getValue()){
						AppUtils.executeAsyncTask(new LogOutTask(ThriftRpcClient.this));
					}
				}
			});
			invalidOperation.printStackTrace();
			
		}catch (TTransportException e) {
			if(result == null)
				result = new RpcResult();
			result.setError(true);
			result.list = null;
			AppState.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					DialogUtils.showToast(TApplication.getInstance(), R.string.toast_net_error);
				}
			});
			e.printStackTrace();
		} catch (TException e) {
			if(result == null)
				result = new RpcResult();
			result.setError(true);
			result.list = null;
			AppState.currentActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					DialogUtils.showToast(TApplication.getInstance(), R.string.toast_net_error);
					
				}
			});
			e.printStackTrace();
		}finally{
			httpClient.close();
		}
		// With no operation set, an empty non-error result is returned rather than null.
		if(result == null)
			result = new RpcResult();
		return result;
	}
	
	
	
}
