/*
 * Stores and reads rows of the recruitment_info table through the helper inherited from BaseDao,
 * and maps each row to a RecruitmentInfo bean with seven string columns. Writes go through the two
 * insert methods, and reads go through rawQuery and the shared setList mapper. Every method opens
 * its own database handle and closes it before it returns. The no-argument query walks forward
 * page by page using the currentPage and pageSize fields, while the two-argument query takes the
 * page explicitly and leaves those fields alone.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.RecruitmentInfo;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentInfoDao extends BaseDao{
	
	/**
	 * Last page handed out by query(); 0 means none yet, so the first call reads page 1.
	 */
	int currentPage = 0;
	int pageSize = 5;

	public RecruitmentInfoDao(Context context) {
		super(context);
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails; the handle
	 * is closed before returning.
	 */
	public long insert(RecruitmentInfo info){
		long id = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", info.getPkid());
		values.put("code", info.getCode());
		values.put("name", info.getName());
		values.put("address", info.getAddress());
		values.put("introduction", info.getIntroduction());
		values.put("begin_time", info.getBegin_time());
		values.put("end_time", info.getEnd_time());
		id = db.insert("recruitment_info", null, values);
		db.close();
		return  id;
	}
	
	/**
	 * All rows share one open handle. Each insert result is ignored, so a failing row does not
	 * stop the rest, and no transaction wraps the loop.
	 */
	public void insert(List<RecruitmentInfo> infos){
		SQLiteDatabase db = helper.getWritableDatabase();
		for(RecruitmentInfo info:infos){
			ContentValues values = new ContentValues();
			values.put("pkid", info.getPkid());
			values.put("code", info.getCode());
			values.put("name", info.getName());
			values.put("address", info.getAddress());
			values.put("introduction", info.getIntroduction());
			values.put("begin_time", info.getBegin_time());
			values.put("end_time", info.getEnd_time());
			db.insert("recruitment_info", null, values);
		}
		
		db.close();
	}
	
	/**
	 * Pages are 1-based and the offset is (currentPage-1)*pageSize, so page 3 with size 5 skips 10
	 * rows and returns rows 11 to 15 by descending pkid. The parameters shadow the fields, which
	 * stay unchanged.
	 */
	public ArrayList query(int currentPage,int pageSize){
		String sql = "SELECT * FROM recruitment_info order by pkid desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});
		
		ArrayList<RecruitmentInfo> infos = setList(cursor);


		cursor.close();
		db.close();
		return infos;
	}
	
	/**
	 * 默认按页查询
	 * @return
	 */
	public ArrayList query(){
		// The increment comes before the offset is computed: starting from 0, the first call uses
		// page 1 (offset 0) and the second uses page 2 (offset 5 with the default size).
		currentPage ++;
		
		String sql = "SELECT * FROM recruitment_info order by pkid desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});
		
		ArrayList<RecruitmentInfo> infos = setList(cursor);


		cursor.close();
		db.close();
		return infos;
	}

	private ArrayList<RecruitmentInfo> setList(Cursor cursor) {
		ArrayList<RecruitmentInfo> list = new ArrayList<RecruitmentInfo>();
		
		// moveToNext starts from before the first row, so every row is visited; an empty cursor
		// gives an empty list, never null.
		while(cursor.moveToNext()){
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String code = cursor.getString(cursor.getColumnIndex("code"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String address = cursor.getString(cursor.getColumnIndex("address"));
			String introduction = cursor.getString(cursor.getColumnIndex("introduction"));
			String begin_time = cursor.getString(cursor.getColumnIndex("begin_time"));
			String end_time = cursor.getString(cursor.getColumnIndex("end_time"));
			
			RecruitmentInfo info = new RecruitmentInfo();
			info.setPkid(pkid);
			info.setCode(code);
			info.setName(name);
			info.setAddress(address);
			info.setIntroduction(introduction);
			info.setBegin_time(begin_time);
			info.setEnd_time(end_time);
			list.add(info);
		}
		return list;
	}

	/**
	 * 根据ID查询
	 * @param pkid
	 */
	public ArrayList<RecruitmentInfo> findById(String pkid) {
		// Returns a list rather than one object, and the list is empty when no row matches.
		// String.valueOf turns a null pkid into the text null.
		String sql = "SELECT * FROM recruitment_info where pkid=? order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(pkid)});
		ArrayList<RecruitmentInfo> infos = setList(cursor);
		cursor.close();
		db.close();
		return infos;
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
