/*
 * Keeps PositionSearch records in the position_search_record table through the inherited helper,
 * with columns for code, position name, industry category, workplace and keyword. Inserts write
 * six same-named columns, and query(), query(int,int) and findById all map their cursor through
 * setList. query() walks pages of five rows, ordered by pkid descending, using a counter kept in
 * this object. Each method opens its own database handle and closes it before returning.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.PositionSearch;

import java.util.ArrayList;
import java.util.List;

public class PositionSearchDao extends BaseDao {
	/**
	 * Page last returned by query(); starting at 0 makes the first call fetch page 1.
	 */
	int currentPage=0;
	int pageSize=5;

	public PositionSearchDao(Context context) {
		super(context);
	}

	/**
	 * Returns the new row id, or -1 if the insert fails.
	 */
	public long insert(PositionSearch position_search_record) {
		long i=-1;
		SQLiteDatabase db=helper.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("pkid", position_search_record.getPkid());
		cv.put("code", position_search_record.getCode());
		cv.put("position_name", position_search_record.getPosition_name());
		cv.put("industry_category", position_search_record.getIndustry_category());
		cv.put("workplace", position_search_record.getWorkplace());
		cv.put("keyword", position_search_record.getKeyword());
		i=db.insert("position_search_record", null, cv);
		db.close();
		return i;
	}

	/**
	 * One insert per element; a failed row goes unreported and the rest still run.
	 */
	public void insert(List<PositionSearch> list) {

		SQLiteDatabase db=helper.getWritableDatabase();
		for(PositionSearch position_search_record:list){
			ContentValues cv=new ContentValues();
			cv.put("pkid", position_search_record.getPkid());
			cv.put("code", position_search_record.getCode());
			cv.put("position_name", position_search_record.getPosition_name());
			cv.put("industry_category", position_search_record.getIndustry_category());
			cv.put("workplace", position_search_record.getWorkplace());
			cv.put("keyword", position_search_record.getKeyword());
			db.insert("position_search_record", null, cv);
		}
		db.close();
	}

	/**
	 * The offset is (curPage-1)*pgSize, so page 3 with size 5 returns rows 11 to 15. currentPage
	 * is not used.
	 */
	public ArrayList query(int curPage,int pgSize) {
		String sql="SELECT * FROM position_search_record order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((curPage-1)*pgSize), String.valueOf(pgSize)});
		ArrayList<PositionSearch> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// Incremented before use, so consecutive calls move forward one page each;
		// setCurrentPage(0) starts over.
		currentPage++;
		String sql="SELECT * FROM position_search_record order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<PositionSearch> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	private ArrayList<PositionSearch> setList(Cursor cursor) {
		ArrayList<PositionSearch> list=new ArrayList<PositionSearch>();

		// Each column is looked up by name, so the column order of SELECT * does not matter.
		while(cursor.moveToNext()){
			String pkid =cursor.getString(cursor.getColumnIndex("pkid"));
			String code =cursor.getString(cursor.getColumnIndex("code"));
			String industry_category =cursor.getString(cursor.getColumnIndex("industry_category"));
			String position_name = cursor.getString(cursor.getColumnIndex("position_name"));
			String workplace =cursor.getString(cursor.getColumnIndex("workplace"));
			String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
			PositionSearch positionSearch=new PositionSearch();
			positionSearch.setPkid(pkid);
			positionSearch.setPosition_name(position_name);
			positionSearch.setCode(code);
			positionSearch.setIndustry_category(industry_category);
			positionSearch.setWorkplace(workplace);
			positionSearch.setKeyword(keyword);
			list.add(positionSearch);
		}
		return list;
	}

	/**
	 * Gives every row whose pkid equals id, or an empty list if there is none.
	 */
	public ArrayList<PositionSearch> findById(String id) {
		String sql="SELECT * FROM position_search_record where pkid=? order by pkid";
		SQLiteDatabase db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(id)});
		ArrayList<PositionSearch> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
