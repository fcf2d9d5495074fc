/*
 * Lists the projects of one company, which is identified by the "companypkid" extra; a local DAO
 * and a web service both feed the list. If that id is present, page 0 is read locally, a remote
 * list is fetched under a progress dialog and stored, and page 0 is read again for the adapter. If
 * the id is missing or empty, nothing is read or fetched and no adapter is set. The scroll
 * callbacks share lastItem and isLastRow to load more rows when the list stops at its end. Tapping
 * a row opens EmerProjectDetailActivity with the project's int pkid.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.EmerProjectAdapter;
import com.galberel.bean.EmerProjectInfo;
import com.galberel.db.EmerProjectDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.EmerProjectService;

import java.util.ArrayList;
import java.util.List;

/*
 * 紧缺项目
 */
public class EmerProjectActivity extends BaseActivity implements
		AbsListView.OnScrollListener {

	protected EmerProjectAdapter adapter;
	EmerProjectDao emerprojectDao;
	private List<EmerProjectInfo> emerproject_list;
	private ArrayList<EmerProjectInfo> emerprojectList_db;
	private ListView lv_emerproject_list;
	/**
	 * Starts as "0"; before each scroll fetch it is set from the id of a local row.
	 */
	private String maxId = "0";

	int lastItem = 0;
	boolean isLastRow = false;

	/**
	 * Local page read before the first fetch; if it has rows, fetched data updates them instead of
	 * being inserted.
	 */
	ArrayList<EmerProjectInfo> listemerproject = null;

	String company_pkid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emer_project);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitleBackButton();
		setTitle("紧缺项目");
		lv_emerproject_list = (ListView) findViewById(R.id.lv_emerproject_list);
	}

	private void initData() {
		emerprojectDao = new EmerProjectDao(this);
		Intent intent = getIntent();
		company_pkid = intent.getStringExtra("companypkid");
		// Both null and empty are treated as having no company.
		if (company_pkid != null && !(company_pkid.equals(""))) {
			emerprojectDao.setCurrentPage(0);
			listemerproject = emerprojectDao.query(company_pkid);

			new ProgressLoading(this, true) {

				@Override
				protected void working() {
					EmerProjectService emerprojectService = new EmerProjectService();
					String result = emerprojectService.getEmerProjectList("10",
							"0", company_pkid + "");
					emerproject_list = JsonParser.getInstance()
							.getEmerProjectList(result);
					this.sendMessage(emerprojectService.isFlag());
				}

				@Override
				protected void workSucessed() {

					// An update happens whenever local rows existed, even if the fetch returned
					// nothing; the "no data" toast appears only when both lists are empty.
					if (listemerproject != null && listemerproject.size() > 0) {
						emerprojectDao.update(emerproject_list);
					} else if (emerproject_list != null
							&& emerproject_list.size() > 0) {
						emerprojectDao.insert(emerproject_list);
					} else {
						SystemWarn.SystemToastWarn(EmerProjectActivity.this,
								"暂无数据", null);
					}
					// Reset to page 0 so the adapter is built from the first page.
					emerprojectDao.setCurrentPage(0);
					emerprojectList_db = emerprojectDao.query(company_pkid);
					adapter = new EmerProjectAdapter(EmerProjectActivity.this,
							emerprojectList_db);
					lv_emerproject_list.setAdapter(adapter);

				}
			}.show();
		}

		// 单条项目
		lv_emerproject_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						EmerProjectInfo emerprojectInfo = adapter.getList().get(
								position);
						// The int pkid is passed on, and the detail screen reads it with
						// getIntExtra; paging uses getId instead.
						int projectpkid = emerprojectInfo.getPkid();
						Intent intent = new Intent(EmerProjectActivity.this,
								EmerProjectDetailActivity.class);
						intent.putExtra("projectpkid", projectpkid);
						nextActivity(intent);

					}
				});

		lv_emerproject_list.setOnScrollListener(this);

	}

	/**
	 * Example: first visible 12, 8 visible, 20 total gives lastItem 20 and sets isLastRow; a
	 * smaller sum leaves the flag as it was.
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

		// Acts once, when scrolling comes to rest with the bottom reached, not on every scroll
		// frame.
		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			emerprojectList_db = emerprojectDao.query(company_pkid);
			// An empty page here means the DAO has no more stored rows for this company.
			if (emerprojectList_db.size() == 0) {
				// The page is stepped back two and read again; the last row of that page gives
				// maxId for the remote request.
				emerprojectDao.setCurrentPage(emerprojectDao.getCurrentPage()
						- 2);
				emerprojectList_db = emerprojectDao.query(company_pkid);

				if (emerprojectList_db.size() > 0) {
					maxId = emerprojectList_db.get(emerprojectList_db.size() - 1).getId()
							+ "";

					new ProgressLoading(this, true) {

						@Override
						protected void working() {
							EmerProjectService emerprojectService = new EmerProjectService();
							String result = emerprojectService
									.getEmerProjectList("10", maxId,
											company_pkid + "");

							emerproject_list = JsonParser.getInstance().getEmerProjectList(
									result);
							this.sendMessage(emerprojectService.isFlag());
						}

						@Override
						protected void workSucessed() {

							if (emerproject_list != null
									&& emerproject_list.size() > 0) {
								// Fetched rows are inserted, the local data is read again, and the
								// adapter shows it; setSelection(lastItem - 1) returns to the row
								// that was last visible, e.g. 19 for lastItem 20.
								emerprojectDao.insert(emerproject_list);
								emerprojectList_db = emerprojectDao
										.query(company_pkid);
								adapter.update(emerprojectList_db);
								adapter.notifyDataSetChanged();
								lv_emerproject_list.setSelection(lastItem - 1);
							} else {
								SystemWarn.SystemToastWarn(
										EmerProjectActivity.this,
										"已经是最后一条记录", null);
							}
						}
					}.show();

				} else {
					SystemWarn.SystemToastWarn(EmerProjectActivity.this,
							"已经是最后一条记录", null);
				}
			} else {
				// With a non-empty local page, the first row's id is sent and the fetched rows
				// update the stored ones.
				maxId = emerprojectList_db.get(0).getId() + "";
				new ProgressLoading(this, true) {
					@Override
					protected void working() {
						EmerProjectService emerprojectService = new EmerProjectService();
						String result = emerprojectService.getEmerProjectList(
								"10", maxId, company_pkid + "");
						emerproject_list = JsonParser.getInstance()
								.getEmerProjectList(result);
						this.sendMessage(emerprojectService.isFlag());
					}

					@Override
					protected void workSucessed() {
						if (emerproject_list != null
								&& emerproject_list.size() > 0) {
							emerprojectDao.update(emerproject_list);
						} else {
							SystemWarn.SystemToastWarn(EmerProjectActivity.this,
									"数据与本地数据不符", null);
						}

					}
				}.show();
				// Run directly after show() returns: the page moves back one and the adapter is
				// refreshed from the local query.
				int currentPage = emerprojectDao.getCurrentPage();
				emerprojectDao.setCurrentPage(currentPage - 1);
				emerprojectList_db = emerprojectDao.query(company_pkid);
				adapter.update(emerprojectList_db);
				adapter.notifyDataSetChanged();
				lv_emerproject_list.setSelection(lastItem - 1);
			}
			// Reset so that the next load needs onScroll to reach the bottom again.
			isLastRow = false;
		}
	}

}
