/*
 * Checks tab 2's drill-down from a district to its shortage-project companies, then to one
 * company's projects and one project's detail, against the test case's server. openDistrict and
 * openCompany bring a test to its starting list and wait for the rows the server's data gives, so
 * each test begins from a loaded list.
 */
package com.galberel.client;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShortageProjectTest extends AppTestCase {

	private void openDistrict(int row) {
		startMain();
		clickTab(2);
		clickRow(2, R.id.lv_district_items_list, row);
	}

	/**
	 * Always uses district 0, waits for its first ten companies, opens the given company row and
	 * waits for that company's two projects.
	 */
	private void openCompany(int row) throws InterruptedException {
		openDistrict(0);
		waitForList(2, R.id.lv_emercompany_list, 10);
		clickRow(2, R.id.lv_emercompany_list, row);
		waitForList(2, R.id.lv_emerproject_list, 2);
	}

	@Test
	public void aDistrictListsItsShortageProjectCompaniesAndMoreOnScroll() throws Exception {
		openDistrict(0);
		assertEquals("紧缺项目企业", text(2, R.id.title_middle_message));
		waitForList(2, R.id.lv_emercompany_list, 10);
		assertEquals("石家庄紧缺项目企业1", cell(2, R.id.lv_emercompany_list, 0, R.id.tv_emercompany_title));
		// Scrolling to the bottom fetches the next page of companies with ids above the last one
		// shown, so the list grows from ten to twelve and row 11 is the twelfth company.
		scrollToBottom(2, R.id.lv_emercompany_list);
		waitForList(2, R.id.lv_emercompany_list, 12);
		assertEquals("石家庄紧缺项目企业12", cell(2, R.id.lv_emercompany_list, 11, R.id.tv_emercompany_title));
	}

	@Test
	public void aDistrictWithoutShortageProjectCompaniesSaysSo() throws Exception {
		// District row 2 has no companies on the server, so a toast appears and the list's adapter
		// stays empty rather than missing.
		openDistrict(2);
		waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ListView) view(2, R.id.lv_emercompany_list)).getAdapter().getCount());
	}

	@Test
	public void aCompanyListsItsProjects() throws Exception {
		openCompany(2);
		assertEquals("紧缺项目", text(2, R.id.title_middle_message));
		assertEquals("石家庄紧缺项目企业3项目1", cell(2, R.id.lv_emerproject_list, 0, R.id.tv_emerproject_title));
		assertEquals("石家庄紧缺项目企业3项目2", cell(2, R.id.lv_emerproject_list, 1, R.id.tv_emerproject_title));
	}

	@Test
	public void aProjectShowsItsDetailFromTheStoredRow() throws Exception {
		openCompany(2);
		// Row 1 is the second project of the third company, and every detail field must match that
		// project's stored row.
		clickRow(2, R.id.lv_emerproject_list, 1);
		assertEquals("石家庄紧缺项目企业3", text(2, R.id.tv_emer_project_dwmc));
		assertEquals("石家庄紧缺项目企业3项目2", text(2, R.id.tv_emer_project_xmmc));
		assertEquals("项目6急需技术人员。", text(2, R.id.tv_emer_project_xmjs).trim());
		assertEquals("联系人6", text(2, R.id.tv_emer_project_lxr));
		assertEquals("13900000006", text(2, R.id.tv_emer_project_lxdh));
		assertEquals("project6@example.com", text(2, R.id.tv_emer_project_dwyx));
		// The first child of the name field's parent is taken as its label, so the label text is
		// checked beside the value.
		TextView label = (TextView) ((android.view.ViewGroup) view(2, R.id.tv_emer_project_dwmc).getParent()).getChildAt(0);
		assertEquals("单位名称：", label.getText());
	}
}
