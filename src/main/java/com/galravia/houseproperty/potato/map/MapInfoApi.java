/*
 * Result of a Baidu place search as filled in by PlaceSearchRequest: status, message, total and
 * the parsed places. results is null whenever status is non-zero, which the request's success
 * listener turns into an error.
 */
package com.galravia.houseproperty.potato.map;

import java.io.Serializable;
import java.util.List;

/**
 * API请求返回的实体类（百度地图）
 */

public class MapInfoApi implements Serializable {
	private static final long serialVersionUID = 182220000L;
	private int total;
	private int status;
	private String message;
	private String title;
	private List<MapInfo> results;

	public String getMessage() {
		return message;
	}

	public List<MapInfo> getResults() {
		return results;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getTotal() {
		return total;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResults(List<MapInfo> results) {
		this.results = results;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
