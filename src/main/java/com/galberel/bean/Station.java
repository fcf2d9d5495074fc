/*
 * Summary of one job station: its id, recruit number, station title, requirement text, company
 * number, name and address, area name and registration date, each with a plain getter and setter.
 */
package com.galberel.bean;

public class Station {
	private String id;
	/**
	 * recruit_no is an int here, while StationDetail keeps the same-named field as a String, so
	 * moving a value between the two needs explicit conversion.
	 */
	private int recruit_no;
	private String station;
	private String requirment;
	private String company_no;
	private String company_name;
	private String company_address;
	private String areaName ;
	/**
	 * reg_date is held as the text given to the setter, with no date parsing.
	 */
	private String reg_date ;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getRecruit_no() {
		return recruit_no;
	}

	public void setRecruit_no(int recruit_no) {
		this.recruit_no = recruit_no;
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

	public String getRequirment() {
		return requirment;
	}

	public void setRequirment(String requirment) {
		this.requirment = requirment;
	}

	public String getCompany_no() {
		return company_no;
	}

	public void setCompany_no(String company_no) {
		this.company_no = company_no;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_address() {
		return company_address;
	}

	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
}
