/*
 * Holds one advisory record as plain fields with getters and setters and no logic of its own.
 * AdvisoryItemAdapter reads only the title to fill its rows. The rest, such as content, status and
 * create_time, is carried along for other readers.
 */
package com.galberel.bean;

public class AdvisoryInfo {
	private String pkid ;
	/**
	 * An int, unlike the String pkid, so an unset value reads as 0 rather than null.
	 */
	private int advisory_code ;
	private int type_code ;
	private String title ;
	private String content ;
	/**
	 * Kept as text, and nothing here parses it as a time.
	 */
	private String create_time ;
	private String status ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public int getAdvisory_code() {
		return advisory_code;
	}
	public void setAdvisory_code(int advisory_code) {
		this.advisory_code = advisory_code;
	}
	public int getType_code() {
		return type_code;
	}
	public void setType_code(int type_code) {
		this.type_code = type_code;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
