/*
 * Gives static helpers that act through the caller's Context. readFile loads a whole raw resource
 * into memory and decodes it as text, and the other two start system activities through intents.
 */
package com.galberel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 系统功能：读取资源文件、拨打电话、发送短信
 */
public class SystemFunction {
	public static String readFile(Context context, int rawId) {
		try {
			InputStream is = context.getResources().openRawResource(rawId);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			// read returns -1 at end of stream, which ends the loop. The bytes are gathered whole
			// before decoding, so a UTF-8 character split across two 1024-byte chunks still
			// decodes correctly.
			while ((count = is.read(buffer)) > 0) {
				bos.write(buffer, 0, count);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			// A failure to open or read the resource yields null rather than an exception.
			return null;
		}
	}

	public static void call(Context context, String phone) {
		// ACTION_CALL places the call directly instead of only opening the dialer.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		context.startActivity(intent);
	}

	public static void sendSms(Context context, String message) {
		// The smsto: URI names no recipient, so the user chooses one. The text travels in the
		// sms_body extra.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", message);
		context.startActivity(intent);
	}
}
