/*
 * Wraps user and brief-info calls on the remote service. Each method makes a new
 * RequestWebServiceTool, sends its parameters as arg0, arg1, … in order, keeps the tool's flag for
 * isFlag and returns the result string.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class ResumeService
{
	private boolean flag;
	
	public ResumeService()
	{
		
	}
	public String getBriefInfo(String userName,String password)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", userName);
		map.put("arg1", password);
		requestTool.request("getBriefInfo", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * Calls the same userLogin operation, with the same two arguments, as UserService.login.
	 */
	public String login(String user_name,String password)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", user_name);
		map.put("arg1", password);
		requestTool.request("userLogin", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	public String getUserInfoGetById(String userId)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", userId);
		requestTool.request("getUserInfoGetById", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * All eight parameters go as arg0 to arg7, with the user name and password first. TreeMap key
	 * order matches parameter order because every key ends in a single digit.
	 */
	public String updateBriefInfo(String user_name,String password,
			String brief_no,String name,
			String sex,String birthday,
			String phone, String mail)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", user_name);
		map.put("arg1", password);
		map.put("arg2", brief_no);
		map.put("arg3", name);
		map.put("arg4", sex);
		map.put("arg5", birthday);
		map.put("arg6", phone);
		map.put("arg7", mail);
		requestTool.request("updateBriefInfo", map);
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
