/*
 * Holds a person's resume details as plain String fields. Most have a getter and setter, while
 * user_no has only a setter. Values such as birthday, mobile and sex stay raw text, with no format
 * check.
 */
package com.galberel.bean;

public class Resume {
	private String name ;
	/**
	 * brief_no and user_no are separate identifiers, and nothing here links them.
	 */
	private String brief_no ;
	private String user_no ;
	private String mail ;
	private String birthday ;
	private String mobile ;
	private String sex ;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBrief_no() {
		return brief_no;
	}
	public void setBrief_no(String brief_no) {
		this.brief_no = brief_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
}
