/*
 * Calls the remote getEmerCompanyList operation with count, maxId, hylb and cityid as arg0 to
 * arg3, keeps the call's flag for isFlag and returns the raw result string.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class EmerCompanyService
{
	private boolean flag;
	public EmerCompanyService()
	{
		
	}
	public String getEmerCompanyList(String count,String maxId,String hylb,String cityid)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", count);
		map.put("arg1", maxId);
		map.put("arg2", hylb);
		map.put("arg3", cityid);
		requestTool.request("getEmerCompanyList", map);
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
