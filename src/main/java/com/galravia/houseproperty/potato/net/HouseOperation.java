/*
 * Callback that runs calls on a house resource service client and returns an RpcResult.
 */
package com.galravia.houseproperty.potato.net;

import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;

import org.apache.thrift.TException;

public interface HouseOperation {
	RpcResult operate(BeefHouseResourceService.Client houseService) throws TException;
}
