/*
 * Network helpers for the SOAP client. One builds a ksoap2 transport for the service endpoint,
 * routing it through the system's default HTTP proxy when one is set. The other reports whether
 * any network connection is currently up and shows its type in a toast.
 */
package com.galberel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.widget.Toast;

import java.net.InetSocketAddress;

import org.ksoap2.transport.HttpTransportSE;

public class HttpUtil {
	public static boolean isGprsNet()
	{
		// A null default proxy host makes this return true and any configured host makes it false;
		// getHttpTransportSE uses that result to decide whether to route through the proxy.
		String host = Proxy.getDefaultHost();
		if(host==null)
			return true;
		return false;
	}
	
	
	public static HttpTransportSE getHttpTransportSE()
	{
		 HttpTransportSE ht;
		 // A service.url system property overrides Constant.URL; otherwise the constant is used.
		 String  SERVICE_URL = System.getProperty("service.url", Constant.URL);
        if(!isGprsNet())
        {
        	java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress( 
        			android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
        	// The timeout is 60*1000 = 60000 milliseconds; a new transport is built on every call,
        	// so nothing is shared between requests.
        	ht = new HttpTransportSE(proxy,SERVICE_URL,60*1000);
        	
        }else
        	ht = new HttpTransportSE(SERVICE_URL,60*1000); 
        return ht;
	}
	
	
	 /**** 判断当前网络是否可達 **/
    public static boolean isNetworkAvailable(Context context) { 
    	boolean status =false;
            ConnectivityManager cm = (ConnectivityManager) context 
                            .getSystemService(Context.CONNECTIVITY_SERVICE); 
            if (cm == null) { 
            } else {
                    // get all network info 
                    NetworkInfo[] info = cm.getAllNetworkInfo(); 
                    if (info != null) { 
                            // The first connected entry in the array decides the result, so wifi
                            // is reported only when it comes before the other connected networks;
                            // status stays false when the manager is null or nothing is connected.
                            for (int i = 0; i < info.length; i++) { 
                                    if (info[i].getType() == ConnectivityManager.TYPE_WIFI
                                                    && info[i].getState() == NetworkInfo.State.CONNECTED) { 
                                            // Toasts need a thread with a Looper, so call this
                                            // method from the UI thread.
                                            Toast.makeText(context, "当前网络:wifi网络", Toast.LENGTH_SHORT).show();
                                            return true; 
                                    } 
                                     if(info[i].getState() == NetworkInfo.State.CONNECTED) 
                                    { 
                                            Toast.makeText(context, "当前网络:"+info[i].getExtraInfo(), Toast.LENGTH_SHORT).show();
                                            return true; 
                                    } 

                            } 
                    }
            } 
            return status; 
    } 
}
