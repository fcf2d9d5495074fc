/*
 * Drives tab 3 of the main screen through the AppTestCase helpers. It checks the position,
 * industry and work-city pickers, paged search results, the five-entry search history and the
 * position and company detail screens. It also covers collect, apply and recommend, with and
 * without a login. Results come from the test case's server, and its recorded calls show how many
 * requests the app made.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galberel.util.PreferencesHelper;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTestCase {

	/**
	 * Types the keyword and taps search, then runs the main looper until idle so that posted UI
	 * work has happened; results still arrive later, so callers wait with waitForList or
	 * waitUntil.
	 */
	private void search(String keyword) {
		((EditText) view(3, R.id.et_keyword)).setText(keyword);
		view(3, R.id.iv_search_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Searches a keyword that gives a full first page of ten rows, opens row 0, and returns only
	 * once the position detail view is visible.
	 */
	private void openFirstResult() throws InterruptedException {
		search("工程师");
		waitForList(3, R.id.lv_search_list, 10);
		clickRow(3, R.id.lv_search_list, 0);
		waitUntil(() -> view(3, R.id.sv_position_detail).getVisibility() == View.VISIBLE);
	}

	@Test
	public void pickingAPositionShowsItOnTheForm() {
		startMain();
		clickTab(3);
		assertEquals("请选择职位", text(3, R.id.tv_position_name));
		// The position picker is two lists: a category list and then the names in the chosen
		// category.
		view(3, R.id.ly_postion_name).performClick();
		assertEquals(3, ((ListView) view(3, R.id.lv_position_category_list)).getAdapter().getCount());
		assertEquals("计算机类", cell(3, R.id.lv_position_category_list, 0, R.id.tv_position_category_name));
		clickRow(3, R.id.lv_position_category_list, 0);
		assertEquals(3, ((ListView) view(3, R.id.lv_position_name_list)).getAdapter().getCount());
		assertEquals("网络管理员", cell(3, R.id.lv_position_name_list, 2, R.id.tv_position_name));
		clickRow(3, R.id.lv_position_name_list, 2);
		assertEquals("网络管理员", text(3, R.id.tv_position_name));
		// The chosen position's id is kept in preferences under position_item_id, not only shown
		// on the form.
		assertEquals("0102", new PreferencesHelper(main).getValue("position_item_id"));
	}

	@Test
	public void pickingAnIndustryShowsItOnTheForm() {
		startMain();
		clickTab(3);
		view(3, R.id.ly_industry_category).performClick();
		// The industry picker is an AlertDialog list, so its items and clicks go through the
		// dialog's shadow rather than a ListView.
		CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		assertEquals(5, items.length);
		assertEquals("所有行业", items[0]);
		assertEquals("机械制造", items[2]);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("机械制造", text(3, R.id.tv_industry_category));
	}

	@Test
	public void pickingAWorkCityShowsItOnTheForm() {
		startMain();
		clickTab(3);
		view(3, R.id.ly_workspace).performClick();
		// The title's left button backs out of the province list, which removes it from the tab
		// and leaves the placeholder text on the form.
		view(3, R.id.title_left_btn).performClick();
		assertNull(view(3, R.id.lv_province_list));
		assertEquals("请选择工作地点", text(3, R.id.tv_workspace));
		view(3, R.id.ly_workspace).performClick();
		assertEquals(2, ((ListView) view(3, R.id.lv_province_list)).getAdapter().getCount());
		clickRow(3, R.id.lv_province_list, 0);
		assertEquals("唐山市", cell(3, R.id.lv_city_list, 2, R.id.tv_city_name));
		clickRow(3, R.id.lv_city_list, 2);
		assertEquals("唐山市", text(3, R.id.tv_workspace));
		// The chosen city's id, 1302 for row 2 of the first province, is stored in preferences
		// under city_id.
		assertEquals("1302", new PreferencesHelper(main).getValue("city_id"));
		// Picking a position after the city must leave the work city on the form, which the last
		// assertion checks.
		view(3, R.id.ly_postion_name).performClick();
		clickRow(3, R.id.lv_position_category_list, 0);
		clickRow(3, R.id.lv_position_name_list, 2);
		assertEquals("网络管理员", text(3, R.id.tv_position_name));
		assertEquals("唐山市", text(3, R.id.tv_workspace));
	}

	@Test
	public void searchShowsPagesOfResultsOrTheNoResultNotice() throws Exception {
		startMain();
		clickTab(3);
		view(3, R.id.ly_industry_category).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		search("工程师");
		// Twelve matches give a first page of ten, and the server's totalcount is 12 - 10 = 2. The
		// first scroll fetches rows 11 and 12 and drops totalcount to 0, so the second scroll must
		// make no request, hence exactly two searchStationList calls.
		waitForList(3, R.id.lv_search_list, 10);
		assertEquals("软件工程师", cell(3, R.id.lv_search_list, 0, R.id.tv_position_name));
		assertEquals("石家庄华信软件有限公司", cell(3, R.id.lv_search_list, 0, R.id.tv_company_name));
		assertEquals("石家庄市", cell(3, R.id.lv_search_list, 0, R.id.tv_area_name));
		assertEquals("2026-11-01", cell(3, R.id.lv_search_list, 0, R.id.tv_time));
		scrollToBottom(3, R.id.lv_search_list);
		waitForList(3, R.id.lv_search_list, 12);
		scrollToBottom(3, R.id.lv_search_list);
		assertEquals(2, Collections.frequency(server.calls, "searchStationList"));

		// Back to the form; a keyword with no match shows ly_search_result, and iv_research
		// returns to the form with its keyword field.
		view(3, R.id.title_left_btn).performClick();
		search("不存在的职位");
		waitUntil(() -> view(3, R.id.ly_search_result).getVisibility() == View.VISIBLE);
		view(3, R.id.iv_research).performClick();
		assertNotNull(view(3, R.id.et_keyword));
	}

	@Test
	public void theLastFiveSearchesAreListedAndReplayed() throws Exception {
		startMain();
		clickTab(3);
		// Six searches, each left again with the title's left button. The history keeps five,
		// newest first, so the first keyword drops out, the last is row 0 and the second is row 4.
		String[] keywords = {"会计", "销售", "Java", "软件", "工程师", "不存在的职位"};
		for (String keyword : keywords) {
			search(keyword);
			view(3, R.id.title_left_btn).performClick();
		}
		ListView history = view(3, R.id.lv_search_history);
		assertEquals(5, history.getAdapter().getCount());
		assertEquals("不存在的职位", cell(3, R.id.lv_search_history, 0, R.id.tv_keyword));
		assertEquals("销售", cell(3, R.id.lv_search_history, 4, R.id.tv_keyword));
		// Tapping a history row reruns its keyword, which gives one result on the server.
		clickRow(3, R.id.lv_search_history, 4);
		waitForList(3, R.id.lv_search_list, 1);
		assertEquals("销售代表", cell(3, R.id.lv_search_list, 0, R.id.tv_position_name));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void aResultOpensThePositionAndItsCompany() throws Exception {
		startMain();
		clickTab(3);
		openFirstResult();
		assertEquals("软件工程师", text(3, R.id.tv_postion_name));
		int[] buttons = {R.id.iv_collect, R.id.iv_recommend, R.id.iv_send};
		for (int id : buttons) {
			Rect shown = new Rect();
			View button = view(3, id);
			assertTrue(button.getHeight() > 0 && button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
		}
		assertEquals(View.VISIBLE, view(3, R.id.ly_company).getVisibility());
		view(3, R.id.ly_company).performClick();
		waitUntil(() -> view(3, R.id.sv_company_detail).getVisibility() == View.VISIBLE);
		assertEquals("石家庄华信软件有限公司", text(3, R.id.tv_company_name));
	}

	@Test
	public void collectAndApplyWhenLoggedIn() throws Exception {
		startMain();
		// Logs in on tab 4 first; the success toast is the signal that the login reply has been
		// handled.
		clickTab(4);
		((EditText) view(4, R.id.et_username)).setText("zhangsan");
		((EditText) view(4, R.id.et_password)).setText("123456");
		view(4, R.id.iv_login).performClick();
		waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
		clickTab(3);
		search("Java");
		waitForList(3, R.id.lv_search_list, 6);
		clickRow(3, R.id.lv_search_list, 0);
		waitUntil(() -> view(3, R.id.sv_position_detail).getVisibility() == View.VISIBLE);
		// Collect and apply each wait for their own success toast, so the second tap starts only
		// after the first reply.
		view(3, R.id.iv_collect).performClick();
		waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		view(3, R.id.iv_send).performClick();
		waitUntil(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));

		clickTab(4);
		view(4, R.id.ly_collect_position).performClick();
		// The collect list on tab 4 is read from the server, and three rows are expected there
		// after this collect.
		waitForList(4, R.id.lv_position_collect_list, 3);
		assertEquals("Java软件工程师", cell(4, R.id.lv_position_collect_list, 0, R.id.tv_position_name));
	}

	@Test
	public void collectAndApplyAskToLogInFirst() throws Exception {
		startMain();
		clickTab(3);
		openFirstResult();
		// Without a login, collect shows a toast and switches to tab 4, hiding tab 3; apply does
		// the same. The server must receive neither collectStation nor applyStation.
		view(3, R.id.iv_collect).performClick();
		assertEquals("您还没有登录,请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, tab(4).getVisibility());
		assertEquals(View.GONE, tab(3).getVisibility());
		clickTab(3);
		view(3, R.id.iv_send).performClick();
		assertEquals(View.VISIBLE, tab(4).getVisibility());
		assertEquals(0, Collections.frequency(server.calls, "collectStation") + Collections.frequency(server.calls, "applyStation"));
	}

	@Test
	public void recommendOpensTheSmsComposer() throws Exception {
		startMain();
		clickTab(3);
		openFirstResult();
		// Recommend starts an ACTION_SENDTO intent to a bare smsto: address, whose sms_body
		// carries the first result's position, company and requirement.
		view(3, R.id.iv_recommend).performClick();
		Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body.contains("职位：软件工程师"));
		assertTrue(body.contains("公司名称：石家庄华信软件有限公司"));
		assertTrue(body.contains("要求：岗位1001要求：认真负责"));
	}
}
