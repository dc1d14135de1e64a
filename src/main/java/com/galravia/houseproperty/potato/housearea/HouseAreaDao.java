/*
 * Converts server AreaDto records to HouseArea rows and keeps them in the shared local database.
 * Also searches the server for estates by name over a Thrift client. Local reads catch DbException
 * and log it. Saves and updates pass it on to the caller, and both skip a null entity.
 */
package com.galravia.houseproperty.potato.housearea;

import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.AreaDto;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.SimpleHouseAreaDto;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区信息：本地表的读写，以及按名称查询服务端的小区
 */
public final class HouseAreaDao {

	private DbUtils dbUtils;

	public HouseAreaDao() {
		dbUtils = AppUtils.getDBInstance();
	}

	/**
	 * 服务端小区转为本地实体；dto 为 null 时返回 null
	 */
	public final HouseArea converTo(AreaDto dto) {
		if (dto == null) {
			return null;
		}
		// The dto's id becomes the local primary key. Name, address and quote price are copied as
		// they are.
		return new HouseArea(dto.getId(), dto.getName(), dto.getAddress(), dto.getQuotePrice());
	}

	/**
	 * 本地没有该小区（或读取失败）时返回 null
	 */
	public final HouseArea getLocalAreaById(int areaId) {
		try {
			// findById gives null when no row has this key, so a missing estate and a read error
			// look the same to the caller.
			return dbUtils.findById(HouseArea.class, areaId);
		} catch (DbException e) {
			LogUtils.i(e.getMessage());
		}
		return null;
	}

	public final void saveLocalArea(HouseArea area) throws DbException {
		if (area != null) {
			// saveOrUpdate inserts, or overwrites by areaId, so saving the same estate again keeps
			// a single row.
			dbUtils.saveOrUpdate(area);
		}
	}

	public final void updateLocalArea(HouseArea area) throws DbException {
		if (area != null) {
			// Unlike saveOrUpdate, an update changes nothing for an estate that is not yet stored.
			dbUtils.update(area);
		}
	}

	/**
	 * 在区县 districtId 内按名称查询小区（分页）；查询失败时返回空表
	 */
	@SuppressWarnings("unchecked")
	public final List<SimpleHouseAreaDto> findRemoteHouseAreabyName(final int districtId, final String name,
			final int pageIndex, final int pageSize) {
		ThriftRpcClient rpcClient = new HouseRpcClient();
		rpcClient.initHouse();
		RpcResult result = rpcClient.setHouseRpcOperate(new HouseOperation() {

			@Override
			public final RpcResult operate(BeefHouseResourceService.Client client) throws TException {
				List<SimpleHouseAreaDto> areas = client.findHouseAreaByName(districtId, name, pageIndex, pageSize);
				return new RpcResult(null, areas, null);
			}
		}).toDo();
		// A failed call and an empty page both reach the caller as an empty list.
		if (result == null || result.list == null) {
			return new ArrayList<SimpleHouseAreaDto>();
		}
		return (List<SimpleHouseAreaDto>) result.list;
	}
}
