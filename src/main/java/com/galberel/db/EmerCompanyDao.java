/*
 * Stores and reads emergency-hiring company rows in hr_emer_company. Writes take a single object
 * or a list and map each field to a same-named column, with updates matched on pkid. Reads page
 * through the table either by an explicit page number or by a city filter whose page counter lives
 * in this object. Every method opens its own connection from the helper and closes it before
 * returning, and setList turns any result cursor into EmerCompanyInfo objects.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.EmerCompanyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急用工公司Dao
 */
public class EmerCompanyDao extends BaseDao{
	/**
	 * currentPage starts at 0 because query(String) increments it before use, so the first call
	 * reads page 1; reset it with setCurrentPage(0) when the filter changes.
	 */
	int currentPage =0;
    int pageSize = 10;
    
    public EmerCompanyDao(Context context) {
        super(context);
    }
	    
	/**
	 * 保存
	 */
    public long insert(EmerCompanyInfo emercompanyInfo) {
    	long rowid = -1;
    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
		ContentValues cv = new ContentValues();
		cv.put("pkid",emercompanyInfo.getPkid());
		cv.put("id",emercompanyInfo.getId());
		cv.put("dwmc", emercompanyInfo.getDwmc());
		cv.put("hylb", emercompanyInfo.getHylb());
		cv.put("phone", emercompanyInfo.getPhone());
		cv.put("cityid", emercompanyInfo.getCityid());
		cv.put("dwdz", emercompanyInfo.getDwdz());
		cv.put("create_time", emercompanyInfo.getCreate_time());
		rowid = db.insert(DatabaseHelper.EMER_COMPANY_TBL, null, cv);
		db.close();
        return rowid;
    }
	
	/**
	 * 批量保存
	 */
    public void insert(List<EmerCompanyInfo> list) {
    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
    	for(EmerCompanyInfo emercompanyInfo: list){
    		ContentValues cv = new ContentValues();
    		cv.put("pkid",emercompanyInfo.getPkid());
    		cv.put("id",emercompanyInfo.getId());
    		cv.put("dwmc", emercompanyInfo.getDwmc());
    		cv.put("hylb", emercompanyInfo.getHylb());
    		cv.put("phone", emercompanyInfo.getPhone());
    		cv.put("cityid", emercompanyInfo.getCityid());
    		cv.put("dwdz", emercompanyInfo.getDwdz());
    		cv.put("create_time", emercompanyInfo.getCreate_time());
    		db.insert(DatabaseHelper.EMER_COMPANY_TBL, null, cv);
    	}
		db.close();
    }
    
    /**
     * 更新
     */
    public void update(List<EmerCompanyInfo> list) {
    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
    	for(EmerCompanyInfo emercompanyInfo: list){
    		if(emercompanyInfo != null){
	    		ContentValues cv = new ContentValues();
	    		cv.put("id",emercompanyInfo.getId());
	    		cv.put("dwmc", emercompanyInfo.getDwmc());
	    		cv.put("hylb", emercompanyInfo.getHylb());
	    		cv.put("phone", emercompanyInfo.getPhone());
	    		cv.put("cityid", emercompanyInfo.getCityid());
	    		cv.put("dwdz", emercompanyInfo.getDwdz());
	    		cv.put("create_time", emercompanyInfo.getCreate_time());
	    		db.update(DatabaseHelper.EMER_COMPANY_TBL, cv, "pkid=?", new String[]{emercompanyInfo.getPkid()+""});
    		}
    	}
		db.close();
    }
    
    /**
     * 查询所有
     */
    public ArrayList  query(int currentPage,int pageSize) {
    	// Casting id to int sorts numerically: ids 2, 10, 9 come back as 2, 9, 10, where text
    	// order would give 10, 2, 9.
    	String sql = "SELECT * FROM "+DatabaseHelper.EMER_COMPANY_TBL+" order by cast(id as int) asc limit ?,?";
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	// Offset (currentPage-1)*pageSize: page 2 with size 10 starts at row 11.
    	Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});

        ArrayList list = setList(cursor);
        cursor.close();
        db.close();
        return list;
    }
    
    /**
     * 通过cityid查询
     */
    public ArrayList  query(String cityid) {
    	currentPage ++;
    	// The pattern wraps cityid in %, so it matches anywhere in the column: cityid 12 also
    	// matches 112 and 1205.
    	String sql = "SELECT * FROM "+DatabaseHelper.EMER_COMPANY_TBL+" where cityid like ? order by cast(id as int) asc limit ?,? ";
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	Cursor cursor = db.rawQuery(sql, new String[]{"%"+cityid+"%",String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});
    	
        ArrayList list = setList(cursor);
        cursor.close();
        db.close();
        return list;
    }
    /**
     * 封装list集合
     */
    private ArrayList<EmerCompanyInfo> setList(Cursor cursor){
    	ArrayList<EmerCompanyInfo> list = new ArrayList<EmerCompanyInfo>();
        while(cursor.moveToNext()){
        	String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
        	String id = cursor.getString(cursor.getColumnIndex("id"));
        	String dwmc = cursor.getString(cursor.getColumnIndex("dwmc"));
        	String hylb = cursor.getString(cursor.getColumnIndex("hylb"));
        	String phone = cursor.getString(cursor.getColumnIndex("phone"));
        	String cityid = cursor.getString(cursor.getColumnIndex("cityid"));
        	String dwdz = cursor.getString(cursor.getColumnIndex("dwdz"));
        	String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
        	EmerCompanyInfo emercompanyInfo = new EmerCompanyInfo();
        	// pkid is read as text and parsed to int; a null or non-numeric pkid throws
        	// NumberFormatException.
        	emercompanyInfo.setPkid(Integer.parseInt(pkid));
        	emercompanyInfo.setId(id);
        	emercompanyInfo.setDwmc(dwmc);		
        	emercompanyInfo.setHylb(hylb);
        	emercompanyInfo.setPhone(phone);
        	emercompanyInfo.setCityid(cityid);
        	emercompanyInfo.setDwdz(dwdz);
        	emercompanyInfo.setCreate_time(create_time);
        	list.add(emercompanyInfo);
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
