/*
 * Holds one saved-position entry: its collect, user and station numbers, the company and station
 * names, a status and three date strings, each with a plain getter and setter.
 */
package com.galberel.bean;

public class PositionCollectHistory {

//	id	岗位收藏id
//	collect_no	收藏id
//	user_no	用户id
//	station_no	岗位id
//	collect_date	收藏时间
//	status	岗位状态
//	company_name	公司名称
//	station	岗位名称
//	reg_date	登记时间
//	apply_date	截止时间
	
	private String id ;
	/**
	 * These three numbers are ints, so an unset value reads as 0 rather than null, unlike the
	 * String id.
	 */
	private int collect_no ;
	private int user_no ;
	private int station_no ;
	/**
	 * Dates stay as strings, so comparing or sorting them needs parsing by the caller.
	 */
	private String collect_date ;
	/**
	 * status is free text; this class does not restrict it to a fixed set of values.
	 */
	private String status ;
	private String company_name ;
	private String station ;
	private String reg_date ;
	private String apply_date ;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getCollect_no() {
		return collect_no;
	}
	public void setCollect_no(int collect_no) {
		this.collect_no = collect_no;
	}
	public int getUser_no() {
		return user_no;
	}
	public void setUser_no(int user_no) {
		this.user_no = user_no;
	}
	public int getStation_no() {
		return station_no;
	}
	public void setStation_no(int station_no) {
		this.station_no = station_no;
	}
	public String getCollect_date() {
		return collect_date;
	}
	public void setCollect_date(String collect_date) {
		this.collect_date = collect_date;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getStation() {
		return station;
	}
	public void setStation(String station) {
		this.station = station;
	}
	public String getReg_date() {
		return reg_date;
	}
	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}
	public String getApply_date() {
		return apply_date;
	}
	public void setApply_date(String apply_date) {
		this.apply_date = apply_date;
	}
	
	
}
