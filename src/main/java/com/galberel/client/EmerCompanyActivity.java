/*
 * Shows the companies for one city from a local DAO and refreshes them from a web service. On
 * start, page 0 is read locally, a remote list is fetched under a progress dialog and written
 * back, and page 0 is read again to build the adapter. onScroll records where the list ends, and
 * onScrollStateChanged uses that once scrolling stops at the bottom. Tapping a row opens
 * EmerProjectActivity with that company's id.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.EmerCompanyAdapter;
import com.galberel.bean.EmerCompanyInfo;
import com.galberel.db.EmerCompanyDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.EmerCompanyService;

import java.util.ArrayList;
import java.util.List;

/*
 * 紧缺项目企业
 */
public class EmerCompanyActivity extends BaseActivity implements
		AbsListView.OnScrollListener {

	protected EmerCompanyAdapter adapter;
	EmerCompanyDao emercompanyDao;
	private List<EmerCompanyInfo> emercompany_list;
	private ArrayList<EmerCompanyInfo> emercompanyList_db;
	private ListView lv_emercompany_list;
	/**
	 * Id sent to the service on scroll loads; it starts as "0" and is reset from a local row
	 * before each scroll fetch.
	 */
	private String maxId = "0";

	/**
	 * Never reassigned here, so every service call sends an empty string for this argument.
	 */
	private String hylb = "";
	private String cityid = "";

	/**
	 * One past the last visible row, set by onScroll so that a reload can scroll back to the
	 * user's place.
	 */
	int lastItem = 0;
	boolean isLastRow = false;

	/**
	 * Local page read before the first fetch; whether it has rows decides between update and
	 * insert.
	 */
	ArrayList<EmerCompanyInfo> listemercompany = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emer_company);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitle("紧缺项目企业");
		setTitleBackButton();
		lv_emercompany_list = (ListView) findViewById(R.id.lv_emercompany_list);
	}

	private void initData() {

		Intent intent = getIntent();
		// The city key comes from the "city_name" extra and is null if that extra is absent.
		cityid = intent.getStringExtra("city_name");

		emercompanyDao = new EmerCompanyDao(this);
		emercompanyDao.setCurrentPage(0);
		listemercompany = emercompanyDao.query(cityid);

		new ProgressLoading(this, true) {

			@Override
			protected void working() {
				EmerCompanyService emercompanyService = new EmerCompanyService();
				String result = emercompanyService.getEmerCompanyList("10", "0",
						hylb, cityid);
				emercompany_list = JsonParser.getInstance().getEmerCompanyList(
						result);
				this.sendMessage(emercompanyService.isFlag());
			}

			@Override
			protected void workSucessed() {

				// Rows already stored are overwritten by the fetched list, and the list is
				// inserted only when nothing was stored; with neither, the user is told there is
				// no data.
				if (listemercompany != null && listemercompany.size() > 0) {
					emercompanyDao.update(emercompany_list);
				} else if (emercompany_list != null
						&& emercompany_list.size() > 0) {
					emercompanyDao.insert(emercompany_list);
				} else {
					SystemWarn.SystemToastWarn(EmerCompanyActivity.this, "暂无数据",
							null);
				}
				// Going back to page 0 makes the new adapter start from the first page after the
				// write.
				emercompanyDao.setCurrentPage(0);
				emercompanyList_db = emercompanyDao.query(cityid);
				adapter = new EmerCompanyAdapter(EmerCompanyActivity.this,
						emercompanyList_db);
				lv_emercompany_list.setAdapter(adapter);

			}
		}.show();

		// 单条项目
		lv_emercompany_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position indexes the adapter's current list, which is the one last
						// passed to its constructor or to update.
						EmerCompanyInfo shortageprojectInfo = adapter.getList()
								.get(position);
						String companypkid = shortageprojectInfo.getId();
						Intent intent = new Intent(EmerCompanyActivity.this,
								EmerProjectActivity.class);
						intent.putExtra("companypkid", companypkid);
						nextActivity(intent);
						
					}
				});

		lv_emercompany_list.setOnScrollListener(this);

	}

	/**
	 * Example: 5 first visible, 5 visible and 10 total give lastItem 10 and set isLastRow; the
	 * flag is cleared only in onScrollStateChanged.
	 */
	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// 项数=第一个可见项+可见项数
		lastItem = firstVisibleItem + visibleItemCount;
		// 如果项数等于总项数，说明已经滚动到最后一行
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			isLastRow = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {

		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			emercompanyList_db = emercompanyDao.query(cityid);
			if (emercompanyList_db.size() == 0) {
				// An empty local page means paging ran past the stored rows, so the page is
				// stepped back by two and read again; the last row of that page supplies maxId.
				emercompanyDao.setCurrentPage(emercompanyDao.getCurrentPage()
						- 2);
				emercompanyList_db = emercompanyDao.query(cityid);

				if (emercompanyList_db.size() > 0) {
					maxId = emercompanyList_db.get(emercompanyList_db.size() - 1).getId()
							+ "";

					new ProgressLoading(this, true) {

						@Override
						protected void working() {
							EmerCompanyService emercompanyService = new EmerCompanyService();
							String result = emercompanyService
									.getEmerCompanyList("10", maxId, hylb, cityid);

							emercompany_list = JsonParser.getInstance().getEmerCompanyList(
									result);
							this.sendMessage(emercompanyService.isFlag());
						}

						@Override
						protected void workSucessed() {

							if (emercompany_list != null
									&& emercompany_list.size() > 0) {
								emercompanyDao.insert(emercompany_list);
								emercompanyList_db = emercompanyDao
										.query(cityid);
								adapter.update(emercompanyList_db);
								adapter.notifyDataSetChanged();
								// Example: lastItem 10 selects row 9, keeping the user's place
								// after the refresh.
								lv_emercompany_list.setSelection(lastItem - 1);
							} else {
								SystemWarn.SystemToastWarn(
										EmerCompanyActivity.this,
										"已经是最后一条记录", null);
							}
						}
					}.show();

				} else {
					SystemWarn.SystemToastWarn(EmerCompanyActivity.this,
							"已经是最后一条记录", null);
				}
			} else {
				// When the local page has rows, maxId comes from its first row and the fetched
				// rows update the stored ones.
				maxId = emercompanyList_db.get(0).getId() + "";
				new ProgressLoading(this, true) {
					@Override
					protected void working() {
						EmerCompanyService emercompanyService = new EmerCompanyService();
						String result = emercompanyService.getEmerCompanyList(
								"10", maxId, hylb, cityid);
						emercompany_list = JsonParser.getInstance()
								.getEmerCompanyList(result);
						this.sendMessage(emercompanyService.isFlag());
					}

					@Override
					protected void workSucessed() {
						if (emercompany_list != null
								&& emercompany_list.size() > 0) {
							emercompanyDao.update(emercompany_list);
						} else {
							SystemWarn.SystemToastWarn(EmerCompanyActivity.this,
									"数据与本地数据不符", null);
						}

					}
				}.show();
				// These lines follow show() in the same call: the page steps back one and the
				// local result replaces the adapter's list.
				int currentPage = emercompanyDao.getCurrentPage();
				emercompanyDao.setCurrentPage(currentPage - 1);
				emercompany_list = emercompanyDao.query(cityid);
				adapter.update(emercompany_list);
				adapter.notifyDataSetChanged();
				lv_emercompany_list.setSelection(lastItem - 1);
			}
			// Clearing the flag means later idle states do nothing until onScroll sees the bottom
			// again.
			isLastRow = false;
		}
	}

}
