/*
 * Factory methods for common layout parameter objects; each call returns a fresh instance built
 * from fill-parent and wrap-content sizes.
 */
package com.galberel.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

/**
 * 用于设置常用布局的属性
 * 布局懒人工具类
 */
public class ScreenParams {
	/**
	 * FILL_PARENT is the older name for MATCH_PARENT and has the same value.
	 */
	public final static int FP = ViewGroup.LayoutParams.FILL_PARENT;
	public final static int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	
	public static TableLayout.LayoutParams getTabBarParams(){
		return new TableLayout.LayoutParams(FP, WC);
	}
	
	public static ViewGroup.LayoutParams getTabContentParams(){
		return new ViewGroup.LayoutParams(FP, FP);
	}
	
	public static LinearLayout.LayoutParams getChildParams(){
		return new  LinearLayout.LayoutParams(WC,WC);
	}
	
	public static LinearLayout.LayoutParams getFWParams(){
		return new  LinearLayout.LayoutParams(FP,WC);
	}
	
	public static LinearLayout.LayoutParams getChildParams(int right){
		LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(WC,WC);
		// Margins are in pixels and only the right edge is set; for example, getChildParams(10)
		// leaves a 10-pixel gap after the child.
		lp.setMargins(0, 0, right, 0);
		return lp;
	}
	
	public static LinearLayout.LayoutParams getTigerParams(int left,int top){
		LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(WC,WC);
		lp.setMargins(left, top, 0, 0);
		return lp;
	}
}
