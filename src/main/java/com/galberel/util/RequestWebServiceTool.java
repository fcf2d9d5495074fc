/*
 * Sends one SOAP 1.1 call through HttpUtil's shared transport and keeps the outcome in two fields.
 * Callers must call request first and then read isFlag and getResult, because each call overwrites
 * both fields.
 */
package com.galberel.util;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * 调用服务器的SOAP方法，结果为JSON字符串
 */
public class RequestWebServiceTool {
	private boolean flag;
	private String result;

	public void request(String method, Map<String, String> params) {
		try {
			SoapObject request = new SoapObject(Constant.NAMESPACE, method);
			if (params != null) {
				for (Map.Entry<String, String> param : params.entrySet()) {
					// A null value is sent as an empty string, so every key in the map still
					// appears in the request.
					request.addProperty(param.getKey(), param.getValue() == null ? "" : param.getValue());
				}
			}
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.setOutputSoapObject(request);
			// The SOAP action is the namespace joined directly to the method name, with no
			// separator added.
			HttpUtil.getHttpTransportSE().call(Constant.NAMESPACE + method, envelope);
			result = envelope.getResponse().toString();
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, whether from the transport or from reading the response, clears
			// result and sets flag to false. A value from an earlier call is therefore never left
			// in place.
			result = null;
			flag = false;
		}
	}

	public boolean isFlag() {
		return flag;
	}

	public String getResult() {
		return result;
	}
}
