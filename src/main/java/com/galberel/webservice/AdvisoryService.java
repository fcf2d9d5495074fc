/*
 * Wraps the article calls of the remote service. Each method creates a new RequestWebServiceTool,
 * passes the operation name and a map of positional arguments arg0, arg1, …, copies the tool's
 * flag into this object and returns the tool's result string. The flag reflects only the latest
 * call, so isFlag has to be read right after it.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class AdvisoryService
{
	private boolean flag;
	public AdvisoryService()
	{
		
	}
	public String getAllArticleList()
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		// Passes null where getArticleTypeList passes an empty map; how each is sent is decided by
		// RequestWebServiceTool.
		requestTool.request("getAllArticleList", null);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getArticleTypeList(){
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		requestTool.request("getArticleTypeList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	public String getArticleList(String count,String maxId,String articelTypeNo){
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", count);
		map.put("arg1", maxId);
		map.put("arg2", articelTypeNo);
		requestTool.request("getArticleList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getArticleDetail(String article_no){
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", article_no);
		requestTool.request("getArticleDetail", map);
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
