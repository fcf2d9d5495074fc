/*
 * Stores PositionCollectHistory records in the position_favorite table through the inherited
 * helper and reads them back in pages. Inserts copy nine fields into same-named columns, and both
 * query methods map rows through setList, which reads three number columns as ints and the rest as
 * strings. query() steps a per-object counter over pages of ten rows ordered by id descending,
 * while query(int,int) fetches any page. Each method opens and closes its own database handle.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.PositionCollectHistory;

import java.util.ArrayList;
import java.util.List;

public class PositionFavoriteDao extends BaseDao {
	/**
	 * Last page returned by query(); starting at 0 makes the first call read page 1.
	 */
	int currentPage=0;
	/**
	 * Rows per page for query(); setPageSize changes it for later calls.
	 */
	int pageSize=10;

	public PositionFavoriteDao(Context context) {
		super(context);
	}

	/**
	 * Returns the row id assigned by SQLiteDatabase.insert, or -1 on failure.
	 */
	public long insert(PositionCollectHistory positioncollecthistory) {
		SQLiteDatabase db=helper.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("id", positioncollecthistory.getId());
		cv.put("collect_no", positioncollecthistory.getCollect_no());
		cv.put("station_no", positioncollecthistory.getStation_no());
		cv.put("user_no", positioncollecthistory.getUser_no());
		cv.put("collect_date", positioncollecthistory.getCollect_date());
		cv.put("company_name", positioncollecthistory.getCompany_name());
		cv.put("station", positioncollecthistory.getStation());
		cv.put("reg_date", positioncollecthistory.getReg_date());
		cv.put("apply_date", positioncollecthistory.getApply_date());
		long i=db.insert("position_favorite", null, cv);
		db.close();
		return i;
	}

	/**
	 * Every element is inserted on its own. A failure leaves the rows already inserted in place
	 * and is not reported.
	 */
	public void insert(List<PositionCollectHistory> list) {
		SQLiteDatabase db=helper.getWritableDatabase();
		for(PositionCollectHistory positioncollectHistory:list){
			ContentValues cv=new ContentValues();
			cv.put("id", positioncollectHistory.getId());
			cv.put("collect_no", positioncollectHistory.getCollect_no());
			cv.put("station_no", positioncollectHistory.getStation_no());
			cv.put("user_no", positioncollectHistory.getUser_no());
			cv.put("collect_date", positioncollectHistory.getCollect_date());
			cv.put("company_name", positioncollectHistory.getCompany_name());
			cv.put("station", positioncollectHistory.getStation());
			cv.put("reg_date", positioncollectHistory.getReg_date());
			cv.put("apply_date", positioncollectHistory.getApply_date());
			db.insert("position_favorite", null, cv);
		}
		db.close();
	}

	/**
	 * The offset is (curPage-1)*pgSize, so page 4 with size 10 skips 30 rows and returns rows 31
	 * to 40, highest id first.
	 */
	public ArrayList query(int curPage,int pgSize) {
		String sql="SELECT * FROM position_favorite order by id desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((curPage-1)*pgSize), String.valueOf(pgSize)});
		ArrayList<PositionCollectHistory> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// The counter is bumped first, so with the default size the first call reads offset 0 and
		// the next reads offset 10.
		currentPage++;
		String sql="SELECT * FROM position_favorite order by id desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<PositionCollectHistory> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * Produces one PositionCollectHistory per cursor row, empty when the cursor has none.
	 */
	private ArrayList<PositionCollectHistory> setList(Cursor cursor) {
		ArrayList<PositionCollectHistory> list=new ArrayList<PositionCollectHistory>();

		while(cursor.moveToNext()){
			String id =cursor.getString(cursor.getColumnIndex("id"));
			String station =cursor.getString(cursor.getColumnIndex("station"));
			String company_name =cursor.getString(cursor.getColumnIndex("company_name"));
			// collect_no, station_no and user_no are read as ints; the other six columns are read
			// as strings.
			int collect_no =cursor.getInt(cursor.getColumnIndex("collect_no"));
			int station_no =cursor.getInt(cursor.getColumnIndex("station_no"));
			int user_no =cursor.getInt(cursor.getColumnIndex("user_no"));
			String collect_date =cursor.getString(cursor.getColumnIndex("collect_date"));
			String reg_date =cursor.getString(cursor.getColumnIndex("reg_date"));
			String apply_date =cursor.getString(cursor.getColumnIndex("apply_date"));
			
			PositionCollectHistory positionCollectHistory=new PositionCollectHistory();
			positionCollectHistory.setId(id);
			positionCollectHistory.setStation(station);
			positionCollectHistory.setCompany_name(company_name);
			positionCollectHistory.setCollect_no(collect_no);
			positionCollectHistory.setStation_no(station_no);
			positionCollectHistory.setUser_no(user_no);
			positionCollectHistory.setCollect_date(collect_date);
			positionCollectHistory.setReg_date(reg_date);
			positionCollectHistory.setApply_date(apply_date);
			
			list.add(positionCollectHistory);
		}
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
