/*
 * Stand-in for the ksoap2-android library: a SOAP method call, its namespace, name and arguments
 * in the order they were added.
 */
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {
	final String namespace;
	final String name;
	final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		// A repeated name overwrites its value here, where ksoap2 keeps both properties.
		properties.put(name, value);
		return this;
	}
}
