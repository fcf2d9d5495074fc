/*
 * Tests the companies tab, tab 1: the district list, a district's paged company list, company and
 * position details whose contact rows depend on login, the city search, and the province-to-city
 * area screens. openDistrict, openCompany and openPosition build on one another, and each waits
 * for the server's data before clicking deeper, so every test starts from a known screen. The
 * first district returns 7 companies on its first page and 9 in all.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galberel.bean.TabInitData;
import com.galberel.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CompanyTest extends AppTestCase {

	private void openDistrict(int row) throws InterruptedException {
		startMain();
		clickTab(1);
		clickRow(1, R.id.lv_district_items_list, row);
	}

	private void openCompany() throws InterruptedException {
		openDistrict(0);
		waitForList(1, R.id.lv_company_list, 7);
		clickRow(1, R.id.lv_company_list, 0);
		// The detail scroll view turns visible only after its data has loaded.
		waitUntil(() -> view(1, R.id.sv_company_detail).getVisibility() == View.VISIBLE);
	}

	private void openPosition(int row) throws InterruptedException {
		openCompany();
		view(1, R.id.ly_all_position).performClick();
		waitForList(1, R.id.lv_company_position_list, 2);
		clickRow(1, R.id.lv_company_position_list, row);
		waitUntil(() -> view(1, R.id.sv_position_detail).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theSearchButtonListsTheCompaniesOfAnotherCity() throws Exception {
		openDistrict(0);
		waitForList(1, R.id.lv_company_list, 7);
		view(1, R.id.iv_search).performClick();
		clickRow(1, R.id.lv_province_list, 0);
		// Province row 0, then city row 2, leads to a city with two companies.
		clickRow(1, R.id.lv_city_list, 2);
		waitForList(1, R.id.lv_company_list, 2);
		assertEquals("唐山钢联贸易有限公司", cell(1, R.id.lv_company_list, 0, R.id.tv_company_name));
		assertEquals("唐山港湾物流", cell(1, R.id.lv_company_list, 1, R.id.tv_company_name));
	}

	@Test
	public void districtsTabListsTheDistricts() {
		startMain();
		clickTab(1);
		// Asserted without a wait, so the four district rows are in place as soon as the tab click
		// has been idled.
		assertEquals(4, ((ListView) view(1, R.id.lv_district_items_list)).getAdapter().getCount());
		assertEquals("石家庄市", cell(1, R.id.lv_district_items_list, 0, R.id.tv_district_items));
		assertEquals("保定市", cell(1, R.id.lv_district_items_list, 3, R.id.tv_district_items));
	}

	@Test
	public void aDistrictListsItsCompaniesSevenAtATime() throws Exception {
		openDistrict(0);
		waitForList(1, R.id.lv_company_list, 7);
		assertEquals("石家庄华信软件有限公司", cell(1, R.id.lv_company_list, 0, R.id.tv_company_name));
		assertEquals("石家庄市示范路101号", cell(1, R.id.lv_company_list, 0, R.id.tv_area_name));
		scrollToBottom(1, R.id.lv_company_list);
		// Scrolling to the bottom fetches the next page, which adds the last two companies for a
		// total of 9.
		waitForList(1, R.id.lv_company_list, 9);
		assertEquals("石家庄宏图数据服务", cell(1, R.id.lv_company_list, 8, R.id.tv_company_name));

		ListView list = view(1, R.id.lv_company_list);
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScroll(list, 0, 3, 9);
		// A scroll reported away from the bottom, showing rows 0 to 2 of 9, must not open the
		// loading dialog.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aDistrictWithoutCompaniesSaysSo() throws Exception {
		// District row 2 has no companies.
		openDistrict(2);
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void companyDetailHidesContactsUntilLoggedIn() throws Exception {
		openCompany();
		assertEquals("石家庄华信软件有限公司", text(1, R.id.tv_company_name));
		assertEquals("50-100人", text(1, R.id.tv_scale));
		assertEquals("石家庄华信软件有限公司成立于2005年，诚聘英才。", text(1, R.id.tv_introduction).trim());
		assertEquals("http://www.example.com/c101", text(1, R.id.tv_url_address));
		assertEquals(View.GONE, view(1, R.id.ly_call_phone).getVisibility());
		assertEquals(View.GONE, view(1, R.id.ly_email).getVisibility());
		// While logged out, the phone, email and address rows are GONE.
		assertEquals(View.GONE, view(1, R.id.ly_address).getVisibility());

		view(1, R.id.title_left_btn).performClick();
		// Writing hasLogin directly is enough for the reopened detail to show the contacts.
		new PreferencesHelper(main).putValue("hasLogin", "1");
		clickRow(1, R.id.lv_company_list, 0);
		waitUntil(() -> view(1, R.id.sv_company_detail).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, view(1, R.id.ly_call_phone).getVisibility());
		assertEquals(View.VISIBLE, view(1, R.id.ly_email).getVisibility());
		assertEquals("hr101@example.com", text(1, R.id.tv_email));
		assertEquals("石家庄市示范路101号", text(1, R.id.tv_address));
		view(1, R.id.ly_call_phone).performClick();
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Clicking the phone row starts ACTION_CALL with a tel: URI of the company's number.
		assertEquals("tel:0311-80000101", call.getDataString());
	}

	@Test
	public void aCompanysPositionsOpenWithoutTheCompanyRow() throws Exception {
		openCompany();
		view(1, R.id.ly_all_position).performClick();
		waitForList(1, R.id.lv_company_position_list, 2);
		// The company name header stays above its position list.
		assertEquals("石家庄华信软件有限公司", text(1, R.id.tv_company_name));
		assertEquals("软件工程师", cell(1, R.id.lv_company_position_list, 0, R.id.tv_position_name));
		assertEquals("2026-11-01", cell(1, R.id.lv_company_position_list, 0, R.id.tv_time));
		clickRow(1, R.id.lv_company_position_list, 1);
		waitUntil(() -> view(1, R.id.sv_position_detail).getVisibility() == View.VISIBLE);
		assertEquals("Java软件工程师", text(1, R.id.tv_postion_name));
		// A position opened from its company's list hides the company row.
		assertEquals(View.GONE, view(1, R.id.ly_company).getVisibility());
	}

	@Test
	public void positionDetailShowsItsFieldsAndTheLimitsThatAreSet() throws Exception {
		openPosition(1);
		assertEquals("石家庄华信软件有限公司", text(1, R.id.tv_company));
		assertEquals("4000-8000", text(1, R.id.tv_salary));
		assertEquals("2年以上", text(1, R.id.tv_experience));
		assertEquals("大专", text(1, R.id.tv_degree));
		assertEquals("岗位1010要求：认真负责", text(1, R.id.tv_requirement).trim());
		assertEquals("不限", text(1, R.id.tv_apply_num));
		// The apply count reads 不限 when no number is set, and the age shows as min~max.
		assertEquals("22~35岁", text(1, R.id.tv_age));
		assertEquals("石家庄市示范路101号", text(1, R.id.tv_address));

		view(1, R.id.title_left_btn).performClick();
		clickRow(1, R.id.lv_company_position_list, 0);
		waitUntil(() -> text(1, R.id.tv_postion_name).equals("软件工程师"));
		// Position 0 has no salary or age, so both fields stay empty, while the apply count still
		// reads 不限.
		assertEquals("", text(1, R.id.tv_salary));
		assertEquals("", text(1, R.id.tv_age));
		assertEquals("不限", text(1, R.id.tv_apply_num));
	}

	@Test
	public void areaScreensLeadFromProvinceToCityToItsCompanies() throws Exception {
		// Giving tab 1 a new child before start makes it open on the area screen instead of the
		// district list.
		TabInitData.setNewChild(1, Robolectric.buildActivity(Activity.class).get(), AreaTabulationActivity.class);
		startMain();
		assertEquals(2, ((ListView) view(1, R.id.lv_area_tab_list)).getAdapter().getCount());
		assertEquals("河北省", cell(1, R.id.lv_area_tab_list, 0, R.id.tv_province_name));
		clickRow(1, R.id.lv_area_tab_list, 0);
		ListView cities = view(1, R.id.lv_area_tabdetail_list);
		// There are at least four cities, so row 3 exists.
		assertTrue(cities.getAdapter().getCount() >= 4);
		assertEquals("石家庄市", cell(1, R.id.lv_area_tabdetail_list, 3, R.id.tv_city_name));
		clickRow(1, R.id.lv_area_tabdetail_list, 3);
		waitForList(1, R.id.lv_company_list, 7);
		assertFalse(cell(1, R.id.lv_company_list, 6, R.id.tv_company_name).isEmpty());
	}
}
