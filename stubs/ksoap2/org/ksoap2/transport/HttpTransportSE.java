/*
 * Stand-in for the ksoap2-android library: posts the envelope to the service address over HTTP
 * and hands the reply to the envelope.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final Proxy proxy;
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this(null, url, timeout);
	}

	public HttpTransportSE(Proxy proxy, String url, int timeout) {
		this.proxy = proxy;
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		// Any other SoapEnvelope fails this cast, where ksoap2's call takes any envelope.
		SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
		byte[] request = soapEnvelope.toXml().getBytes("UTF-8");
		URL address = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) (proxy == null ? address.openConnection() : address.openConnection(proxy));
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction == null ? "" : soapAction);
		try {
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			soapEnvelope.parse(in);
			in.close();
		} finally {
			connection.disconnect();
		}
	}
}
