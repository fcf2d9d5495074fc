/*
 * Represents a user account and profile as plain String fields with accessors. The fields cover
 * identity, credentials, contact details, birthday and job intention. Nothing is checked,
 * converted or derived, so every value, including null, reads back exactly as set.
 */
package com.galberel.bean;

public class User {
	private String pkid ;
	private String user_no ;
	private String user_name ;
	/**
	 * The password is kept as an ordinary String, read and written like any other field.
	 */
	private String password ;
	private String realname ;
	/**
	 * headImg holds whatever text is set. Nothing here loads or checks it as an image.
	 */
	private String headImg ;
	private String phoneNum ;
	private String sex ;
	private String birthday ;
	private String email ;
	/**
	 * Free text, and no code here gives it any structure.
	 */
	private String jobIntention ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getRealname() {
		return realname;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getJobIntention() {
		return jobIntention;
	}
	public void setJobIntention(String jobIntention) {
		this.jobIntention = jobIntention;
	}
}
