/*
 * Full record for one station. All seventeen fields are strings: identifiers, unit and company
 * names, station title, city and address, registration date, required experience, degree and age
 * range, company trade, requirement text, hiring count and salary. Each field has only a getter
 * and a setter, so nothing checks or converts the values.
 */
package com.galberel.bean;

public class StationDetail {
	private String id;
	/**
	 * Unlike Station, recruit_no is a String here, so an int copied from a Station must be
	 * converted, for example with String.valueOf.
	 */
	private String recruit_no;
	private String unit_name;
	private String station;
	private String city;
	private String reg_date;
	private String workexp;
	private String degree;
	private String companytrad;
	private String requirment;
	/**
	 * hire_num, min_age and max_age hold numbers as text. A caller doing arithmetic or comparing
	 * the ages must parse them and handle text that is not numeric.
	 */
	private String hire_num;
	private String address;
	private String company_no;
	/**
	 * Both unit_name and company_name are kept, and this class links neither to the other.
	 */
	private String company_name;
	private String salary ;
	private String min_age ;
	private String max_age ;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRecruit_no() {
		return recruit_no;
	}
	public void setRecruit_no(String recruit_no) {
		this.recruit_no = recruit_no;
	}
	public String getUnit_name() {
		return unit_name;
	}
	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}
	public String getStation() {
		return station;
	}
	public void setStation(String station) {
		this.station = station;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getReg_date() {
		return reg_date;
	}
	public void setReg_date(String reg_date) {
		this.reg_date = reg_date;
	}
	public String getWorkexp() {
		return workexp;
	}
	public void setWorkexp(String workexp) {
		this.workexp = workexp;
	}
	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getCompanytrad() {
		return companytrad;
	}
	public void setCompanytrad(String companytrad) {
		this.companytrad = companytrad;
	}
	public String getRequirment() {
		return requirment;
	}
	public void setRequirment(String requirment) {
		this.requirment = requirment;
	}
	public String getHire_num() {
		return hire_num;
	}
	public void setHire_num(String hire_num) {
		this.hire_num = hire_num;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCompany_no() {
		return company_no;
	}
	public void setCompany_no(String company_no) {
		this.company_no = company_no;
	}
	public String getSalary() {
		return salary;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public String getMin_age() {
		return min_age;
	}
	public void setMin_age(String min_age) {
		this.min_age = min_age;
	}
	public String getMax_age() {
		return max_age;
	}
	public void setMax_age(String max_age) {
		this.max_age = max_age;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	
	
}
