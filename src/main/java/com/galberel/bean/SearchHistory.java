/*
 * Records a past search both as display names and as the ids behind them. Industry category and
 * position each carry a group id and an item id, and the city carries city_id beside city_name.
 * Because it is Serializable, an instance can be written whole, for example as an Intent extra.
 */
package com.galberel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and older serialized copies then fail to deserialize.
 */
public class SearchHistory implements Serializable{
	private String pkid ;
	private String position_name ;
	private String industry_category ;
	private String city_name ;
	private String keyword ;
	/**
	 * Each group and item id pair has the same shape as ConstantDic's group_id and item_id fields.
	 */
	private String industry_category_group_id ;
	private String industry_category_item_id ;
	private String position_group_id ;
	private String position_item_id ;
	private String city_id ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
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
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getIndustry_category_group_id() {
		return industry_category_group_id;
	}
	public void setIndustry_category_group_id(String industry_category_group_id) {
		this.industry_category_group_id = industry_category_group_id;
	}
	public String getIndustry_category_item_id() {
		return industry_category_item_id;
	}
	public void setIndustry_category_item_id(String industry_category_item_id) {
		this.industry_category_item_id = industry_category_item_id;
	}
	public String getPosition_group_id() {
		return position_group_id;
	}
	public void setPosition_group_id(String position_group_id) {
		this.position_group_id = position_group_id;
	}
	public String getPosition_item_id() {
		return position_item_id;
	}
	public void setPosition_item_id(String position_item_id) {
		this.position_item_id = position_item_id;
	}
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	
}
