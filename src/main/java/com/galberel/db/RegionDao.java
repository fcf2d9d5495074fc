/*
 * Reads and writes the hr_region table, where each row pairs a city_id code with a city_name, and
 * maps rows to Region beans through one shared setList. Provinces are told apart from cities by
 * the length and prefix of city_id. A province has a 3-character code, and its cities are found by
 * matching that code without its last character. Each method opens and closes its own handle from
 * the inherited helper. Because query takes its page as arguments, the currentPage and pageSize
 * fields change only through their setters.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.Region;

import java.util.ArrayList;
import java.util.List;

public class RegionDao extends BaseDao {
	
	int currentPage = 0;
	int pageSize = 5;

	public RegionDao(Context context) {
		super(context);
	}
	
	public long insert(Region region){
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", region.getPkid());
		values.put("city_id", region.getCity_id());
		values.put("city_name", region.getCity_name());
		// The returned id is -1 when the insert fails.
		long id = db.insert("hr_region", null, values);
		db.close();
		return  id;
	}
	
	/**
	 * One handle serves the whole list. Per-row results are not checked, and no transaction wraps
	 * the loop.
	 */
	public void insert(List<Region> regions){
		SQLiteDatabase db = helper.getWritableDatabase();
		for(Region region:regions){
			ContentValues values = new ContentValues();
			values.put("pkid", region.getPkid());
			values.put("city_id", region.getCity_id());
			values.put("city_name", region.getCity_name());
			db.insert("hr_region", null, values);
		}
		db.close();
	}
	
	/**
	 * The page number is 1-based: page 2 with size 5 becomes limit 5,5 and returns the sixth to
	 * tenth rows by descending pkid.
	 */
	public ArrayList query(int currentPage,int pageSize){
		String sql = "SELECT * FROM hr_region order by pkid desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});
		ArrayList<Region> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	/**
	 * 查询所有的省（city_id长度为3）
	 * @return
	 */
	public List queryAllProvinces() {
		SQLiteDatabase db = helper.getReadableDatabase();
		// length() counts the characters of city_id, so only 3-character codes match; no ORDER BY
		// is given.
		Cursor cursor = db.rawQuery("select * from hr_region"
				+ " where length(city_id)=3", null);

		ArrayList<Region> regionList = setList(cursor);


		cursor.close();
		db.close();
		return regionList;
	}
	
	/**
	 * 根据选中的省，查找所以的市
	 * @param cityId
	 * @return
	 */
	public List queryAllCitys(String cityId) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// The pattern drops the last character of cityId and appends %, so a code like ABC matches
		// every city_id that starts with AB, ABC itself included. An empty cityId makes substring
		// throw StringIndexOutOfBoundsException, and a null one throws NullPointerException.
		Cursor cursor = db.rawQuery("select * from hr_region"
				+ " where city_id like ? order by pkid desc",
				new String[]{cityId.substring(0,cityId.length()-1) + "%"});
		
		ArrayList<Region> regionList = setList(cursor);


		cursor.close();
		db.close();
		return regionList;
	}

	private ArrayList<Region> setList(Cursor cursor) {
		ArrayList<Region> list = new ArrayList<Region>();
		
		// Consumes the cursor from its start; a cursor with no rows gives an empty list.
		while(cursor.moveToNext()){
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String city_id = cursor.getString(cursor.getColumnIndex("city_id"));
			String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
			
			Region region = new Region();
			region.setPkid(pkid);
			region.setCity_id(city_id);
			region.setCity_name(city_name);
			
			list.add(region);
		}
		return list;
	}
	
	/**
	 * 根据ID查询
	 * @param pkid
	 */
	public ArrayList<Region> findById(String pkid) {
		String sql = "SELECT * FROM hr_region where pkid=? order by pkid";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(pkid)});
		ArrayList<Region> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
	}
	
	/**
	 * 根据EditText的内容，模糊查询
	 * @param cityname
	 * @return
	 */
	public ArrayList<Region> findByName(String cityname) {
		String sql = "select * from hr_region where city_name like ? order by pkid desc ";
		SQLiteDatabase db = helper.getReadableDatabase();
		// Wrapping the text in % matches it anywhere in city_name. A null argument becomes the
		// literal text null in the pattern, and any % or _ in the input act as LIKE wildcards.
		Cursor cursor = db.rawQuery(sql, new String[]{"%"+cityname+"%"});
		ArrayList<Region> regionList = setList(cursor);
		cursor.close();
		db.close();
		return regionList;
		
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
