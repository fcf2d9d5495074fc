/*
 * Reads and writes company rows, mapping each to a Company with id, number, name and address.
 * Inserts go to DatabaseHelper.COMPANY_TBL, while the queries name hr_company directly.
 * query(page, size) takes an explicit 1-based page, whereas query() advances the stored counter
 * before each read.
 */
package com.galberel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galberel.bean.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyDao extends BaseDao {

	int currentPage = 0;
	int pageSize = 10;

	public CompanyDao(Context ctx) {
		super(ctx);
	}

	/**
	 * Returns the new row id from db.insert, or -1 when the insert fails; the handle is closed
	 * before returning.
	 */
	public long insert(Company entity) {
		long _id = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", entity.getId());
		values.put("company_no", entity.getCompany_no());
		values.put("company_name", entity.getCompany_name());
		values.put("company_address", entity.getCompany_address());
		_id = db.insert(DatabaseHelper.COMPANY_TBL, null, values);
		db.close();
		return _id;
	}

	/**
	 * Each entity is inserted separately on one handle, so a failed row does not stop later ones.
	 */
	public void insert(List<Company> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (Company entity : list) {
			ContentValues values = new ContentValues();
			values.put("id", entity.getId());
			values.put("company_no", entity.getCompany_no());
			values.put("company_name", entity.getCompany_name());
			values.put("company_address", entity.getCompany_address());
			db.insert(DatabaseHelper.COMPANY_TBL, null, values);
		}
		db.close();
	}

	public ArrayList query(int currentPage, int pageSize) {
		String sql = "SELECT * FROM hr_company"
				+ " order by cast(company_no as int) desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {
				(currentPage - 1) * pageSize + "", pageSize + "" });
		ArrayList<Company> list = setList(cursor);
		cursor.close();
		db.close();
		return list;
	}

	public ArrayList query() {
		// The counter advances before use, so the first call reads offset 0 and with size 10 the
		// fourth call reads offset 30. The page number is printed to standard output.
		currentPage++;
		String sql = "SELECT * FROM hr_company"
				+ " order by cast(company_no as int) desc limit ?,?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] {
				(currentPage - 1) * pageSize + "", pageSize + "" });
		ArrayList<Company> list = setList(cursor);
		System.out.println(currentPage+"=======page======");
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Maps every remaining cursor row by column name; the caller closes the cursor.
	 */
	private ArrayList<Company> setList(Cursor cursor) {
		ArrayList<Company> list = new ArrayList<Company>();
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String company_no = cursor.getString(cursor.getColumnIndex("company_no"));
			String company_name = cursor.getString(cursor.getColumnIndex("company_name"));
			String company_address = cursor.getString(cursor.getColumnIndex("company_address"));
			
			Company company = new Company();
			company.setId(id);
			company.setCompany_no(company_no);
			company.setCompany_name(company_name);
			company.setCompany_address(company_address);
			
			list.add(company);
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
