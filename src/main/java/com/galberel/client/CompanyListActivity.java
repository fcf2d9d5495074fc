/*
 * Lists the companies of one city page by page, using maxId as the cursor into CompanyService
 * results. initData loads one page: the first page creates the adapter and later pages go through
 * adapter.update. When scrolling stops with the last row in view, the next page is loaded from the
 * cursor saved in preferences. A broadcast carrying a new city_id resets the cursor and adapter
 * and starts over. The search button opens ProvinceListActivity with broadcast_type "2".
 */
package com.galberel.client;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galberel.adapter.CompanyItemAdapter;
import com.galberel.bean.Company;
import com.galberel.db.CompanyDao;
import com.galberel.util.Constant;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.CompanyService;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity implements AbsListView.OnScrollListener {

	private ListView lv_company_list;
	private Button iv_search;
	CompanyDao companyDao;
	private ArrayList<Company> companyList_db;
	protected CompanyItemAdapter adapter;
	private List<Company> company_list;
	PreferencesHelper prefHelper;
	/**
	 * Company number of the last row loaded. "0" requests the first page, and the value is
	 * mirrored in the maxId preference.
	 */
	private String maxId = "0";
	/**
	 * Count of rows up to the last visible one, updated on every scroll and used to restore the
	 * position after a page is appended.
	 */
	int lastItem = 0;
	boolean isLastRow = false;
	private LinearLayout ly_advisory_list;
	String company_area = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_list);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitleBackButton();
		setTitle("公司列表");
		lv_company_list = (ListView) findViewById(R.id.lv_company_list);
		iv_search = (Button) findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		prefHelper = new PreferencesHelper(this);
		// Registered at creation so that a city chosen later can reload this list.
		registerBoradcastReceiver();
	}

	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);
		if (v.getId() == R.id.iv_search) {
			Intent intent = new Intent(this, ProvinceListActivity.class);
			intent.putExtra("broadcast_type", "2");
			nextActivity(intent);
		}
	}

	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(Constant.COMPANY_SEARCH_ACTION_NAME);
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	MyBoradcastReceiver mBroadcastReceiver = new MyBoradcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Constant.COMPANY_SEARCH_ACTION_NAME)) {
				// The chosen city's companies replace the rows shown, from the first page.
				getIntent().putExtra("city_id", intent.getExtras().getString("city_id"));
				maxId = "0";
				// A null adapter makes the next workSucessed build a fresh adapter instead of
				// appending to the old rows.
				adapter = null;
				lv_company_list.setAdapter(null);
				initData();
			}
		}
	};

	private void initData() {
		company_area = getIntent().getStringExtra("city_id");
		new ProgressLoading(this, true) {
			@Override
			protected void working() {
				CompanyService companyService = new CompanyService();
				// Requests the page after maxId for company_area; the other arguments are the same
				// fixed values on every call.
				String result = companyService.getCompanyList("7",maxId, company_area, "", "", "-20");
				company_list = JsonParser.getInstance()
						.getCompanyList(result);
				sendMessage(companyService.isFlag());
			}

			@Override
			protected void workSucessed() {
				if (company_list != null && company_list.size() > 0) {
					// If a page ends with company number "120", maxId becomes "120" and the next
					// request passes that value.
					maxId = company_list.get(company_list.size() - 1).getCompany_no();
					prefHelper.putValue("maxId", maxId);
					if (adapter == null) {
						adapter = new CompanyItemAdapter(
								CompanyListActivity.this, company_list);
						lv_company_list.setAdapter(adapter);
					} else {
						adapter.update(company_list);
						adapter.notifyDataSetChanged();
						// lastItem - 1 is the index of the last row that was visible. For example,
						// first visible 3 with 7 visible gives lastItem 10 and selection 9, so the
						// view stays where the user stopped.
						lv_company_list.setSelection(lastItem - 1);
					}
				} else {
					SystemWarn.SystemToastWarn(CompanyListActivity.this,
							"暂无数据", null);
				}
			}
		}.show();
		// Reads from adapter.getList() rather than company_list, because company_list holds only
		// the latest page. Each initData call sets this listener again.
		lv_company_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Company company = (Company) adapter.getList().get(position);
				String company_no = company.getCompany_no();
				Intent intent = new Intent(CompanyListActivity.this,
						CompanyDetailActivity.class);
				intent.putExtra("company_no", company_no);
				nextActivity(intent);
			}
		});
		lv_company_list.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Counts rows through the last visible one; first visible 12 with 8 visible gives 20.
		this.lastItem = firstVisibleItem + visibleItemCount;
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			// True only while the last row is in view, so an idle state elsewhere loads nothing.
			isLastRow = true;
		} else {
			isLastRow = false;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			// Reloads the cursor from preferences, where workSucessed stored the last row's
			// company number.
			maxId = prefHelper.getValue("maxId");
			initData();
			if (company_list == null || company_list.size() == 0) {
				SystemWarn.SystemToastWarn(this,
						"已经是最后一条记录", null);
			}
		}
	}

}
