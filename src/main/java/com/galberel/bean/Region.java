/*
 * Mutable holder of three strings, pkid, city_id and city_name, each null until set and read or
 * replaced through an unchecked getter and setter.
 */
package com.galberel.bean;

public class Region {
	private String pkid ;
	private String city_id ;
	private String city_name ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
}
