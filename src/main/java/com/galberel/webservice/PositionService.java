/*
 * Wraps the station calls of the remote service: search, detail, apply, collect and the two
 * history lists. Each method builds a new RequestWebServiceTool and puts its parameters into a
 * TreeMap under arg0, arg1, … in parameter order. It then keeps the tool's flag for isFlag and
 * returns the result string, so the flag describes the most recent call.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class PositionService
{
	private boolean flag;
	public PositionService()
	{
		
	}
	
	/**
	 * TreeMap orders keys as strings, so arg0 to arg5 come out in parameter order; a key arg10
	 * would sort before arg2.
	 */
	public String searchStationList(String region_no,String datestr,
			String keywords,String constantCoditions,
			String count,String maxStationNo)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", region_no);
		
		map.put("arg1", datestr);
		map.put("arg2", keywords);
		map.put("arg3", constantCoditions);
		map.put("arg4", count);
		map.put("arg5", maxStationNo);
		requestTool.request("searchStationList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	public String stationDetail(String station_no)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0",station_no);
		requestTool.request("stationDetail", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * The user name and password are sent with every apply or collect request, and station_no_list
	 * travels as a single string.
	 */
	public String applyStation(String user_name,String pwd,String station_no_list)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0",user_name);
		map.put("arg1",pwd);
		map.put("arg2", station_no_list);
		requestTool.request("applyStation", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	public String collectStation(String user_name,String pwd,String station_no_list)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0",user_name);
		map.put("arg1",pwd);
		map.put("arg2", station_no_list);
		requestTool.request("collectStation", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * getCollectHistoryList takes a user name and password, but this history is looked up by
	 * user_no alone.
	 */
	public String getApplyHistoryList(String user_no,String count,String maxId)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0",user_no);
		map.put("arg1", count);
		map.put("arg2", maxId);
		requestTool.request("getApplyHistoryList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	public String getCollectHistoryList(String user_name,String pwd,String count,String maxId)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0",user_name);
		map.put("arg1", pwd);
		map.put("arg2", count);
		map.put("arg3", maxId);
		requestTool.request("getCollectHistoryList", map);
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
