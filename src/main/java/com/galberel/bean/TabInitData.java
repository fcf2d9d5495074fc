/*
 * Static configuration for seven tabs. The view ids, normal icons, selected icons and activity
 * intents are parallel arrays indexed by the same tab position as TabViewEntity's constants, from
 * 0 for advisory to 6 for about us. setNewChild and the public static fields hold state that any
 * class can read or change.
 */
package com.galberel.bean;

import android.app.Activity;
import android.content.Intent;

import com.galberel.client.AboutUsActivity;
import com.galberel.client.AdvisoryCenterActivity;
import com.galberel.client.DistrictItemsActivity;
import com.galberel.client.LoginActivity;
import com.galberel.client.R;
import com.galberel.client.RecruitmentActivity;
import com.galberel.client.SearchActivity;

public class TabInitData {
	
	
	/**
	 * All three arrays must keep the same order and length, or a tab gets the wrong icon. Index 3
	 * pairs the tab_home id with the position-search icons.
	 */
	public static int[] tab_items_id = new int[]{
		 R.id.tab_advisory
		,R.id.tab_talents
		,R.id.tab_company
		,R.id.tab_home
		,R.id.tab_user_operation
		,R.id.tab_recruitment
		,R.id.tab_about_us};
	public static int[] tab_item_no = new int[]{
		R.drawable.tab_advisory
		,R.drawable.tab_talents
		,R.drawable.tab_company
		,R.drawable.tab_position_search
		,R.drawable.tab_user_center
		,R.drawable.tab_recruitment
		,R.drawable.tab_about_us};
	public static int[] tab_item_selected = new int[]{
		R.drawable.tab_advisory_hover
		,R.drawable.tab_talents_hover
		,R.drawable.tab_company_hover
		,R.drawable.tab_position_search_hover
		,R.drawable.tab_user_center_hover
		,R.drawable.tab_recruitment_hover
		,R.drawable.tab_about_us_hover};
	
	
	
	
	public static void setNewChild(int position,Activity context,Class<?> clazz){
		// Stores the intent and its tab position as a pair; each call overwrites the earlier pair.
		newChild = new Intent(context, clazz) ;
		TabInitData.newChildPosition = position ;
	}
	
	public static boolean init = true ;
	public static Intent[] intents ;
	public static Intent newChild ;
	public static int newChildPosition ;
	
	/***获取一组Intent实体数组***/
	public static Intent[] getIntents(Activity context){
		// Builds a new array on every call and also keeps it in the static intents field. Tabs 1
		// and 2 both open DistrictItemsActivity.
		intents = new Intent[7];
		intents[0] = new Intent(context,AdvisoryCenterActivity.class);
		intents[1] = new Intent(context,DistrictItemsActivity.class);
		intents[2] = new Intent(context,DistrictItemsActivity.class);
		intents[3] = new Intent(context,SearchActivity.class);
		intents[4] = new Intent(context,LoginActivity.class);
		intents[5] = new Intent(context,RecruitmentActivity.class);
		intents[6] = new Intent(context,AboutUsActivity.class);
		return intents ;
	} 
}
