/*
 * Stores and reads job fair records in the hr_jobfair table through the helper inherited from
 * BaseDao. Writes copy each JobFair field into a column of the same name, and reads turn every
 * cursor row back into a JobFair through setList. Two independent page counters let callers walk
 * the table one page at a time: query() goes from the highest jobfair_no down, and queryjobfair()
 * goes from the lowest up. query(int,int) fetches any page without touching that state. Every
 * method opens its own database handle and closes it before returning.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.JobFair;

import java.util.ArrayList;
import java.util.List;

public class JobFairDao extends BaseDao {
	/**
	 * Last page returned by query(); 0 means none yet, so the next call fetches page 1.
	 */
	int currentPage=0;
	int pageSize=10;
	/**
	 * Separate counter for queryjobfair(), so the ascending and descending walks advance
	 * independently; both use the shared pageSize.
	 */
	int currentPagejobfair=0;

	public JobFairDao(Context context) {
		super(context);
	}

	/**
	 * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails; the initial -1
	 * is always overwritten.
	 */
	public long insert(JobFair jobfair) {
		long i=-1;
		SQLiteDatabase db=helper.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("id", jobfair.getId());
		cv.put("jobfair_no", jobfair.getJobfair_no());
		cv.put("jobfair_name", jobfair.getJobfair_name());
		cv.put("subject", jobfair.getSubject());
		cv.put("jobfair_remark", jobfair.getJobfair_remark());
		cv.put("sponsor", jobfair.getSponsor());
		cv.put("city", jobfair.getCity());
		cv.put("site", jobfair.getSite());
		cv.put("start_date", jobfair.getStart_date());
		cv.put("end_date", jobfair.getEnd_date());
		i=db.insert("hr_jobfair", null, cv);
		db.close();
		return i;
	}

	/**
	 * Inserts each element as its own row. A row that fails to insert is not reported, and the
	 * loop carries on with the next element.
	 */
	public void insert(List<JobFair> list) {
		SQLiteDatabase db=helper.getWritableDatabase();
		for(JobFair jobfair:list){
			ContentValues cv=new ContentValues();
			cv.put("id", jobfair.getId());
			cv.put("jobfair_no", jobfair.getJobfair_no());
			cv.put("jobfair_name", jobfair.getJobfair_name());
			cv.put("subject", jobfair.getSubject());
			cv.put("jobfair_remark", jobfair.getJobfair_remark());
			cv.put("sponsor", jobfair.getSponsor());
			cv.put("city", jobfair.getCity());
			cv.put("site", jobfair.getSite());
			cv.put("start_date", jobfair.getStart_date());
			cv.put("end_date", jobfair.getEnd_date());
			db.insert("hr_jobfair", null, cv);
		}
		db.close();
	}
	/**
	 * For each element, rewrites every column except id in the row whose id matches; an element
	 * with no matching row changes nothing.
	 */
	public void update(List<JobFair> list) {
		SQLiteDatabase db=helper.getWritableDatabase();
		for(JobFair jobfair:list){
			ContentValues cv=new ContentValues();
			cv.put("jobfair_no", jobfair.getJobfair_no());
			cv.put("jobfair_name", jobfair.getJobfair_name());
			cv.put("subject", jobfair.getSubject());
			cv.put("jobfair_remark", jobfair.getJobfair_remark());
			cv.put("sponsor", jobfair.getSponsor());
			cv.put("city", jobfair.getCity());
			cv.put("site", jobfair.getSite());
			cv.put("start_date", jobfair.getStart_date());
			cv.put("end_date", jobfair.getEnd_date());
			// The id is turned into a string by concatenation to serve as the bound where
			// argument.
			db.update("hr_jobfair", cv, "id=?",new String[]{jobfair.getId()+""});
		}
		db.close();
	}
	/**
	 * Pages are 1-based and the offset is (curPage-1)*pgSize, so curPage 3 with pgSize 10 skips 20
	 * rows and returns rows 21 to 30 in descending jobfair_no order. The raw list holds only
	 * JobFair objects.
	 */
	public ArrayList query(int curPage,int pgSize) {
		String sql="SELECT * FROM hr_jobfair order by jobfair_no desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((curPage-1)*pgSize), String.valueOf(pgSize)});
		ArrayList<JobFair> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	public ArrayList query() {
		// Incrementing before the query makes the first call after construction or
		// setCurrentPage(0) read offset 0. Once past the last row, each call returns an empty list
		// while the counter keeps rising.
		currentPage++;
		String sql="SELECT * FROM hr_jobfair order by jobfair_no desc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<JobFair> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	public ArrayList queryjobfair() {
		currentPagejobfair++;
		// Ascending order, so this walk starts from the lowest jobfair_no, the opposite end from
		// query().
		String sql="SELECT * FROM hr_jobfair order by jobfair_no asc limit ?,?";
		SQLiteDatabase  db=helper.getReadableDatabase();
		Cursor cursor=db.rawQuery(sql, new String[]{String.valueOf((currentPagejobfair-1)*pageSize), String.valueOf(pageSize)});
		ArrayList<JobFair> list=setList(cursor);
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Builds one JobFair per remaining cursor row, looking each column up by name; an empty cursor
	 * gives an empty list.
	 */
	private ArrayList<JobFair> setList(Cursor cursor) {
		ArrayList<JobFair> list=new ArrayList<JobFair>();
		while(cursor.moveToNext()){
			String id =cursor.getString(cursor.getColumnIndex("id"));
			// jobfair_no is read as an int, unlike the other columns, which are read as strings.
			int jobfair_no =cursor.getInt(cursor.getColumnIndex("jobfair_no"));
			String jobfair_name =cursor.getString(cursor.getColumnIndex("jobfair_name"));
			String subject =cursor.getString(cursor.getColumnIndex("subject"));
			String jobfair_remark =cursor.getString(cursor.getColumnIndex("jobfair_remark"));
			String sponsor =cursor.getString(cursor.getColumnIndex("sponsor"));
			String city =cursor.getString(cursor.getColumnIndex("city"));
			String site =cursor.getString(cursor.getColumnIndex("site"));
			String start_date =cursor.getString(cursor.getColumnIndex("start_date"));
			String end_date =cursor.getString(cursor.getColumnIndex("end_date"));
			JobFair jobFair=new JobFair();
			jobFair.setId(id);
			jobFair.setJobfair_no(jobfair_no);
			jobFair.setJobfair_name(jobfair_name);
			jobFair.setSubject(subject);
			jobFair.setJobfair_remark(jobfair_remark);
			jobFair.setSponsor(sponsor);
			jobFair.setCity(city);
			jobFair.setSite(site);
			jobFair.setStart_date(start_date);
			jobFair.setEnd_date(end_date);
			list.add(jobFair);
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

	public void setPageSize(int pgSize) {
		this.pageSize = pgSize;
	}

	public int getCurrentPagejobfair() {
		return currentPagejobfair;
	}

	public void setCurrentPagejobfair(int currentPagejobfair) {
		this.currentPagejobfair = currentPagejobfair;
	}
}
