/*
 * Holds one EmerProjectInfo record as plain fields with getters and setters, and no logic.
 * EmerProjectAdapter reads only xmmc for its row titles. The record also carries dwmc and hylb,
 * which EmerCompanyInfo has too, and a cityid in the same form as that class.
 */
package com.galberel.bean;

public class EmerProjectInfo {
	/**
	 * Numeric pkid beside a String id, so an unset pkid reads as 0 while an unset id reads as
	 * null.
	 */
	private int pkid ;
	private String id ;
	/**
	 * f_id is stored as given, and nothing here checks it against any other record.
	 */
	private String f_id ;
	private String hylb ;
	private String dwmc ;
	private String xmmc ;
	private String xmjs ;
	private String lxr ;
	/**
	 * lxr, lxdh and dwyx are raw strings, kept with no format check.
	 */
	private String lxdh ;
	private String dwyx ;
	private String cityid ;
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
	public String getF_id() {
		return f_id;
	}
	public void setF_id(String f_id) {
		this.f_id = f_id;
	}
	public String getHylb() {
		return hylb;
	}
	public void setHylb(String hylb) {
		this.hylb = hylb;
	}
	public String getDwmc() {
		return dwmc;
	}
	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}
	public String getXmmc() {
		return xmmc;
	}
	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}
	public String getXmjs() {
		return xmjs;
	}
	public void setXmjs(String xmjs) {
		this.xmjs = xmjs;
	}
	public String getLxr() {
		return lxr;
	}
	public void setLxr(String lxr) {
		this.lxr = lxr;
	}
	public String getLxdh() {
		return lxdh;
	}
	public void setLxdh(String lxdh) {
		this.lxdh = lxdh;
	}
	public String getDwyx() {
		return dwyx;
	}
	public void setDwyx(String dwyx) {
		this.dwyx = dwyx;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
