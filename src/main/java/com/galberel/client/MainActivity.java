/*
 * Main tabbed screen; onCreate only delegates to TabActivity and adds no setup of its own.
 */
package com.galberel.client;

import android.os.Bundle;

/*
 * 服务平台主界面
 */
public class MainActivity extends TabActivity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
}
