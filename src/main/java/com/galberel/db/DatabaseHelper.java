/*
 * Provides the app's SQLite database by copying a prebuilt file from the raw resource hbsunny into
 * a fixed path under the app's databases directory, then opening that path directly. The copy
 * happens in openDatabase, which the single-argument constructor runs right away, and it is
 * skipped whenever the file already exists, so stored data survives restarts. Both database
 * getters bypass SQLiteOpenHelper's own open logic, so each call returns a fresh connection that
 * the DAOs in this package close after every operation. The version number never leads to onCreate
 * or onUpgrade through these getters.
 */
package com.galberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galberel.client.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 操作数据库帮助类
 */
public class DatabaseHelper extends SQLiteOpenHelper{
	public static final int VERSION = 1;
	private Context context;
	/**
	 * Same file that openDatabase writes to; the getters open it by this absolute path rather than
	 * resolving the name through the Context.
	 */
	private final String DATABASE_PATH = "/data/data/com.galberel.client/databases/hbsunny_db";  
	/**
	 * Table names the DAOs splice into their SQL; each must name a table already present in the
	 * bundled file, since nothing here creates tables.
	 */
	public static String SEARCH_HISTORY_TBL = "search_history";//用户浏览历史
	
	public static String COMPANY_TBL = "hr_company";//公司资料
	public static final String CONSTANT_DIC_TBL = "hr_constant_dic";//常量字典
	public static final String USER_TBL = "hr_user";//注册用户
	public static final String POSITION_TBL = "position";//岗位信息
	public static final String SEARCH_RECORD_TBL = "position_search_record";//搜索记录
	public static final String POSITION_FAV_TAL = "position_favorite";//收藏的岗位
	public static final String CORPORTAION_FAV_TAL = "corporation_favorite";//收藏的公司
	public static final String POSITION_APPLY_TAL = "position_apply";//岗位申请
	public static final String ADVISORY_INFO_TBL = "hr_article";//职业发展资讯
	public static final String RECRUITMENT_INFO_TBL = "recruitment_info";//招聘资讯
	public static final String JOBFAIR_TBL = "hr_jobfair";//招聘会
	public static String EMER_COMPANY_TBL = "hr_emer_company";//紧急用工资料
	public static String EMER_PROJECT_TBL = "hr_emer_project";//紧急用工岗位
	public static final String DISTRICT_ITEMS_TBL = "hr_district_items";//住房公积金查询城市下拉框
	public static final String REGION_TBL = "hr_region";//公司经营地
	
	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		openDatabase(this.context);
	}

	public DatabaseHelper(Context context, String name, int version) {
		this(context, name, null, VERSION);
	}
	
	/**
	 * Uses the database name hbsunny_db and copies the bundled file at construction, so the file
	 * is in place before any getter opens the path.
	 */
	public DatabaseHelper(Context context) {
		this(context,"hbsunny_db",VERSION);
		openDatabase(context);
	}
	
	/**
	 * Does nothing on a version change; the schema comes only from the bundled file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * 首次使用时把 raw 资源中的数据库文件复制到数据库目录
	 */
	private void openDatabase(Context context){
        try {
            File dir = new File("/data/data/com.galberel.client/databases");
            String databaseFilename = "/data/data/com.galberel.client/databases/hbsunny_db";
            Log.v("-----", "databaseFilename=="+databaseFilename);  
                // mkdir creates just the last directory level, so the app's data directory must
                // already exist.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Copies only when the file is absent, so an existing database, with everything
                // written to it since, is never replaced.
                if (!(new File(databaseFilename)).exists()) {
                    InputStream is = context.getResources().openRawResource(R.raw.hbsunny);
                    FileOutputStream fos = new FileOutputStream(databaseFilename);
                    byte[] buffer = new byte[8192];
                    int count = 0;
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the count just read, so a final read of 100 bytes writes 100, not 8192.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    is.close();
                }
        } catch (Exception e) { 	
        }
	}
	
	@Override
	public SQLiteDatabase getReadableDatabase() {
		// openOrCreateDatabase creates an empty database if the file is missing, and openDatabase
		// would then find the file and skip the copy, so the copy must run before the first open.
		return SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH, null);
	}
	
	@Override
	public SQLiteDatabase getWritableDatabase() {
		// Identical to the readable getter: both return a new read-write handle on each call.
		return SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH, null);
	}
}
