/*
 * Holds a place-search title, query string and radius with plain getters and setters.
 */
package com.galravia.houseproperty.potato.map;

public final class SearchParams {
	
	private String title;
	private String query;
	private int radius;

	public SearchParams(String title, String query, int radius){
		this.title = title;
		this.query = query;
		this.radius = radius;
	}
	
	public final String getQuery() {
		return this.query;
	}
	
	public final int getRadius() {
		return this.radius;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final void setQuery(String query) {
		this.query = query;
	}
	
	public final void setRadius(int radius) {
		this.radius = radius;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
}
