/*
 * Callback that runs calls on a user service client and returns an RpcResult.
 */
package com.galravia.houseproperty.potato.net;

import com.galravia.houseproperty.potato.thrift.BeefUserService;

import org.apache.thrift.TException;

public interface UserOperation {
	RpcResult operate(BeefUserService.Client userService) throws TException;
}
