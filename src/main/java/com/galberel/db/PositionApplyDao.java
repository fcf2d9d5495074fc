/*
 * Saves and reads position application records in the position_apply table through the inherited
 * helper. Inserts copy five fields into columns of the same name, and the query methods and
 * findById all turn their cursor into PositionApply objects through setList. query() keeps a page
 * counter in this object and returns five rows per page by default, ordered by pkid descending.
 * Each method opens and closes its own database handle.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.PositionApply;

import java.util.ArrayList;
import java.util.List;

public class PositionApplyDao extends BaseDao {
	/**
	 * Last page handed out by query(); 0 means the next call returns page 1.
	 */
	int currentPage=0;
	int pageSize=5;

	public PositionApplyDao(Context context) {
		super(context);
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long insert(PositionApply position_apply) {
		SQLiteDatabase db=helper.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("pkid", position_apply.getPkid());
		cv.put("position_name", position_apply.getPosition_name());
		cv.put("workplace", position_apply.getWorkplace());
		cv.put("corporation", position_apply.getCorporation());
		cv.put("create_time", position_apply.getCreate_time());
		long i=db.insert("position_apply", null, cv);
		db.close();
		return i;
	}

	/**
	 * Each element is a separate insert, and a failed row is not reported.
	 */
	public void insert(List<PositionApply> list) {

		SQLiteDatabase db=helper.getWritableDatabase();
		for(PositionApply position_apply:list){
			ContentValues cv=new ContentValues();
			cv.put("pkid", position_apply.getPkid());
			cv.put("position_name", position_apply.getPosition_name());
			cv.put("workplace", position_apply.getWorkplace());
			cv.put("corporation", position_apply.getCorporation());
			cv.put("create_time", position_apply.getCreate_time());
			db.insert("position_apply", null, cv);
		}
		db.close();
	}

	/**
	 * The offset is (curPage-1)*pgSize, so page 2 with size 5 returns rows 6 to 10. This method
	 * neither reads nor changes currentPage.
	 */
	public ArrayList query(int curPage,int pgSize) {
		String sql="SELECT * FROM position_apply order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((curPage-1)*pgSize), String.valueOf(pgSize)});
		ArrayList<PositionApply> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// The counter advances before the offset is built, so repeated calls step through pages 1,
		// 2, 3; setCurrentPage(0) starts the walk over.
		currentPage++;
		String sql="SELECT * FROM position_apply order by pkid desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<PositionApply> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	private ArrayList<PositionApply> setList(Cursor cursor) {
		ArrayList<PositionApply> list=new ArrayList<PositionApply>();

		while(cursor.moveToNext()){
			String pkid =cursor.getString(cursor.getColumnIndex("pkid"));
			String position_name =cursor.getString(cursor.getColumnIndex("position_name"));
			String workplace =cursor.getString(cursor.getColumnIndex("workplace"));
			String corporation =cursor.getString(cursor.getColumnIndex("corporation"));
			String create_time =cursor.getString(cursor.getColumnIndex("create_time"));
			PositionApply positionApply=new PositionApply();
			positionApply.setPkid(pkid);
			positionApply.setPosition_name(position_name);
			positionApply.setWorkplace(workplace);
			positionApply.setCorporation(corporation);
			positionApply.setCreate_time(create_time);
			list.add(positionApply);
		}
		return list;
	}

	/**
	 * Returns a list rather than one object: it is empty when no pkid matches and holds every
	 * matching row otherwise.
	 */
	public ArrayList<PositionApply> findById(String id) {
		String sql="SELECT * FROM position_apply where pkid=? order by pkid";
		SQLiteDatabase db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf(id)});
		ArrayList<PositionApply> list=setList(cursor);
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
