/*
 * Reads the city rows of hr_district_items through the shared helper, either one page at a time or
 * all at once, always ordered by pkid. Both queries open a connection, hand the cursor to setList
 * to build DistrictItems objects, then close the cursor and the connection before returning.
 */
package com.galberel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.DistrictItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市Dao
 */
public class DistrictItemsDao extends BaseDao{
	/**
	 * Paging state kept only for the accessors; query takes its page and size as arguments
	 * instead.
	 */
	int currentPage =0;
    int pageSize = 5;
    
    public DistrictItemsDao(Context context) {
        super(context);
    }
	    
    /**
     * 查询
     */
    public ArrayList  query(int currentPage,int pageSize) {
    	// Pages are 1-based: the offset is (currentPage-1)*pageSize, so page 3 with size 5 skips
    	// 10 rows and returns rows 11 to 15.
    	String sql = "SELECT * FROM "+DatabaseHelper.DISTRICT_ITEMS_TBL+" order by pkid asc limit ?,?";
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});

    	ArrayList list = setList(cursor); 
        cursor.close();
        db.close();
        return list;
    }
    
    /**
     * 查询所有城市
     */
    public List  queryAllCitys() {
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	// No limit here, so every city comes back in one list.
    	Cursor cursor = db.rawQuery("select * from "+DatabaseHelper.DISTRICT_ITEMS_TBL+" order by pkid asc ", null);

    	List list = setList(cursor); 
        cursor.close();
        db.close();
        return list;
    }
    
    
    /**
     * Walks the cursor from its start, copying pkid and city_name as strings; an empty result
     * gives an empty list, not null.
     */
    private ArrayList<DistrictItems> setList(Cursor cursor){
    	ArrayList<DistrictItems> list = new ArrayList<DistrictItems>();
        while(cursor.moveToNext()){
        	String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
        	String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
        	DistrictItems districtitems = new DistrictItems();
        	districtitems.setPkid(pkid);		
        	districtitems.setCity_name(city_name);
        	list.add(districtitems);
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
