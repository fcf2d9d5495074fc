/*
 * Reads and writes dictionary entries in hr_constant_dic, each a pkid, group id, item id and item
 * name mapped to a ConstantDic. Most lookups filter by a fixed group id and return every matching
 * row unpaged. The paging reads use a 1-based page and a default size of 5. Paging and querySex()
 * open handles from a second DatabaseHelper built in the constructor, and the rest use the
 * inherited helper.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.ConstantDic;

import java.util.ArrayList;
import java.util.List;

public class ConstantDicDao extends BaseDao{
	int currentPage = 0;
	int pageSize = 5;
	/**
	 * Second helper built from the same Context; query(), query(int, int) and querySex() open
	 * writable handles from it.
	 */
	DatabaseHelper dbhelper;
	
	
	public ConstantDicDao(Context ctx) {
		super(ctx);
		dbhelper=new DatabaseHelper(ctx);
	}
	

	public long insert(ConstantDic entity) {
		long _id = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", entity.getPkid());
		values.put("group_id", entity.getGroup_id());
		values.put("item_id", entity.getItem_id());
		values.put("item_name", entity.getItem_name());
		_id = db.insert("hr_constant_dic", null, values);
		db.close();
		return _id;
	}

	public void insert(List<ConstantDic> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (ConstantDic entity:list) {
				ContentValues values = new ContentValues();
				values.put("pkid", entity.getPkid());
				values.put("group_id", entity.getGroup_id());
				values.put("item_id", entity.getItem_id());
				values.put("item_name", entity.getItem_name());
				
				db.insert("hr_constant_dic", null, values);
		}
		db.close();
	}
	
	public ArrayList query(int currentPage,int pageSize) {
		String sql = "SELECT * FROM hr_constant_dic"
						+ " order by pkid desc limit ?,?";
		SQLiteDatabase db =  dbhelper.getWritableDatabase();
		// Page 3 with size 5 gives offset 10, which returns rows 11–15 by descending pkid.
		Cursor cursor = db.rawQuery(sql, new String[] { (currentPage-1)*pageSize + "", pageSize + "" });
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	public ArrayList query() {
		// There is no ORDER BY here, so rows come in whatever order SQLite returns them. The first
		// call reads offset 0.
		currentPage++;
		String sql = "SELECT * FROM hr_constant_dic"
						+ " limit ?,?";
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {  (currentPage-1)*pageSize + "", pageSize + ""});
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Returns every row of the fixed group 'XBDM', unpaged.
	 */
	public ArrayList querySex() {
		String sql = "SELECT * FROM hr_constant_dic"
						+ " where group_id='XBDM'";
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * Maps every remaining cursor row by column name; the caller closes the cursor.
	 */
	private ArrayList<ConstantDic> setList(Cursor cursor) {
		ArrayList<ConstantDic> list = new ArrayList<ConstantDic>();
		while (cursor.moveToNext()) {
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String group_id = cursor.getString(cursor.getColumnIndex("group_id"));
			String item_id = cursor.getString(cursor.getColumnIndex("item_id"));
			String item_name = cursor.getString(cursor.getColumnIndex("item_name"));
			
			ConstantDic dic = new ConstantDic();
			dic.setPkid(pkid);
			dic.setGroup_id(group_id);
			dic.setItem_id(item_id);
			dic.setItem_name(item_name);
			list.add(dic);
		}
		return list;
	}

	/**
	 * pkid is bound as a parameter, and String.valueOf turns a null pkid into the text "null". The
	 * result is an empty list if nothing matches.
	 */
	public ArrayList<ConstantDic> findById(String pkid) {
		String sql = "SELECT * FROM hr_constant_dic"
			+ " where pkid=? order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(pkid) });
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * Returns all rows of group 'HYDM', ordered by pkid.
	 */
	public List queryHYDM() {
		String sql = "SELECT * FROM hr_constant_dic"
			+ " where group_id='HYDM'"
			+ " order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null );
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}
	
	public List queryAllPositionCategory() {
		String sql = "SELECT * FROM hr_constant_dic"
						+ " where group_id='ZWLBDM'";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<ConstantDic> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}


	/**
	 * 	 查询职位,根据职位和行业名称
	 */
	public List queryAllPositions(String groupId, String itemId) {  
		// Matches entries of groupId that have the given itemId, plus every entry in the group
		// named groupId + "_" + itemId. For groupId "A" and itemId "3", that is group "A" item "3"
		// and all of group "A_3". Null arguments become the text "null".
		String sql = "SELECT * FROM hr_constant_dic"
						+ " where (group_id =? and item_id=?) or (group_id =?)";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(groupId), String.valueOf(itemId), groupId+"_"+itemId });
		ArrayList<ConstantDic> list = setList(cursor);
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
