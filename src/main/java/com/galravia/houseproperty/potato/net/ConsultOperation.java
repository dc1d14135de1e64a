/*
 * Callback that runs calls on a consult service client and returns an RpcResult.
 */
package com.galravia.houseproperty.potato.net;

import com.galravia.houseproperty.potato.thrift.BeefConsultService;

import org.apache.thrift.TException;

public interface ConsultOperation {
	RpcResult operate(BeefConsultService.Client consultService) throws TException;
}
