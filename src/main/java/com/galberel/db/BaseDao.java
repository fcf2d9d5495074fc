/*
 * Base for the DAOs here: builds a DatabaseHelper from the given Context for subclasses, and
 * getNum parses an int, returning 0 whenever parsing fails.
 */
package com.galberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {

	public DatabaseHelper helper;
	public SQLiteDatabase db;

	public BaseDao(Context ctx) {
		if (null == helper) {
			helper = new DatabaseHelper(ctx);
		}
	}
	
	public void close() {
		if (null != db && db.isOpen()) {
			db.close();
		}
	}
	
	public int getNum(String num) {
		int n = 0;
		try {
			n = Integer.parseInt(num);
		} catch (Exception e) {
		}
		return n;
	}
	
}
