/*
 * Stores a favourited entry as four String fields, pkid, name, address and create_time, each with
 * a plain getter and setter. There is no logic, and values are kept exactly as set.
 */
package com.galberel.bean;

public class CorporationFavorite {
	private String pkid ;
	private String name ;
	private String address ;
	private String create_time ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
