/*
 * Describes a job fair as plain fields with getters and setters: number, name, subject, remark,
 * sponsor, city, site and a start and end. Values are stored exactly as set, with no checks.
 */
package com.galberel.bean;

public class JobFair {
	private String id ;
	/**
	 * An int, unlike the String id, so an unset jobfair_no reads as 0.
	 */
	private int jobfair_no ;
	private String jobfair_name ;
	private String subject ;
	private String jobfair_remark ;
	private String sponsor ;
	private String city ;
	private String site ;
	/**
	 * Both start_date and end_date are kept as text. Nothing here parses or orders them, so an end
	 * before the start is stored as given.
	 */
	private String start_date ;
	private String end_date ;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getJobfair_no() {
		return jobfair_no;
	}
	public void setJobfair_no(int jobfair_no) {
		this.jobfair_no = jobfair_no;
	}
	public String getJobfair_name() {
		return jobfair_name;
	}
	public void setJobfair_name(String jobfair_name) {
		this.jobfair_name = jobfair_name;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getJobfair_remark() {
		return jobfair_remark;
	}
	public void setJobfair_remark(String jobfair_remark) {
		this.jobfair_remark = jobfair_remark;
	}
	public String getSponsor() {
		return sponsor;
	}
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
}
