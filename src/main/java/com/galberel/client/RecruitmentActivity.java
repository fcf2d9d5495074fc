/*
 * Shows job fairs kept in a local JobFairDao cache, refreshed from RecruitmentService when the
 * screen opens and extended as the user scrolls to the end. On open it reads cached page 0 and
 * requests up to 10 fairs for maxId. It then updates or inserts them, depending on whether the
 * cache already had rows, and builds the adapter from page 0. onScroll flags when the last row is
 * visible, and onScrollStateChanged acts on that flag once scrolling stops. The DAO's current
 * page, maxId, list and jobFairList_db are state shared by these callbacks, and a tap opens
 * RecruitmentDetailActivity with the fair's jobfair_no.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.RecruitmentAdapter;
import com.galberel.bean.JobFair;
import com.galberel.db.JobFairDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.RecruitmentService;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentActivity extends BaseActivity implements
		AbsListView.OnScrollListener {

	private ListView lv_recruitment_list;
	private final int shoucangjia_index = 0;
	private final int exchang_record_index = 1;
	private final int defaultCid = 1;
	private List<JobFair> list;
	private JobFairDao jobFairDao;
	private ArrayList<JobFair> listjobfair; // 从数据库获取数据
	private ArrayList<JobFair> jobFairList_db; // 用来更新时，从数据库获得最新数据
	protected RecruitmentAdapter recruitmentAdapter;
	/**
	 * Sent as the second argument of getJobFairList, beside a count of "10". It starts at "0" on
	 * open and is later set from the jobfair_no of a cached row.
	 */
	private String maxId = "0"; // 请求招聘会列表时使用的编号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recruitment);
		initView();
		initData();
	}

	private void initView() {
		initTitleBar();
		setTitle("招聘会");

		lv_recruitment_list = (ListView) findViewById(R.id.lv_recruitment_list);
	}

	private void initData() {
		jobFairDao = new JobFairDao(this);
		jobFairDao.setCurrentPagejobfair(0);
		listjobfair = jobFairDao.queryjobfair();
		// working() performs the request and reports recruitmentService.isFlag() through
		// sendMessage. workSucessed() holds the follow-up that writes the results to the cache and
		// builds the adapter.
		new ProgressLoading(this, false) {
			@Override
			protected void working() {
				RecruitmentService recruitmentService = new RecruitmentService();
				String result = recruitmentService.getJobFairList("10", maxId);
				list = JsonParser.getInstance().getJobFairList(result);
				this.sendMessage(recruitmentService.isFlag());
			}

			@Override
			protected void workSucessed() {
				// The choice uses listjobfair, read before the request. If page 0 of the cache
				// already had rows the fetched fairs go through update, otherwise through insert.
				if (listjobfair != null && listjobfair.size() > 0) {
					jobFairDao.update(list);
				} else {
					jobFairDao.insert(list);
				}

				// Reset to 0 again before rereading, so the adapter is built from the first cached
				// page after the write.
				jobFairDao.setCurrentPagejobfair(0);
				jobFairList_db = jobFairDao.queryjobfair();
				recruitmentAdapter = new RecruitmentAdapter(
						RecruitmentActivity.this, jobFairList_db);

				lv_recruitment_list.setAdapter(recruitmentAdapter);
			}

		}.show();

		// Rows exist only once workSucessed has set the adapter, so recruitmentAdapter is assigned
		// by the time a row can be tapped.
		lv_recruitment_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						JobFair jobFair = (JobFair) recruitmentAdapter.getList()
								.get(position);
						int jobfair_no = jobFair.getJobfair_no();

						Intent intent = new Intent(RecruitmentActivity.this,
								RecruitmentDetailActivity.class);
						intent.putExtra("jobfair_no", jobfair_no);
						nextActivity(intent);
					}
				});

		lv_recruitment_list.setOnScrollListener(this);

	}

	/**
	 * lastItem counts the rows up to the bottom visible one and is used to restore the selection
	 * after a reload. isLastRow marks that the last row came into view.
	 */
	int lastItem = 0;
	boolean isLastRow = false;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only when scrolling has come to rest with the last row visible, so each arrival at
		// the end triggers a single load.
		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			jobFairList_db = jobFairDao.queryjobfair();
			// An empty page sends the DAO back two pages and reads again, for example from page 3
			// to page 1. The jobfair_no of that page's final row then becomes maxId for the next
			// request.
			if (jobFairList_db.size() == 0) {
				jobFairDao.setCurrentPagejobfair(jobFairDao
						.getCurrentPagejobfair() - 2);
				jobFairList_db = jobFairDao.queryjobfair();
				if (jobFairList_db.size() > 0) {
					maxId = jobFairList_db
							.get(jobFairList_db.size() - 1)
							.getJobfair_no() + "";
					// A non-empty response is inserted, the cache reread and the adapter refreshed
					// in place. A null or empty one shows a toast saying this is the last record.
					new ProgressLoading(this, true) {
						@Override
						protected void working() {
							RecruitmentService recruitmentService = new RecruitmentService();
							String result = recruitmentService.getJobFairList(
									"10", maxId);
							list = JsonParser.getInstance().getJobFairList(
									result);
							this.sendMessage(recruitmentService.isFlag());
						}

						@Override
						protected void workSucessed() {
							if (list != null && list.size() > 0) {
								jobFairDao.insert(list);
								jobFairList_db = jobFairDao.queryjobfair();
								recruitmentAdapter.update(jobFairList_db);
								recruitmentAdapter.notifyDataSetChanged();
								// Keeps the former bottom row in view after the list grows. For
								// example, rows 0 to 9 visible gives lastItem 10 and selection 9.
								lv_recruitment_list.setSelection(lastItem - 1);
							} else {
								SystemWarn.SystemToastWarn(
										RecruitmentActivity.this, "已经是最后一条记录",
										null);
							}
						}
					}.show();
				} else {
					SystemWarn.SystemToastWarn(this, "已经是最后一条记录", null);
				}
			} else {
				// With rows on the page, maxId comes from the first row's jobfair_no and the
				// fetched fairs go through update. An empty response shows a toast saying the data
				// does not match local data.
				maxId = jobFairList_db.get(0).getJobfair_no()
						+ "";
				new ProgressLoading(this, true) {
					@Override
					protected void working() {
						RecruitmentService recruitmentService = new RecruitmentService();
						String result = recruitmentService.getJobFairList("10",
								maxId);
						list = JsonParser.getInstance().getJobFairList(result);
						this.sendMessage(recruitmentService.isFlag());
					}

					@Override
					protected void workSucessed() {
						if (list != null && list.size() > 0) {
							jobFairDao.update(list);
						} else {
							SystemWarn.SystemToastWarn(
									RecruitmentActivity.this, "数据与本地数据不符", null);
						}
					}
				}.show();
				// The page is stepped back one and reread, then the adapter is refreshed and the
				// selection kept at the former bottom row.
				jobFairDao.setCurrentPagejobfair(jobFairDao
						.getCurrentPagejobfair() - 1);
				jobFairList_db = jobFairDao.queryjobfair();
				recruitmentAdapter.update(jobFairList_db);
				recruitmentAdapter.notifyDataSetChanged();
				lv_recruitment_list.setSelection(lastItem - 1);
			}
			// Cleared so that the next load needs onScroll to see the last row again.
			isLastRow = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 5 with 6 visible gives lastItem 11, and with 11 rows in total
		// isLastRow becomes true. The totalItemCount > 0 test keeps an empty list from counting as
		// being at its end.
		lastItem = firstVisibleItem + visibleItemCount;
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			isLastRow = true;
		}
	}

}
