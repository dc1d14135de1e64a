/*
 * Result holder returned by the RPC operations, with an error flag plus a Bundle, a list and an
 * extra object for reply data.
 */
package com.galravia.houseproperty.potato.net;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RpcResult {
	public boolean error;
	public Bundle data;
	public List<?> list;
	public Object extra;

	public RpcResult() {
		super();
		// Starts with an empty Bundle and list so operations can add to them directly; error stays
		// false.
		data = new Bundle();
		list = new ArrayList<Object>();
	}

	public RpcResult(Bundle data, List<?> list, Object extra) {
		super();
		this.data = data;
		this.list = list;
		this.extra = extra;
	}
	public final boolean isError() {
		return error;
	}
	public final void setError(boolean error) {
		this.error = error;
	}
	

}
