/*
 * Pairs a pkid with a city_name. DistrictItemsAdapter shows only the city_name.
 */
package com.galberel.bean;

public class DistrictItems {
	private String pkid ;
	private String city_name ;
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
