/*
 * Tests the news tab, tab 0: the article categories, a category's paged article list, article
 * details fetched once and later shown without a new request, the empty case, the title-bar back
 * button, and the shortage talents screen. categories waits for the category rows, which are plain
 * children of the ly_advisory_list layout rather than a ListView. openCategory clicks the row
 * whose name matches.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberel.bean.TabInitData;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTestCase {

	private ViewGroup categories() throws InterruptedException {
		startMain();
		waitUntil(() -> ((ViewGroup) view(0, R.id.ly_advisory_list)).getChildCount() > 0);
		return view(0, R.id.ly_advisory_list);
	}

	private void openCategory(String name) throws InterruptedException {
		ViewGroup rows = categories();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Rows are matched by name, not position, and every matching row is clicked.
			if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_category_name)).getText().equals(name)) {
				rows.getChildAt(i).performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}


	@Test
	public void newsTabListsTheArticleTypes() throws Exception {
		ViewGroup rows = categories();
		assertEquals(4, rows.getChildCount());
		assertEquals("就业政策", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_category_name)).getText());
		assertEquals("紧缺人才", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_category_name)).getText());
	}

	@Test
	public void aCategoryListsItsArticlesAndMoreOnScroll() throws Exception {
		openCategory("求职指导");
		waitForList(0, R.id.lv_advisory_list, 10);
		assertEquals("求职指导第1讲：如何写好简历", cell(0, R.id.lv_advisory_list, 0, R.id.tv_advisory_title));
		scrollToBottom(0, R.id.lv_advisory_list);
		// A first page of ten and a second of two give 12 articles.
		waitForList(0, R.id.lv_advisory_list, 12);
		assertEquals("求职指导第12讲：求职礼仪", cell(0, R.id.lv_advisory_list, 11, R.id.tv_advisory_title));

		scrollToBottom(0, R.id.lv_advisory_list);
		waitUntil(() -> "已经是最后一条记录".equals(ShadowToast.getTextOfLatestToast()));
		// A third scroll only toasts and leaves the count at 12.
		assertEquals(12, ((android.widget.ListView) view(0, R.id.lv_advisory_list)).getAdapter().getCount());
	}

	@Test
	public void anArticleShowsFromTheServerOnceThenFromTheDatabase() throws Exception {
		openCategory("就业政策");
		waitForList(0, R.id.lv_advisory_list, 3);
		clickRow(0, R.id.lv_advisory_list, 1);
		waitUntil(() -> view(0, R.id.sv_advisory_detail).getVisibility() == View.VISIBLE);
		assertEquals("灵活就业人员社保缴费说明", text(0, R.id.tv_advisory_title));
		String content = text(0, R.id.tv_advisory_conetent);
		assertTrue(content.contains("灵活就业人员社保缴费说明") && content.contains("本文第2号"));
		// The article body is shown as text with its HTML tags removed.
		assertFalse(content.contains("<"));

		view(0, R.id.title_left_btn).performClick();
		// Back removes the detail screen, so its content view no longer exists in tab 0.
		assertNull(view(0, R.id.tv_advisory_conetent));
		clickRow(0, R.id.lv_advisory_list, 1);
		assertEquals(View.VISIBLE, view(0, R.id.sv_advisory_detail).getVisibility());
		assertEquals(content, text(0, R.id.tv_advisory_conetent));
		// The reopened detail is visible without a wait, and the server saw getArticleDetail only
		// once, so the second view did not ask the server.
		assertEquals(1, Collections.frequency(server.calls, "getArticleDetail"));
	}

	@Test
	public void aCategoryWithoutArticlesSaysSo() throws Exception {
		openCategory("行业动态");
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// A category with no articles toasts and leaves an empty adapter.
		assertEquals(0, ((android.widget.ListView) view(0, R.id.lv_advisory_list)).getAdapter().getCount());
	}

	@Test
	public void theTitleBarBackButtonStepsBack() throws Exception {
		openCategory("就业政策");
		waitForList(0, R.id.lv_advisory_list, 3);
		view(0, R.id.title_left_btn).performClick();
		assertEquals("资讯类别", text(0, R.id.title_middle_message));
		// Back from the article list restores the category screen with its four rows.
		assertEquals(4, ((ViewGroup) view(0, R.id.ly_advisory_list)).getChildCount());
	}

	@Test
	public void shortageTalentsListsTheArticlesOfItsTypeAndOpensOne() throws Exception {
		TabInitData.setNewChild(1, Robolectric.buildActivity(Activity.class).get(), ShortageTalentsActivity.class);
		startMain();
		// Giving tab 1 a new child before start also makes tab 1 the visible tab.
		assertEquals(View.VISIBLE, tab(1).getVisibility());
		waitForList(1, R.id.lv_talent_list, 3);
		assertEquals("软件开发人才紧缺", cell(1, R.id.lv_talent_list, 0, R.id.tv_advisory_title));
		clickRow(1, R.id.lv_talent_list, 2);
		waitUntil(() -> view(1, R.id.sv_advisory_detail).getVisibility() == View.VISIBLE);
		assertEquals("护理人员需求旺盛", text(1, R.id.tv_advisory_title));
	}
}
