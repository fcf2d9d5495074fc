/*
 * Wraps two remote calls: a paged list filtered by f_id and a detail lookup by project_pkid. Each
 * uses a new RequestWebServiceTool, stores its flag for isFlag and returns the raw result string.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class EmerProjectService
{
	private boolean flag;
	
	public EmerProjectService()
	{
		
	}
	/**
	 * count and maxId go first as arg0 and arg1, the same paging pair the other list calls send.
	 */
	public String getEmerProjectList(String count,String maxId,String f_id)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", count);
		map.put("arg1", maxId);
		map.put("arg2", f_id);
		requestTool.request("getEmerProjectList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getEmerProjectDetail(String project_pkid)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", project_pkid);
		requestTool.request("getEmerProjectDetail", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public boolean isFlag()
	{
		return flag;
	}
	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}
}
