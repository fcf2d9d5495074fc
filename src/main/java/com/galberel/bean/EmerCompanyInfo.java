/*
 * Holds one EmerCompanyInfo record as plain fields with accessors. EmerCompanyAdapter shows only
 * dwmc as each row's title. The other values, hylb, phone, cityid, dwdz and create_time, pass
 * through untouched.
 */
package com.galberel.bean;

public class EmerCompanyInfo {
	/**
	 * An int beside the String id, so an unset pkid reads as 0 while an unset id reads as null.
	 */
	private int pkid ;
	private String id ;
	private String dwmc ;
	private String hylb ;
	private String phone ;
	private String cityid ;
	private String dwdz ;
	private String create_time ;
	public int getPkid() {
		return pkid;
	}
	public void setPkid(int pkid) {
		this.pkid = pkid;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDwmc() {
		return dwmc;
	}
	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}
	public String getHylb() {
		return hylb;
	}
	public void setHylb(String hylb) {
		this.hylb = hylb;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getDwdz() {
		return dwdz;
	}
	public void setDwdz(String dwdz) {
		this.dwdz = dwdz;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
