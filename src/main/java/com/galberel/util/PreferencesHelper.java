/*
 * Wraps one private SharedPreferences file for plain string values, and commits every write and
 * clear synchronously before the call returns.
 */
package com.galberel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储帮助类，数据保存在Constant.MYPREFERENCES中
 */
public class PreferencesHelper {
	private SharedPreferences preferences;

	public PreferencesHelper(Context context) {
		preferences = context.getSharedPreferences(Constant.MYPREFERENCES, Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		// Returns null for a key that was never stored or has been cleared.
		return preferences.getString(key, null);
	}

	public void putValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void ClearData() {
		// Removes every key in the file at once.
		preferences.edit().clear().commit();
	}
}
