/*
 * Carries the criteria of one position search as strings: a pkid and code, position name, industry
 * category, workplace and a free keyword, each exposed through a getter and setter.
 */
package com.galberel.bean;

public class PositionSearch {
	private String pkid ;
	private String code ;
	private String position_name ;
	private String industry_category ;
	private String workplace ;
	/**
	 * Every field starts null because the class sets no defaults, so callers must treat a null
	 * criterion as unset.
	 */
	private String keyword ;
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
	public String getPosition_name() {
		return position_name;
	}
	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}
	public String getIndustry_category() {
		return industry_category;
	}
	public void setIndustry_category(String industry_category) {
		this.industry_category = industry_category;
	}
	public String getWorkplace() {
		return workplace;
	}
	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	
}
