/*
 * Describes one position entry by its own pkid and code plus a parent_pkid and parent_code.
 * Callers can therefore link an entry to another through either key. All five fields are plain
 * Strings with getters and setters, and nothing checks that a parent key exists.
 */
package com.galberel.bean;

public class Position {
	private String pkid ;
	private String parent_pkid ;
	private String code ;
	private String parent_code ;
	/**
	 * The position name is the only human-readable field; the other four are keys.
	 */
	private String position_name ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getParent_pkid() {
		return parent_pkid;
	}
	public void setParent_pkid(String parent_pkid) {
		this.parent_pkid = parent_pkid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getParent_code() {
		return parent_code;
	}
	public void setParent_code(String parent_code) {
		this.parent_code = parent_code;
	}
	public String getPosition_name() {
		return position_name;
	}
	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}
}
