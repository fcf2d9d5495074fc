/*
 * Tests the job fair tab, tab 5: a first page of ten fairs, paging on scroll, the detail screen,
 * and storage in the app's SQLite database without duplicates when the list loads again.
 * storedFairs opens the database file read-only and counts the rows of hr_jobfair.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.galberel.bean.TabViewEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class JobFairTest extends AppTestCase {

	private int storedFairs() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.galberel.client/databases/hbsunny_db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("select count(*) from hr_jobfair", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		db.close();
		return count;
	}

	@Test
	public void jobFairsAreListedAndStoredOnce() throws Exception {
		startMain();
		clickTab(5);
		// Ten fairs make up the first page, and each is stored as it loads.
		waitForList(5, R.id.lv_recruitment_list, 10);
		assertEquals("2026年第1期综合人才招聘会", cell(5, R.id.lv_recruitment_list, 0, R.id.tv_recruitment_name));
		assertEquals("唐山市", cell(5, R.id.lv_recruitment_list, 0, R.id.tv_recruitment_address));
		assertEquals("2026-12-02", cell(5, R.id.lv_recruitment_list, 0, R.id.tv_begin_time));
		assertEquals(10, storedFairs());

		for (int i = 0; i < 7; i++) {
			TabViewEntity.getListView(i).clear();
		}
		// This is the number of calls before the restart, so a lastIndexOf at or above it means a
		// new getJobFairList call happened.
		int calls = server.calls.size();
		startMain();
		waitUntil(() -> server.calls.lastIndexOf("getJobFairList") >= calls);
		waitForList(5, R.id.lv_recruitment_list, 10);
		// After the second fetch the table still holds ten rows, so the same fairs are not stored
		// twice.
		assertEquals(10, storedFairs());
	}

	@Test
	public void scrollingToTheBottomLoadsTheNextFairs() throws Exception {
		startMain();
		// The fairs load at startup, before tab 5 is ever clicked.
		waitForList(5, R.id.lv_recruitment_list, 10);
		clickTab(5);
		scrollToBottom(5, R.id.lv_recruitment_list);
		waitForList(5, R.id.lv_recruitment_list, 12);
		assertEquals("2026年第12期综合人才招聘会", cell(5, R.id.lv_recruitment_list, 11, R.id.tv_recruitment_name));
		scrollToBottom(5, R.id.lv_recruitment_list);
		// The second page adds two fairs for 12 in all. One more scroll finds nothing new and only
		// toasts.
		waitUntil(() -> "已经是最后一条记录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFairShowsItsDetail() throws Exception {
		startMain();
		clickTab(5);
		waitForList(5, R.id.lv_recruitment_list, 10);
		clickRow(5, R.id.lv_recruitment_list, 2);
		waitUntil(() -> view(5, R.id.sv_recruitment_detail).getVisibility() == View.VISIBLE);
		assertEquals("2026年第3期综合人才招聘会", text(5, R.id.tv_jobfair_name));
		assertEquals("综合类", text(5, R.id.tv_subject));
		assertEquals("示例人才市场", text(5, R.id.tv_sponsor));
		// The date shows the begin and end days joined by ~.
		assertEquals("2026-12-04~2026-12-04", text(5, R.id.tv_date));
		assertEquals("人才市场3号馆", text(5, R.id.tv_site));
		String remark = text(5, R.id.tv_introduction);
		assertTrue(remark.contains("第3期招聘会，免费入场"));
		// The remark is shown with its HTML tags removed.
		assertFalse(remark.contains("<"));
	}
}
