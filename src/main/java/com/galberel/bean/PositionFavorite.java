/*
 * Carries the same five string fields as PositionApply (pkid, position name, workplace,
 * corporation and creation time) in a separate type, each with a plain getter and setter and no
 * validation.
 */
package com.galberel.bean;

public class PositionFavorite {
	private String pkid ;
	private String position_name ;
	private String workplace ;
	private String corporation ;
	/**
	 * Creation time is stored as the text given to setCreate_time, with no format enforced.
	 */
	private String create_time ;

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
	public String getWorkplace() {
		return workplace;
	}
	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}
	public String getCorporation() {
		return corporation;
	}
	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	
}
