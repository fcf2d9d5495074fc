/*
 * Sorts the device screen into a named size bucket by its display height, and reports the display
 * width; both values are in pixels for the current orientation.
 */
package com.galberel.util;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

public class MobileScreen {
	public static final String SCREEN_QVGA = "QVGA";//320*240
	public static final String SCREEN_HVGA = "HVGA";//480*320
	public static final String SCREEN_WVGA_800 = "WVGA800";//800*480
	public static final String SCREEN_WVGA_854 = "WVGA854";//854*480
	private static String SCREEN_OTHER = "OTHER";
	
	/**
	 * 获取屏幕类型
	 * @param activity
	 * @return 屏幕style
	 */
	public static String getScreenStyle(Activity activity){
		String screen = SCREEN_OTHER;
		//获取手机分辨率
		WindowManager wm = activity.getWindowManager(); 
		Display d = wm.getDefaultDisplay(); 
		
		int screenHeight = d.getHeight(); 
		//判断手机分辨率是QVGA、HVGA、WVGA800、WVGA854、其他
		if(Math.abs(screenHeight - 320) < 50){
			screen = SCREEN_QVGA;
		}else if(Math.abs(screenHeight - 480) < 50){
			screen = SCREEN_HVGA;
		}else if(Math.abs(screenHeight - 800) < 50){
			screen = SCREEN_WVGA_800;
		}else if(screenHeight == 854){
			screen = SCREEN_WVGA_854;
		}
		return screen;
	}
	/**
	 * 获取屏幕的宽
	 * @return 屏幕的宽
	 */
	public static int getScreenWidth(Activity activity){
		//获取手机分辨率
		WindowManager wm = activity.getWindowManager(); 
		Display d = wm.getDefaultDisplay(); 
		
		return  d.getWidth(); 
	}
	
}
