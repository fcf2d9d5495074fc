/*
 * Wraps company lookups on the remote service. Each call uses a new RequestWebServiceTool, sends
 * its arguments keyed from arg0 upward, keeps the tool's flag for isFlag and returns its result
 * string.
 */
package com.galberel.webservice;

import com.galberel.util.Constant;
import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class CompanyService
{
	private boolean flag;
	public CompanyService()
	{
		
	}
	public String companyDetail(String company_no)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", company_no);
		requestTool.request("companyDetail", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getCompnayStations(String company_no)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", company_no);
		requestTool.request("getCompnayStations", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getCompanyList(String count,String maxId,String company_area,
			String company_rade,String company_name,String oldid)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", count);
		map.put("arg1", maxId);
		map.put("arg2", company_area);
		map.put("arg3", company_rade); 
		map.put("arg4", company_name);
		map.put("arg5", oldid);
		// The operation name comes from Constant rather than from a literal as in the other two
		// methods. The six arguments map to arg0 through arg5 in parameter order.
		requestTool.request(Constant.METHOD_getCompanyList, map);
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
