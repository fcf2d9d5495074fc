/*
 * Calls RequestWebServiceTool.request against the test case's server and reads isFlag and
 * getResult. A reply sets the flag and keeps its text, while a SOAP fault or a stopped server
 * leaves the flag false and the result null.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galberel.util.RequestWebServiceTool;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class RequestWebServiceToolTest extends AppTestCase {

	@Test
	public void argumentsGoInMapOrderAndANullOneGoesEmpty() {
		Map<String, String> params = new TreeMap<String, String>();
		// The server reads getEmerCompanyList's arguments by position (count, last id, industry,
		// city), so the TreeMap's key order matters; an empty industry matches every company.
		params.put("arg0", "10");
		params.put("arg1", "0");
		params.put("arg2", null);
		params.put("arg3", "唐山市");
		RequestWebServiceTool tool = new RequestWebServiceTool();
		tool.request("getEmerCompanyList", params);
		assertTrue(tool.isFlag());
		assertTrue(tool.getResult().contains("唐山紧缺项目企业1"));
	}

	@Test
	public void aFaultOrNoServerGivesNoResult() {
		RequestWebServiceTool tool = new RequestWebServiceTool();
		// The server has no getVersionInfo case, so it answers with a fault, but it records the
		// method name before failing.
		tool.request("getVersionInfo", null);
		assertFalse(tool.isFlag());
		assertNull(tool.getResult());
		assertEquals("getVersionInfo", server.calls.get(0));

		server.stop();
		tool.request("getArticleTypeList", new TreeMap<String, String>());
		assertFalse(tool.isFlag());
		assertNull(tool.getResult());
	}
}
