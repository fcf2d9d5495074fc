package com.galberel.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A static back stack of Views for each tab index from 0 to 6. The top of a stack is its last
 * element.
 */
public class TabViewEntity {
	public static final int HOME_POSITION = 0 ;
	public static final int NEAR_POSITION = 1 ;
	public static final int YOUHUI_POSITION = 2 ;
	public static final int TALENT_SHORTAGE_POSITION = 3 ;
	public static final int SHOUCANG_POSITION = 4 ;
	public static final int MORE_POSITION = 5 ;
	public static final int ABOUT_US_POSITION = 6 ;
	public static List<View> home_views = new ArrayList<View>() ;
	public static List<View> user_views = new ArrayList<View>() ;
	public static List<View> talent_shortage_views = new ArrayList<View>() ;
	public static List<View> recruitment_views = new ArrayList<View>() ;
	public static List<View> advisory_views = new ArrayList<View>() ;
	public static List<View> company_views = new ArrayList<View>() ;
	public static List<View> about_us_views = new ArrayList<View>() ;
	public static void nextActivity(int index,View view){
		getListView(index).add(view) ;
	}
	/**
	 * Pops the top view and returns the one below it. The stack needs at least two views: with
	 * one, it is emptied and get(-1) throws IndexOutOfBoundsException.
	 */
	public static View beforeView(int index){
		List<View> views = getListView(index) ;
		views.remove(views.size() - 1);
		return views.get(views.size() - 1);
	}
	/**
	 * Needs at least one view. Removing from the end avoids shifting elements; with 4 views it
	 * removes indexes 3, 2 and 1 and returns index 0.
	 */
	public static View goHome(int index){
		List<View> views = getListView(index) ;
		for (int i = views.size() - 1; i > 0 ; i--) {
			//手动清空只留首个View
			views.remove(i);
		}
		return views.get(0);
	}
	/**
	 * Stack size, which is also the index the next pushed view will take.
	 */
	public static int childIndex(int index){
		int childIndex = getListView(index).size();
		return childIndex ;
	}
	
	public static void clear(){
		home_views.clear();
		user_views.clear();
		talent_shortage_views.clear();
		recruitment_views.clear();
		advisory_views.clear();
		company_views.clear();
		about_us_views.clear();
	}
	
	/**
	 * Any index outside 0 to 6 returns null, so nextActivity, beforeView, goHome and childIndex
	 * then throw NullPointerException.
	 */
	public static List<View> getListView(int index){
		List<View> views = null; 
		switch (index) {
		case HOME_POSITION:
			views = home_views ;
			break;
		case NEAR_POSITION:
			views = user_views ;
			break;
		case YOUHUI_POSITION:
			views = recruitment_views ;
			break;
		case TALENT_SHORTAGE_POSITION:
			views = talent_shortage_views ;
			break;
		case SHOUCANG_POSITION:
			views = advisory_views ;
			break;
		case MORE_POSITION:
			views = company_views ;
			break;
		case ABOUT_US_POSITION:
			views = about_us_views ;
			break;
		}
		return views ;
	}
}
