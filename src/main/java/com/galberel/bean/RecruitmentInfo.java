/*
 * Holds one recruitment record as plain String fields with getters and setters: code, name,
 * address, introduction and a begin and end time. Nothing is checked or converted.
 */
package com.galberel.bean;

public class RecruitmentInfo {
	private String pkid ;
	private String code ;
	private String name ;
	private String address ;
	private String introduction ;
	/**
	 * begin_time and end_time are stored as text, so nothing parses them or checks that they are
	 * in order.
	 */
	private String begin_time ;
	private String end_time ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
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
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
}
