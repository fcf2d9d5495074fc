/*
 * Stores and reads emergency-hiring project rows in hr_emer_project, each tied to a company
 * through f_id. Batch inserts and updates map every field to a same-named column, with updates
 * matching rows on pkid; updateById does the same for one object and reports how many rows
 * changed. Reads either page through one company's projects, with the page counter kept in this
 * object and advanced on each call, or load one project by pkid. Each method opens its own
 * connection from the helper and closes it before returning.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.EmerProjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急用工岗位Dao
 */
public class EmerProjectDao extends BaseDao{
	/**
	 * currentPage starts at 0 because query increments it before computing the offset, so the
	 * first call reads page 1.
	 */
	int currentPage =0;
    int pageSize = 10;
    
    public EmerProjectDao(Context context) {
        super(context);
    }
	    
    /**
     * 批量保存
     */
    public void insert(List<EmerProjectInfo> list) {
    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
    	for(EmerProjectInfo emerprojectInfo : list){
	    	ContentValues cv = new ContentValues();
    		cv.put("pkid", emerprojectInfo.getPkid());
	    	cv.put("id", emerprojectInfo.getId());
			cv.put("f_id", emerprojectInfo.getF_id());
			cv.put("hylb", emerprojectInfo.getHylb());
			cv.put("dwmc", emerprojectInfo.getDwmc());
			cv.put("xmmc", emerprojectInfo.getXmmc());
			cv.put("xmjs", emerprojectInfo.getXmjs());
			cv.put("lxr", emerprojectInfo.getLxr());//联系人
			cv.put("lxdh", emerprojectInfo.getLxdh());//联系电话
			cv.put("dwyx", emerprojectInfo.getDwyx());//邮箱
			cv.put("cityid", emerprojectInfo.getCityid());//工作城市
			cv.put("create_time", emerprojectInfo.getCreate_time());//刷新时间
			db.insert(DatabaseHelper.EMER_PROJECT_TBL, null, cv);
    	}
		db.close();
    }
    /**
     * 更新
     */
    public void update(List<EmerProjectInfo> list) {
    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
    	for(EmerProjectInfo emerprojectInfo : list){
    		if(emerprojectInfo != null){
    			 ContentValues cv = new ContentValues();
    			cv.put("id", emerprojectInfo.getId());
    			cv.put("f_id", emerprojectInfo.getF_id());
    			cv.put("hylb", emerprojectInfo.getHylb());
    			cv.put("dwmc", emerprojectInfo.getDwmc());
    			cv.put("xmmc", emerprojectInfo.getXmmc());
    			cv.put("xmjs", emerprojectInfo.getXmjs());
    			cv.put("lxr", emerprojectInfo.getLxr());//联系人
    			cv.put("lxdh", emerprojectInfo.getLxdh());//联系电话
    			cv.put("dwyx", emerprojectInfo.getDwyx());//邮箱
    			cv.put("cityid", emerprojectInfo.getCityid());//工作城市
    			cv.put("create_time", emerprojectInfo.getCreate_time());//刷新时间
    			db.update(DatabaseHelper.EMER_PROJECT_TBL, cv, "pkid=?", new String[]{emerprojectInfo.getPkid()+""});
    		}
    	}
		db.close();
    }
    
    /**
     * Returns the count from SQLiteDatabase.update: 0 for a null argument or when no row has that
     * pkid, otherwise the number of rows rewritten.
     */
    public int  updateById(EmerProjectInfo emerprojectInfo) {
    	int index = 0;
    	if(emerprojectInfo!=null){
	    	SQLiteDatabase db = helper.getWritableDatabase();//取出可读写的对象
			 ContentValues cv = new ContentValues();
			cv.put("id", emerprojectInfo.getId());
			cv.put("f_id", emerprojectInfo.getF_id());
			cv.put("hylb", emerprojectInfo.getHylb());
			cv.put("dwmc", emerprojectInfo.getDwmc());
			cv.put("xmmc", emerprojectInfo.getXmmc());
			cv.put("xmjs", emerprojectInfo.getXmjs());
			cv.put("lxr", emerprojectInfo.getLxr());//联系人
			cv.put("lxdh", emerprojectInfo.getLxdh());//联系电话
			cv.put("dwyx", emerprojectInfo.getDwyx());//邮箱
			cv.put("cityid", emerprojectInfo.getCityid());//工作城市
			cv.put("create_time", emerprojectInfo.getCreate_time());//刷新时间
			index = db.update(DatabaseHelper.EMER_PROJECT_TBL, cv, "pkid=?",
					new String[] { emerprojectInfo.getPkid() + "" });
			db.close();
    	}
		return index;
    }
    /**
     * 通过紧急用工公司id--f_id查询
     */
    public ArrayList  query(String company_pkid) {
    	currentPage ++;
    	// cast(id as int) gives numeric order, so id 10 follows 9 instead of preceding 2.
    	String sql = "SELECT * FROM "+DatabaseHelper.EMER_PROJECT_TBL+" where f_id=? order by cast(id as int) asc limit ?,?";
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	// With pageSize 10, the first call uses offset 0, the second offset 10, the third offset
    	// 20.
    	Cursor cursor = db.rawQuery(sql,new String[]{String.valueOf(company_pkid),String.valueOf((currentPage-1)*pageSize),String.valueOf(pageSize)});

        ArrayList list = setList(cursor);
        cursor.close();
        db.close();
        return list;
    }
    
    /**
     * 封装list集合
     */
    private ArrayList<EmerProjectInfo> setList(Cursor cursor){
    	ArrayList<EmerProjectInfo> list = new ArrayList<EmerProjectInfo>();
        while(cursor.moveToNext()){
        	String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
        	String id = cursor.getString(cursor.getColumnIndex("id"));
        	String f_id = cursor.getString(cursor.getColumnIndex("f_id"));
        	String hylb = cursor.getString(cursor.getColumnIndex("hylb"));
        	String dwmc = cursor.getString(cursor.getColumnIndex("dwmc"));
        	String xmmc = cursor.getString(cursor.getColumnIndex("xmmc"));
        	String xmjs = cursor.getString(cursor.getColumnIndex("xmjs"));
        	String lxr = cursor.getString(cursor.getColumnIndex("lxr"));
        	String lxdh = cursor.getString(cursor.getColumnIndex("lxdh"));
        	String dwyx = cursor.getString(cursor.getColumnIndex("dwyx"));
        	String cityid = cursor.getString(cursor.getColumnIndex("cityid"));
        	String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
        	EmerProjectInfo emerprojectInfo = new EmerProjectInfo();
        	// A null or non-numeric pkid makes Integer.parseInt throw NumberFormatException.
        	emerprojectInfo.setPkid(Integer.parseInt(pkid));
        	emerprojectInfo.setId(id);
        	emerprojectInfo.setF_id(f_id);		
        	emerprojectInfo.setHylb(hylb);
        	emerprojectInfo.setDwmc(dwmc);
        	emerprojectInfo.setXmmc(xmmc);		
        	emerprojectInfo.setXmjs(xmjs);		
        	emerprojectInfo.setLxr(lxr);		
        	emerprojectInfo.setLxdh(lxdh);		
        	emerprojectInfo.setDwyx(dwyx);		
        	emerprojectInfo.setCityid(cityid);
        	emerprojectInfo.setCreate_time(create_time);		
        	list.add(emerprojectInfo);
        }
        return list;
    }

    /**
     * 根据id查询
     */
    public EmerProjectInfo findById(int project_pkid) {
    	EmerProjectInfo emerprojectInfo = new EmerProjectInfo();
    	// pkid is joined into the SQL text directly; since it is an int, it can add only digits
    	// and a sign.
    	String sql = "SELECT * FROM "+DatabaseHelper.EMER_PROJECT_TBL+" where pkid="+project_pkid;
    	SQLiteDatabase db = helper.getReadableDatabase();//取出可读写的对象
    	Cursor cursor = db.rawQuery(sql, null);
        while(cursor.moveToNext()){
        	String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
        	String id = cursor.getString(cursor.getColumnIndex("id"));
        	String f_id = cursor.getString(cursor.getColumnIndex("f_id"));
        	String hylb = cursor.getString(cursor.getColumnIndex("hylb"));
        	String dwmc = cursor.getString(cursor.getColumnIndex("dwmc"));
        	String xmmc = cursor.getString(cursor.getColumnIndex("xmmc"));
        	String xmjs = cursor.getString(cursor.getColumnIndex("xmjs"));
        	String lxr = cursor.getString(cursor.getColumnIndex("lxr"));
        	String lxdh = cursor.getString(cursor.getColumnIndex("lxdh"));
        	String dwyx = cursor.getString(cursor.getColumnIndex("dwyx"));
        	String cityid = cursor.getString(cursor.getColumnIndex("cityid"));
        	String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
        	emerprojectInfo.setPkid(Integer.parseInt(pkid));
        	emerprojectInfo.setId(id);
        	emerprojectInfo.setF_id(f_id);		
        	emerprojectInfo.setHylb(hylb);
        	emerprojectInfo.setDwmc(dwmc);
        	emerprojectInfo.setXmmc(xmmc);		
        	emerprojectInfo.setXmjs(xmjs);		
        	emerprojectInfo.setLxr(lxr);		
        	emerprojectInfo.setLxdh(lxdh);		
        	emerprojectInfo.setDwyx(dwyx);		
        	emerprojectInfo.setCityid(cityid);
        	emerprojectInfo.setCreate_time(create_time);		
        }
		cursor.close();
		db.close();
        return emerprojectInfo;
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
