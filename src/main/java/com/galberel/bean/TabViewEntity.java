/*
 * Keeps one back stack of Views per tab in static lists, chosen by the position constants through
 * getListView. nextActivity pushes a view, beforeView pops one and returns the new top, goHome
 * cuts a stack down to its first view, and clear empties all seven stacks.
 */
package com.galberel.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TabViewEntity {
	public static final int ADVISORY_POSITION = 0 ;
	public static final int TALENTS_POSITION = 1 ;
	public static final int COMPANY_POSITION = 2 ;
	public static final int SEARCH_POSITION = 3 ;
	public static final int USER_CENTER_POSITION = 4 ;
	public static final int RECRUITMENT_POSITION = 5 ;
	public static final int ABOUT_US_POSITION = 6 ;
	public static List<View> advisory_views = new ArrayList<View>() ;
	public static List<View> talents_views = new ArrayList<View>() ;
	public static List<View> search_views = new ArrayList<View>() ;
	public static List<View> company_views = new ArrayList<View>() ;
	public static List<View> user_center_views = new ArrayList<View>() ;
	public static List<View> recruitment_views = new ArrayList<View>() ;
	public static List<View> about_us_views = new ArrayList<View>() ;
	public static void nextActivity(int index,View view){
		getListView(index).add(view) ;
	}
	public static View beforeView(int index){
		List<View> views = getListView(index) ;
		// Needs at least two views. With [A, B, C] it removes C and returns B. With only [A] it
		// removes A, and get(-1) then throws.
		views.remove(views.size() - 1);
		return views.get(views.size() - 1);
	}
	public static View goHome(int index){
		List<View> views = getListView(index) ;
		// From [A, B, C] the loop removes index 2, then index 1, and returns A. An empty stack
		// makes get(0) throw.
		for (int i = views.size() - 1; i > 0 ; i--) {
			//手动清空只留首个View
			views.remove(i);
		}
		return views.get(0);
	}
	public static int childIndex(int index){
		// Returns the stack depth, so after two pushes on an empty tab it gives 2.
		return getListView(index).size();
	}
	
	public static void clear(){
		advisory_views.clear();
		talents_views.clear();
		search_views.clear();
		company_views.clear();
		user_center_views.clear();
		recruitment_views.clear();
		about_us_views.clear();
	}
	
	public static List<View> getListView(int index){
		// An index outside 0 to 6 matches no case and returns null, so the calling methods then
		// throw NullPointerException.
		List<View> views = null; 
		switch (index) {
		case ADVISORY_POSITION:
			views = advisory_views ;
			break;
		case TALENTS_POSITION:
			views = talents_views ;
			break;
		case COMPANY_POSITION:
			views = company_views ;
			break;
		case SEARCH_POSITION:
			views = search_views ;
			break;
		case USER_CENTER_POSITION:
			views = user_center_views ;
			break;
		case RECRUITMENT_POSITION:
			views = recruitment_views ;
			break;
		case ABOUT_US_POSITION:
			views = about_us_views ;
			break;
		}
		return views ;
	}
}
