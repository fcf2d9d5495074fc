/*
 * Stores and reads article rows in the hr_article table through the helper inherited from BaseDao,
 * and maps each row to an AdvisoryInfo. Every method opens its own database handle and closes it
 * before returning, so calls never share a connection. The no-argument paging methods keep 1-based
 * page counters in this object. Each call advances its counter first and then reads that page, so
 * repeated calls walk forward, and the setters move or reset the position. List reads fill only
 * id, number, type and title, while findById fills every column.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.AdvisoryInfo;
import com.galberel.bean.AdvisoryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdvisoryInfoDao extends BaseDao{
	/**
	 * Page counter shared by query() and queryTop5(). A value of 0 means nothing has been read
	 * yet, because both methods increment it before computing the offset.
	 */
	int currentPage = 0;
	int pageSize = 10;
	/**
	 * These separate counters let querytalents() and queryadvisory() page without disturbing
	 * query().
	 */
	int currentPagetalents=0;
	int currentPageadvisory=0;
	public AdvisoryInfoDao(Context ctx) {
		super(ctx);
	}

	public long insert(AdvisoryInfo entity) {
		long _id = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Every column is written, so this is the only insert that stores content, creation date
		// and status.
		values.put("id", entity.getPkid());
		values.put("article_no", entity.getAdvisory_code());
		values.put("article_type_no", entity.getType_code());
		values.put("article_title", entity.getTitle());
		values.put("article_content", entity.getContent());
		values.put("create_date", entity.getCreate_time());
		values.put("status", entity.getStatus());
		// db.insert returns the new row id, or -1 if SQLite rejected the row.
		_id = db.insert("hr_article", null, values);
		db.close();
		return _id;
	}

	/**
	 * Writes only id, number and title from each entity and stamps every row with the given type
	 * number, ignoring the entity's own type code; content, date and status are left unset.
	 */
	public void insert(List<AdvisoryInfo> list,int article_type_no) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (AdvisoryInfo entity:list) {
				ContentValues values = new ContentValues();
				values.put("id", entity.getPkid());
				values.put("article_no", entity.getAdvisory_code());
				values.put("article_type_no",article_type_no);
				values.put("article_title", entity.getTitle());
				db.insert("hr_article", null, values);
		}
		db.close();
	}
	/**
	 * Changes only the title of each row whose article_no equals the entity's code. Null entries
	 * are skipped, and codes with no matching row change nothing.
	 */
	public void update(List<AdvisoryInfo> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (AdvisoryInfo entity:list) {
			if(entity !=null){
				ContentValues values = new ContentValues();
				values.put("article_title",entity.getTitle());
				db.update("hr_article", values, "article_no=?", new String[] {entity.getAdvisory_code()+""});
			}
		}
		db.close();
	}
	
	public ArrayList query(int currentPage,int pageSize) {
		String sql = "SELECT * FROM hr_article"
						+ " order by article_no desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		// The page is 1-based: page 2 with size 10 gives offset 10, which returns rows 11–20 in
		// descending article_no.
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPage - 1) * pageSize + "", pageSize + "" });
		ArrayList<AdvisoryInfo> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// The increment comes first, so the first call uses page 1 and offset 0, and the third
		// call with size 10 reads offset 20. queryTop5() advances this same counter.
		currentPage++;
		String sql = "SELECT * FROM hr_article"
						+ " order by article_no asc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPage - 1) * pageSize + "", pageSize + "" });
		ArrayList<AdvisoryInfo> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * Runs the same query and order as query(), but its own counter lets the two walk the table
	 * independently.
	 */
	public ArrayList querytalents() {
		currentPagetalents++;
		String sql = "SELECT * FROM hr_article"
						+ " order by article_no asc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPagetalents - 1) * pageSize + "", pageSize + "" });
		ArrayList<AdvisoryInfo> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * The type number is concatenated into the SQL as an int. There is one counter for all types,
	 * so switching type without resetting it continues from the old page number.
	 */
	public ArrayList queryadvisory(int article_type_no) {
		currentPageadvisory++;
		String sql = "SELECT * FROM hr_article"
						+ " where article_type_no="+article_type_no+" order by article_no asc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPageadvisory - 1) * pageSize + "", pageSize + "" });
		ArrayList<AdvisoryInfo> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * For each distinct type number, reads one page of that type's articles in descending
	 * article_no and concatenates the pages. The page comes from the shared currentPage, which is
	 * incremented once per call. The raw Collection cast lets the list typed for AdvisoryType
	 * receive them, but the elements remain AdvisoryInfo objects.
	 */
	public List<AdvisoryType> queryTop5() {
		currentPage++;
		SQLiteDatabase db = helper.getReadableDatabase();
		List<AdvisoryType> type_list = new ArrayList<AdvisoryType>();
		
		String type_no_sql = "select distinct(article_type_no) from hr_article";
		
		Cursor cursor = db.rawQuery(type_no_sql, null);
		// The outer cursor stays open while each inner page query runs on the same handle, and the
		// database is closed only after the loop.
		while(cursor.moveToNext()){
			int type_code =  cursor.getInt(cursor.getColumnIndex("article_type_no"));
			
			String sql = "SELECT * FROM hr_article"
				+ " where article_type_no=? order by article_no desc limit ?,?";
			Cursor list_cursor = db.rawQuery(sql, 
					new String[] { type_code+"",(currentPage - 1) * pageSize + "", pageSize + "" });
			ArrayList<AdvisoryInfo> list = setList(list_cursor);
			type_list.addAll((Collection<? extends AdvisoryType>) (Collection) list);
			list_cursor.close();
		}
		cursor.close();
		db.close();
		return type_list;
	}
	
	/**
	 * Maps every remaining row of the cursor, reading columns by name; the caller closes the
	 * cursor.
	 */
	private ArrayList<AdvisoryInfo> setList(Cursor cursor) {
		ArrayList<AdvisoryInfo> list = new ArrayList<AdvisoryInfo>();
		while (cursor.moveToNext()) {
			String pkid = cursor.getString(cursor.getColumnIndex("id"));
			int advisory_code = cursor.getInt(cursor.getColumnIndex("article_no"));
			int type_code = cursor.getInt(cursor.getColumnIndex("article_type_no"));
			String title = cursor.getString(cursor.getColumnIndex("article_title"));
			
			AdvisoryInfo advisoryInfo = new AdvisoryInfo();
			advisoryInfo.setPkid(pkid);
			advisoryInfo.setAdvisory_code(advisory_code);
			advisoryInfo.setType_code(type_code);
			advisoryInfo.setTitle(title);
			list.add(advisoryInfo);
		}
		return list;
	}
	
	/**
	 * Matches the row by article_no (the entity's advisory code), not by id, and overwrites type,
	 * title, content, date and status. Returns the number of rows changed, or 0 for null input or
	 * no match.
	 */
	public int updateById(AdvisoryInfo advisoryInfo) {
		int rows =0;
		if(advisoryInfo!=null){
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("article_type_no", advisoryInfo.getType_code());
			values.put("article_title", advisoryInfo.getTitle());
			values.put("article_content", advisoryInfo.getContent());
			values.put("create_date", advisoryInfo.getCreate_time());
			values.put("status", advisoryInfo.getStatus());
			rows = db.update("hr_article", values, "article_no=?", new String[] {advisoryInfo.getAdvisory_code()+""});
			db.close();
		}
		
		return rows;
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

	public int getCurrentPagetalents() {
		return currentPagetalents;
	}

	public void setCurrentPagetalents(int currentPagetalents) {
		this.currentPagetalents = currentPagetalents;
	}
	public int getCurrentPageadvisory() {
		return currentPageadvisory;
	}

	public void setCurrentPageadvisory(int currentPageadvisory) {
		this.currentPageadvisory = currentPageadvisory;
	}

	/**
	 * The number is concatenated into the SQL. If no row matches, an AdvisoryInfo with nothing set
	 * is returned, never null; if several match, the last row's values remain.
	 */
	public AdvisoryInfo findById(int articleNo) {
		AdvisoryInfo advisoryInfo = new AdvisoryInfo();
		String sql = "SELECT * FROM hr_article"
			+ " where article_no="+articleNo;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null );
		while (cursor.moveToNext()) {
			
			String pkid = cursor.getString(cursor.getColumnIndex("id"));
			int advisory_code = cursor.getInt(cursor.getColumnIndex("article_no"));
			int type_code = cursor.getInt(cursor.getColumnIndex("article_type_no"));
			String title = cursor.getString(cursor.getColumnIndex("article_title"));
			String content = cursor.getString(cursor.getColumnIndex("article_content"));
			String create_time = cursor.getString(cursor.getColumnIndex("create_date"));
			String status = cursor.getString(cursor.getColumnIndex("status"));
			
			advisoryInfo.setPkid(pkid);
			advisoryInfo.setAdvisory_code(advisory_code);
			advisoryInfo.setType_code(type_code);
			advisoryInfo.setTitle(title);
			advisoryInfo.setContent(content);
			advisoryInfo.setCreate_time(create_time);
			advisoryInfo.setStatus(status);
		}
		cursor.close();
		db.close();
		return advisoryInfo;
	}


}
