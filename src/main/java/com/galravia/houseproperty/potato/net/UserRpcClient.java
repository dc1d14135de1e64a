/*
 * Thrift client for the user endpoint; every instance posts there.
 */
package com.galravia.houseproperty.potato.net;

public final class UserRpcClient extends ThriftRpcClient {
	
	@Override
	public final String getRequestUrl() {
		return "http://rpc.service.example/v2/user";
	}

}
