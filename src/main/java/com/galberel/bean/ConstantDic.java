/*
 * Holds one dictionary entry as four strings: pkid, the group_id it belongs to, its item_id within
 * that group and the item_name for it, with accessors only and no validation.
 */
package com.galberel.bean;

public class ConstantDic {
	private String pkid ;
	private String group_id ;
	private String item_id ;
	private String item_name ;
	public String getPkid() {
		return pkid;
	}
	public void setPkid(String pkid) {
		this.pkid = pkid;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getItem_id() {
		return item_id;
	}
	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}
	public String getItem_name() {
		return item_name;
	}
	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}
	
}
