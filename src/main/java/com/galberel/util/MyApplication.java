/*
 * Keeps a static handle to the application object once it is created, and finishes any activity
 * handed to it.
 */
package com.galberel.util;

import android.app.Activity;
import android.app.Application;

public class MyApplication extends Application {
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here, so getInstance returns null until the application's onCreate has run.
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public void removeActivity(Activity activity) {
		activity.finish();
	}
}
