/*
 * Stores favourite corporations in corporation_favorite, each with pkid, name, address and
 * creation time mapped to a CorporationFavorite. Every method opens and closes its own handle
 * through the inherited helper. Reads return rows in descending pkid, five per page by default, or
 * only the rows for one pkid through findById.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.CorporationFavorite;

import java.util.ArrayList;
import java.util.List;

public class CorporationFavoriteDao extends BaseDao{
	/**
	 * A value of 0 means no page has been read yet, because query() increments it before use.
	 */
	int currentPage = 0;
	int pageSize = 5;
	
	
	public CorporationFavoriteDao(Context ctx) {
		super(ctx);
	}

	public long insert(CorporationFavorite entity) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", entity.getPkid());
		values.put("name", entity.getName());
		values.put("address", entity.getAddress());
		values.put("create_time", entity.getCreate_time());
		// The result is -1 if SQLite rejected the row, otherwise the new row id.
		long _id =db.insert("corporation_favorite", null, values);
		db.close();
		return _id;
	}

	/**
	 * One handle serves the whole list, and each insert runs on its own, so a failure on one row
	 * does not stop the rest.
	 */
	public void insert(List<CorporationFavorite> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (CorporationFavorite entity:list) {
				ContentValues values = new ContentValues();
				values.put("pkid", entity.getPkid());
				values.put("name", entity.getName());
				values.put("address", entity.getAddress());
				values.put("create_time", entity.getCreate_time());
				
				db.insert("corporation_favorite", null, values);
		}
		db.close();
	}
	
	public ArrayList query(int currentPage,int pageSize) {
		String sql = "SELECT * FROM corporation_favorite"
						+ " order by pkid desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		// The page is 1-based: page 2 with size 5 gives offset 5, which returns rows 6–10.
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPage-1)*pageSize + "", pageSize + "" });
		ArrayList<CorporationFavorite> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	public ArrayList query() {
		// The counter advances before the read. The first call reads offset 0 and the second reads
		// offset 5 with the default size; setCurrentPage(0) restarts from the highest pkid.
		currentPage++;
		String sql = "SELECT * FROM corporation_favorite"
						+ " order by pkid desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {  (currentPage-1)*pageSize + "", pageSize + ""});
		ArrayList<CorporationFavorite> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Reads each remaining row by column name; the caller closes the cursor.
	 */
	private ArrayList<CorporationFavorite> setList(Cursor cursor) {
		ArrayList<CorporationFavorite> list = new ArrayList<CorporationFavorite>();
		while (cursor.moveToNext()) {
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String address = cursor.getString(cursor.getColumnIndex("address"));
			String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
			
			CorporationFavorite favorite = new CorporationFavorite();
			favorite.setPkid(pkid);
			favorite.setName(name);
			favorite.setAddress(address);
			favorite.setCreate_time(create_time);
			list.add(favorite);
		}
		return list;
	}

	/**
	 * Returns a list rather than one object: empty when pkid matches nothing, and every row when
	 * several share it. A null pkid is bound as the text "null".
	 */
	public ArrayList<CorporationFavorite> findById(String pkid) {
		String sql = "SELECT * FROM corporation_favorite"
			+ " where pkid=?"
			+ " order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(pkid) });
		ArrayList<CorporationFavorite> list = setList(cursor);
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
