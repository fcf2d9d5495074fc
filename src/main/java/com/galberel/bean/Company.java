/*
 * Carries one company's details as plain String fields with setters, and getters for most of them.
 * No field is checked or converted, so any value, including null, is stored as given.
 * CompanyItemAdapter reads company_name for the title line and company_address for the area line
 * of each row.
 */
package com.galberel.bean;

public class Company {
	/**
	 * id and company_no are two separate identifiers, and nothing here keeps them consistent.
	 */
	private String id ;
	private String company_no ;
	private String company_name ;
	private String company_trade ;
	private String company_size ;
	/**
	 * Shown by CompanyItemAdapter in its area TextView. A null value shows an empty line.
	 */
	private String company_address ;
	private String company_remark ;
	private String company_url ;
	/**
	 * linkman, tel and mail hold contact details as raw strings, with no format check.
	 */
	private String linkman ;
	private String tel ;
	private String mail ;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public void setCompany_trade(String company_trade) {
		this.company_trade = company_trade;
	}
	public String getCompany_size() {
		return company_size;
	}
	public void setCompany_size(String company_size) {
		this.company_size = company_size;
	}
	public String getCompany_address() {
		return company_address;
	}
	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}
	public String getCompany_remark() {
		return company_remark;
	}
	public void setCompany_remark(String company_remark) {
		this.company_remark = company_remark;
	}
	public String getCompany_url() {
		return company_url;
	}
	public void setCompany_url(String company_url) {
		this.company_url = company_url;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
}
