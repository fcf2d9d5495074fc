/*
 * Groups advisory entries under one named, numbered type: type_name and type_no label the group
 * and child holds its AdvisoryInfo items, with no checks on any value.
 */
package com.galberel.bean;

import java.util.List;

public class AdvisoryType {
	private String type_name ;
	private List<AdvisoryInfo> child ;
	private int type_no ;
	
	public String getType_name() {
		return type_name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public List<AdvisoryInfo> getChild() {
		return child;
	}
	public void setChild(List<AdvisoryInfo> child) {
		this.child = child;
	}
	public int getType_no() {
		return type_no;
	}
	public void setType_no(int type_no) {
		this.type_no = type_no;
	}
	
}
