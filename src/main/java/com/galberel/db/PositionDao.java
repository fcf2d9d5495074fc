/*
 * Keeps position entries in the position table through the inherited helper, with pkid,
 * parent_pkid, code, parent_code and position_name columns. Inserts write those five fields, and
 * the paged queries and findById map cursor rows back through setList. query() advances a
 * per-object page counter over pages of five rows, ordered by pkid descending. Every call opens
 * and closes its own database handle.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.Position;

import java.util.ArrayList;
import java.util.List;

public class PositionDao extends BaseDao {
	/**
	 * Stays 0 until the first query() call, which moves it to page 1.
	 */
	int currentPage=0;
	int pageSize=5;

	public PositionDao(Context context) {
		super(context);
	}

	/**
	 * Yields the new row id, or -1 if the insert fails.
	 */
	public long insert(Position position) {
		long i=-1;
		SQLiteDatabase db=helper.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("pkid", position.getPkid());
		cv.put("parent_pkid", position.getParent_pkid());
		cv.put("code", position.getCode());
		cv.put("parent_code", position.getParent_code());
		cv.put("position_name", position.getPosition_name());
		i=db.insert("position", null, cv);
		db.close();
		return i;
	}

	/**
	 * Rows are inserted one at a time, and a failed row neither stops the loop nor gets reported.
	 */
	public void insert(List<Position> list) {

		SQLiteDatabase db=helper.getWritableDatabase();
		for(Position position:list){
			ContentValues cv=new ContentValues();
			cv.put("pkid", position.getPkid());
			cv.put("parent_pkid", position.getParent_pkid());
			cv.put("code", position.getCode());
			cv.put("parent_code", position.getParent_code());
			cv.put("position_name", position.getPosition_name());
			db.insert("position", null, cv);
		}
		db.close();
	}

	/**
	 * For example, curPage 1 with pgSize 5 gives offset 0 and the five highest pkid values. The
	 * page counter is left alone.
	 */
	public ArrayList query(int curPage,int pgSize) {
		String sql="SELECT * FROM position order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((curPage-1)*pgSize), String.valueOf(pgSize)});
		ArrayList<Position> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// Pre-incrementing makes each call return the next page; past the end the result is an
		// empty list.
		currentPage++;
		String sql="SELECT * FROM position order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<Position> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	private ArrayList<Position> setList(Cursor cursor) {
		ArrayList<Position> list=new ArrayList<Position>();

		// All five columns are read by name as strings.
		while(cursor.moveToNext()){
			String pkid =cursor.getString(cursor.getColumnIndex("pkid"));
			String parent_pkid =cursor.getString(cursor.getColumnIndex("parent_pkid"));
			String code =cursor.getString(cursor.getColumnIndex("code"));
			String parent_code =cursor.getString(cursor.getColumnIndex("parent_code"));
			String position_name =cursor.getString(cursor.getColumnIndex("position_name"));
			Position position=new Position();
			position.setPkid(pkid);
			position.setParent_pkid(parent_pkid);
			position.setCode(code);
			position.setParent_code(parent_code);
			position.setPosition_name(position_name);
			list.add(position);
		}
		return list;
	}

	/**
	 * Matches rows whose pkid equals id; the list is empty when none do.
	 */
	public ArrayList<Position> findById(String id) {
		String sql="SELECT * FROM position where pkid=? order by pkid";
		SQLiteDatabase db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(id)});
		ArrayList<Position> list=setList(cursor);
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
