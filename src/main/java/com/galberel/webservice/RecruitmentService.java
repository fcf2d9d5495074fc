/*
 * Wraps the job fair calls of the remote service: a paged list and a detail lookup by jobfair_no.
 * Each goes through a new RequestWebServiceTool whose flag is kept for isFlag and whose result
 * string is returned.
 */
package com.galberel.webservice;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

public class RecruitmentService
{
	private boolean flag;
	
	public RecruitmentService()
	{
		
	}
	/**
	 * 获取招聘会接口
	 * @param count 每页显示数量
	 * @param maxId 分页用的招聘会标识
	 */
	public String getJobFairList(String count, String maxId)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", count);
		map.put("arg1", maxId);
		requestTool.request("getJobFairList", map);
		flag = requestTool.isFlag();
		return requestTool.getResult();
	}
	
	/**
	 * jobfair_no is sent alone as arg0.
	 */
	public String getJobFairDetail(String jobfair_no)
	{
		RequestWebServiceTool requestTool = new RequestWebServiceTool();
		Map<String,String> map = new TreeMap<String,String>();
		map.put("arg0", jobfair_no);
		requestTool.request("getJobFairDetail", map);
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
