/*
 * Persists search criteria in the search history table and reads them back as SearchHistory beans
 * with ten string fields, with every row mapped by one setList. Two helpers are in use. The
 * inherited helper serves the inserts, findById and the group queries, while the dbhelper created
 * in the constructor serves queryTop5, query and querySex. The group queries filter on a group_id
 * column that setList does not copy, so only the ten mapped columns reach the beans. Each method
 * opens and closes its own handle, and query advances the currentPage field, so successive calls
 * walk forward through pages.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends BaseDao{
	
	int currentPage = 0;
	int pageSize = 5;
	/**
	 * Second helper, built in the constructor; the null check there always passes because the
	 * field starts as null.
	 */
	DatabaseHelper dbhelper;

	public SearchHistoryDao(Context context) {
		super(context);
		if(dbhelper==null){
			dbhelper = new DatabaseHelper(context);
		}
	}
	
	/**
	 * Returns the new row id, or -1 if SQLiteDatabase.insert fails; the table name comes from
	 * DatabaseHelper.SEARCH_HISTORY_TBL.
	 */
	public long insert(SearchHistory searchHistory){
		long id = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", searchHistory.getPkid());
		values.put("position_name", searchHistory.getPosition_name());
		values.put("industry_category", searchHistory.getIndustry_category());
		values.put("city_id", searchHistory.getCity_id());
		values.put("city_name", searchHistory.getCity_name());
		values.put("keyword", searchHistory.getKeyword());
		values.put("industry_category_group_id", searchHistory.getIndustry_category_group_id());
		values.put("industry_category_item_id", searchHistory.getIndustry_category_item_id());
		values.put("position_group_id", searchHistory.getPosition_group_id());
		values.put("position_item_id", searchHistory.getPosition_item_id());
		id = db.insert(DatabaseHelper.SEARCH_HISTORY_TBL, null, values);
		db.close();
		return  id;
	}
	
	/**
	 * Rows are inserted one at a time on the same handle. A failing row is skipped without notice,
	 * and no transaction wraps the loop.
	 */
	public void insert(List<SearchHistory> searchHistories){
		SQLiteDatabase db = helper.getWritableDatabase();
		for(SearchHistory searchHistory:searchHistories){
			ContentValues values = new ContentValues();
			values.put("pkid", searchHistory.getPkid());
			values.put("position_name", searchHistory.getPosition_name());
			values.put("industry_category", searchHistory.getIndustry_category());
			values.put("city_id", searchHistory.getCity_id());
			values.put("city_name", searchHistory.getCity_name());
			values.put("keyword", searchHistory.getKeyword());
			values.put("industry_category_group_id", searchHistory.getIndustry_category_group_id());
			values.put("industry_category_item_id", searchHistory.getIndustry_category_item_id());
			values.put("position_group_id", searchHistory.getPosition_group_id());
			values.put("position_item_id", searchHistory.getPosition_item_id());
			db.insert(DatabaseHelper.SEARCH_HISTORY_TBL, null, values);
		}
		
		db.close();
	}
	/**
	 * 获取查询历史的前5条
	 * @return
	 */
	public ArrayList queryTop5(){
		
		// The fixed limit 0,5 returns the five rows with the largest pkid, or fewer if the table
		// holds fewer. pageSize plays no part here.
		String sql = "SELECT * FROM search_history order by pkid desc limit 0,5";
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		
		ArrayList<SearchHistory> searchHistories = setList(cursor);


		cursor.close();
		db.close();
		return searchHistories;
	}
	
	/**
	 * 默认按页查询
	 * @return
	 */
	public ArrayList query(){
		// The page advances before the offset is computed, so the first call reads page 1; with
		// the default size of 5, the third call uses offset 10.
		currentPage ++;
		
		// With no ORDER BY, pages follow the order in which SQLite returns the rows.
		String sql = "SELECT * FROM search_history limit ?,?";
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});
		
		ArrayList<SearchHistory> searchHistories = setList(cursor);


		cursor.close();
		db.close();
		return searchHistories;
	}
	/**
	 * 获取主表信息（性别）
	 * @return
	 */
	public ArrayList querySex(){
		
		// Filters on group_id, which setList does not read, so matching rows come back with only
		// the ten history fields filled.
		String sql = "SELECT * FROM search_history where group_id='XBDM'";
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		
		ArrayList<SearchHistory> searchHistories = setList(cursor);


		cursor.close();
		db.close();
		return searchHistories;
	}

	private ArrayList<SearchHistory> setList(Cursor cursor) {
		ArrayList<SearchHistory> list = new ArrayList<SearchHistory>();
		
		// Values are read by column name, so the order of columns in the table does not matter; an
		// empty cursor gives an empty list.
		while(cursor.moveToNext()){
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String position_name = cursor.getString(cursor.getColumnIndex("position_name"));
			String industry_category = cursor.getString(cursor.getColumnIndex("industry_category"));
			String city_id = cursor.getString(cursor.getColumnIndex("city_id"));
			String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
			String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
			String industry_category_group_id = cursor.getString(cursor.getColumnIndex("industry_category_group_id"));
			String industry_category_item_id = cursor.getString(cursor.getColumnIndex("industry_category_item_id"));
			String position_group_id = cursor.getString(cursor.getColumnIndex("position_group_id"));
			String position_item_id = cursor.getString(cursor.getColumnIndex("position_item_id"));
			
			SearchHistory searchHistory = new SearchHistory();
			searchHistory.setPkid(pkid);
			searchHistory.setIndustry_category(industry_category);
			searchHistory.setCity_id(city_id);
			searchHistory.setCity_name(city_name);
			searchHistory.setKeyword(keyword);
			searchHistory.setPosition_name(position_name);

			searchHistory.setIndustry_category_group_id(industry_category_group_id);
			searchHistory.setIndustry_category_item_id(industry_category_item_id);
			searchHistory.setPosition_group_id(position_group_id);
			searchHistory.setPosition_item_id(position_item_id);
			
			list.add(searchHistory);
		}
		return list;
	}

	/**
	 * 根据ID查询
	 * @param pkid
	 */
	public ArrayList<SearchHistory> findById(String pkid) {
		String sql = "SELECT * FROM search_history where pkid=? order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		// String.valueOf turns a null pkid into the text null, which is then used as the value to
		// match.
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(pkid)});
		ArrayList<SearchHistory> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	/**
	 * 获取主表信息（行业代码）
	 * @return
	 */
	public List queryHYDM() {
		// Rows are filtered to group HYDM and sorted by ascending pkid.
		String sql = "SELECT * FROM search_history where group_id='HYDM' order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<SearchHistory> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	/**
	 * 获取主表信息（职位类别）
	 * @return
	 */
	public List queryAllPositionCategory() {
		String sql = "SELECT * FROM search_history where group_id='ZWLBDM'";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<SearchHistory> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	/**
	 * 根据职位类别查询
	 * @param groupId
	 * @param itemId
	 * @return
	 */
	public List queryAllPositions(String groupId,String itemId) {
		String sql = "SELECT * FROM search_history where group_id like ?";
		SQLiteDatabase db = helper.getReadableDatabase();
		// The pattern is groupId, an underscore and itemId. In LIKE the underscore matches any
		// single character, so groupId A with itemId B matches A_B and also AxB. Null arguments
		// become the text null through string concatenation.
		Cursor cursor = db.rawQuery(sql, new String[]{groupId+"_"+itemId});
		ArrayList<SearchHistory> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Setting the page to n makes the next query() read page n+1, because query increments before
	 * it reads.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Changes both the row count and the offset of later query() calls; queryTop5 keeps its fixed
	 * 5.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
}
