/*
 * Hosts the app's tab screens as an activity group, building its custom TabHost either empty or
 * with the pending child held in TabInitData's static fields. onCreate records the screen width,
 * stores the full display height in the static height2, and derives a content height by
 * subtracting an offset chosen by screen style. Back presses either step back one tab child or
 * exit the app. Results from activities started through otherActivity are forwarded as Messages to
 * a registered Handler. The fullscreen flag, 0 or 1, is set through the setters and read both when
 * going back and when forwarding results.
 */
package com.galberel.client;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.galberel.bean.TabInitData;
import com.galberel.bean.TabViewEntity;
import com.galberel.util.MobileScreen;
import com.galberel.util.SystemWarn;
import com.galberel.view.TabHost;

/**
 * TabHost的容器
 *
 */
public class TabActivity extends ActivityGroup {
	
	private int width;
	/**
	 * The default of 400 is overwritten in onCreate, since every branch of the screen-style check
	 * assigns height.
	 */
	private int height = 400;
	/**
	 * Static, so other classes can read the full display height without a reference to this
	 * activity.
	 */
	public static int height2;
	/**
	 * tab布局器
	 */
	private TabHost mTabHost;
	/**
	 * 1 while full-screen mode is on, 0 otherwise.
	 */
	private int fullscreen;
	
	/**
	 * While true, onKeyDown ignores the Back key entirely.
	 */
	private boolean cancelBack;
	
	//用于接收返回结果
	private Handler resultHandler;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
		this.setContentView(R.layout.main);


		//行为初始化
		if(TabInitData.newChild==null)
			mTabHost=new TabHost(this);
		else
			mTabHost=new TabHost(this,TabInitData.newChild,TabInitData.newChildPosition);
		/*
		 * 获得当前屏幕的分辨率
		 */
		WindowManager manager = this.getWindowManager();
		Display display = manager.getDefaultDisplay();
		width = display.getWidth();
		height2 = display.getHeight();
		
		System.out.println("====height"+TabActivity.height2);
		
		String screen = MobileScreen.getScreenStyle(this);
		
		// For example, with a "WVGA800" style and height2 of 800, height is 660; any unlisted
		// style subtracts 180.
		if(screen.equals("WVGA800"))
			height = height2-140;
		else if(screen.equals("WVGA854"))
			height = height2-140;
		else if(screen.equals("HVGA"))
			height = height2-90;
		else if(screen.equals("QVGA"))
			height = height2-70;
		else
			height = height2-180;
	
	}
	

	public TabHost getmTabHost() {
		return mTabHost;
	}


	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		Log.d("repat", event.getRepeatCount()+"");
		if(keyCode==KeyEvent.KEYCODE_BACK&&!cancelBack){

			System.out.println("===childIndex"+TabViewEntity.childIndex(mTabHost.getCurrent()));
			// A child index above 1 means there is an earlier child to return to; otherwise Back
			// exits the app.
			if(TabViewEntity.childIndex(mTabHost.getCurrent())>1){
				mTabHost.beforeTabContent(mTabHost.getCurrent());
				// Leaving full-screen hides the tab screen and clears the flag; otherwise the tab
				// screen is shown at the stored width and height.
				if(fullscreen==1){
					mTabHost.setTabScreenGone();
					fullscreen=0;
				}else
					mTabHost.setTabScreenVisible(width,height);
			}else{
				SystemWarn.ExitApp(this);
			}
		}
		// Returns false on every path, so no key event is reported as consumed.
		return false;
		
	}
	
	
	public void otherActivity(Intent intent,int requestCode){
		
		this.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// Only the request code (what) and the fullscreen flag (arg1) are passed on;
			// resultCode and data are not forwarded.
			Message msg=Message.obtain();
			msg.arg1 = fullscreen;
			msg.what = requestCode;
			 // The result is dropped when no handler has been registered.
			 if(resultHandler!=null)resultHandler.sendMessage(msg);
			 
		
	}
	

	public void setResultHandler(Handler resultHandler) {
		this.resultHandler = resultHandler;
	}


	public int getFullscreen() {
		return fullscreen;
	}
	/**
	 * 取消全屏显示
	 */
	public void cancelFullScreen(){
		fullscreen=0;
		mTabHost.setTabScreenGone();
	}
	/**
	 * 全屏显示
	 */
	public void setFullScreen(){
		fullscreen=1;
		mTabHost.setTabScreenVisible(width,height);
		
	}
	/**
	 * 启动全屏
	 */
	public void setFullScreen2(){
		// Shows the tab screen like setFullScreen but leaves the fullscreen flag unchanged.
		mTabHost.setTabScreenVisible(width,height);
	}
	/**
	 * 全屏显示标记
	 * @param fullscreen
	 */
	public void setFullscreen(int fullscreen) {
		this.fullscreen = fullscreen;
	}
	/**
	 * 取消最后返回按钮
	 * @param cancelBack
	 */
	public void setCancelBack(boolean cancelBack) {
		this.cancelBack = cancelBack;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
