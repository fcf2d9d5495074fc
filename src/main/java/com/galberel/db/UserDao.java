/*
 * Saves and loads user accounts in the hr_user table, converting between its columns and the User
 * bean. insert writes ten columns from the bean's getters. query looks up one user by primary key
 * and builds the bean field by field, and setList applies the same mapping to every row of a
 * cursor. Each public method opens its own handle from the inherited helper and closes it before
 * returning, so no handle outlives a call.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.User;

import java.util.ArrayList;

public class UserDao extends BaseDao{
	public UserDao(Context context) {
		super(context);
	}
	/**
	 * Some column names differ from the bean names: getRealname goes to real_name, getPhoneNum to
	 * phone and getHeadImg to head_img. The returned id is -1 when the insert fails.
	 */
	public long insert(User user){
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("pkid", user.getPkid());
		values.put("user_name", user.getUser_name());
		values.put("password", user.getPassword());
		values.put("real_name", user.getRealname());
		values.put("head_img", user.getHeadImg());
		values.put("phone", user.getPhoneNum());
		values.put("sex", user.getSex());
		values.put("birthday", user.getBirthday());
		values.put("email", user.getEmail());
		values.put("job_intention", user.getJobIntention());
		long id = db.insert("hr_user", null, values);
		db.close();
		return  id;
	}
	/**
	 * 根据主键获取表中对象
	 * @param pkid
	 * @return
	 */
	public User query(String pkid){
		// Rows are matched on pkid, and only the first matching row is read.
		String sql = "SELECT * FROM hr_user where pkid=?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(pkid)});
		// Stays null when no row matches, so callers get null rather than an empty User.
		User user = null;
		if(cursor.moveToNext()){
			String user_name = cursor.getString(cursor.getColumnIndex("user_name"));
			String password = cursor.getString(cursor.getColumnIndex("password"));
			String real_name = cursor.getString(cursor.getColumnIndex("real_name"));
			String head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String sex = cursor.getString(cursor.getColumnIndex("sex"));
			String email = cursor.getString(cursor.getColumnIndex("email"));
			String birthday = cursor.getString(cursor.getColumnIndex("birthday"));
			String job_intention = cursor.getString(cursor.getColumnIndex("job_intention"));

			user = new User();
			// pkid is taken from the argument rather than read from the cursor, since the row was
			// selected by that value.
			user.setPkid(pkid);
			user.setUser_name(user_name);
			user.setPassword(password);
			user.setRealname(real_name);
			user.setHeadImg(head_img);
			user.setPhoneNum(phone);
			user.setSex(sex);
			user.setBirthday(birthday);
			user.setEmail(email);
			user.setJobIntention(job_intention);
		}
		cursor.close();
		db.close();
		return user;
	}
	/**
	 * 获取表对象列表
	 * @param cursor
	 * @return
	 */
	private ArrayList<User> setList(Cursor cursor) {
		ArrayList<User> list = new ArrayList<User>();
		
		// Unlike query, this maps every row and reads pkid from the cursor; an empty cursor gives
		// an empty list.
		while(cursor.moveToNext()){
			String pkid = cursor.getString(cursor.getColumnIndex("pkid"));
			String user_name = cursor.getString(cursor.getColumnIndex("user_name"));
			String password = cursor.getString(cursor.getColumnIndex("password"));
			String real_name = cursor.getString(cursor.getColumnIndex("real_name"));
			String head_img = cursor.getString(cursor.getColumnIndex("head_img"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String sex = cursor.getString(cursor.getColumnIndex("sex"));
			String email = cursor.getString(cursor.getColumnIndex("email"));
			String birthday = cursor.getString(cursor.getColumnIndex("birthday"));
			String job_intention = cursor.getString(cursor.getColumnIndex("job_intention"));
			
			User user = new User();
			user.setPkid(pkid);
			user.setUser_name(user_name);
			user.setPassword(password);
			user.setRealname(real_name);
			user.setHeadImg(head_img);
			user.setPhoneNum(phone);
			user.setSex(sex);
			user.setBirthday(birthday);
			user.setEmail(email);
			user.setJobIntention(job_intention);
			
			list.add(user);
		}
		return list;
	}


}
