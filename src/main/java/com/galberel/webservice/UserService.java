/*
 * Wraps the account calls of the remote service: register, login, two user lookups and a profile
 * update. Each method makes a new RequestWebServiceTool, sends its parameters as arg0, arg1, … in
 * parameter order, keeps the tool's flag for isFlag and returns the result string. An instance's
 * flag therefore reflects only its latest call.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class UserService
{
	private boolean flag;
	
	public UserService()
	{
		
	}
	public String userRegister(String userName,String password,String email)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", userName);
		map.put("arg1", password);
		map.put("arg2", email);
		requestTool.request("userRegister", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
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
	 * The old password goes as arg2 and the new one as arg3; there are eight values in all, arg0
	 * to arg7.
	 */
	public String modifyUserInfo(String userId,String userName, 
			String oldPwd, String password,
			String phone,
			String address,String sex,
			String realname){
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", userId);
		map.put("arg1", userName);
		map.put("arg2", oldPwd);
		map.put("arg3", password);
		map.put("arg4", phone);
		map.put("arg5", address);
		map.put("arg6", sex);
		map.put("arg7", realname);
		requestTool.request("modifyUserInfo", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * Calls getUserById with user_no, a different remote operation from getUserInfoGetById above.
	 */
	public String getUserById(String user_no)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", user_no);
		requestTool.request("getUserById", map);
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
