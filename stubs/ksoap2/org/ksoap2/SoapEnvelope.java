/*
 * Stand-in for the ksoap2-android library, which the registries here do not serve: only the
 * members that the app calls, doing a real SOAP 1.1 call over HTTP.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
