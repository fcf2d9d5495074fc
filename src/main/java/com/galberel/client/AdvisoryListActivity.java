/*
 * Lists the articles of one news type by combining a paged local database with server fetches. On
 * open, initData reads the DAO's first page, fetches from the server, and then either updates the
 * existing rows, inserts new ones, or warns that there is no data. It then re-reads page 0 into an
 * AdvisoryItemAdapter. onScroll records when the last row is visible. The next idle scroll state
 * then loads another page, using the advisory code of a local row as maxId for the server request.
 * The DAO's current page is shared state, moved with setCurrentPageadvisory around each
 * queryadvisory call. Tapping a row opens AdvisoryDetailActivity with that row's advisory code.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galberel.adapter.AdvisoryItemAdapter;
import com.galberel.bean.AdvisoryInfo;
import com.galberel.db.AdvisoryInfoDao;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.AdvisoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯中心
 */
public class AdvisoryListActivity extends BaseActivity implements
		AbsListView.OnScrollListener
{

	private List<AdvisoryInfo> advisory_list;
	private ListView list;
	private LinearLayout ly_advisory_list;
	private ListView lv_advisory_list;
	private String maxId = "0";
	AdvisoryInfoDao advisoryInfoDao;
	private ArrayList<AdvisoryInfo> advisoryList_db;
	protected AdvisoryItemAdapter adapter;
	/**
	 * Holds firstVisibleItem + visibleItemCount from the last scroll callback, and is used after a
	 * refresh to restore the position.
	 */
	int lastItem = 0; // 上拉出现最后一项
	/**
	 * Set true by onScroll when the bottom is reached. It is cleared only at the end of an
	 * idle-state load, so it stays true until one load uses it up.
	 */
	boolean isLastRow = false;

	/**
	 * android生命周期创建activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advisory_list);
		initView();
		initData();
	}

	/**
	 * 页面控件初始化
	 */
	private void initView()
	{
		initTitleBar();
		setTitleBackButton();
		setTitle("资讯列表");
		lv_advisory_list = (ListView) findViewById(R.id.lv_advisory_list);
	}

	ArrayList<AdvisoryInfo> listarticle = null;
	int article_type_no = 0;

	/**
	 * 页面数据初始化
	 */
	private void initData()
	{
		advisoryInfoDao = new AdvisoryInfoDao(AdvisoryListActivity.this);
		article_type_no = getIntent().getIntExtra("article_type_no", 0);
		if (article_type_no != 0)
		{
			// The page is reset to 0 before the local read, so listarticle reflects the first page
			// of this type.
			advisoryInfoDao.setCurrentPageadvisory(0);
			listarticle = advisoryInfoDao.queryadvisory(article_type_no);

			new ProgressLoading(AdvisoryListActivity.this, true)
			{
				@Override
				protected void working()
				{
					AdvisoryService advisoryService = new AdvisoryService();
					// The first request puts "0" in the position where the scroll loads pass
					// maxId, which matches the field's starting value.
					String result = advisoryService.getArticleList("10", "0",
							article_type_no + "");
					advisory_list = JsonParser.getInstance().getArticleList(
							result);
					sendMessage(advisoryService.isFlag());
				}

				@Override
				protected void workSucessed()
				{
					// Branch choice: if local rows existed, the existing rows are updated from the
					// server list. With no local rows but a non-empty server list, the rows are
					// inserted under this type number. With neither, a "no data" toast is shown.
					if (listarticle != null && listarticle.size() > 0)
					{
						advisoryInfoDao.update(advisory_list);
					} else if (null != advisory_list && advisory_list.size() > 0)
					{
						advisoryInfoDao.insert(advisory_list, article_type_no);
					} else
					{
						SystemWarn.SystemToastWarn(AdvisoryListActivity.this,
								"暂无数据", null);
					}
					// After the database is written, the page is reset again and re-read, so the
					// adapter shows rows from the database rather than the raw server list.
					advisoryInfoDao.setCurrentPageadvisory(0);
					advisoryList_db = advisoryInfoDao
							.queryadvisory(article_type_no);
					adapter = new AdvisoryItemAdapter(AdvisoryListActivity.this,
							advisoryList_db);
					lv_advisory_list.setAdapter(adapter);
				}
			}.show();
		}
		lv_advisory_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				AdvisoryInfo advisoryInfo = (AdvisoryInfo) adapter.getList()
						.get(position);
				// The advisory code is what AdvisoryDetailActivity looks up with findById.
				int article_no = advisoryInfo.getAdvisory_code();
				Intent intent = new Intent(AdvisoryListActivity.this,
						AdvisoryDetailActivity.class);
				intent.putExtra("article_no", article_no);
				nextActivity(intent);
			}
		});
		lv_advisory_list.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Example: with firstVisibleItem 5 and 6 rows visible, lastItem is 11, and
		// setSelection(lastItem - 1) later selects row 10, the last row that was visible.
		lastItem = firstVisibleItem + visibleItemCount;
		// With 11 total items, 5 + 6 == 11 marks the bottom. The totalItemCount > 0 check keeps an
		// empty list (0 + 0 == 0) from counting as the bottom.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0)
			isLastRow = true;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Loading happens only once scrolling has stopped at the bottom, not on every scroll
		// callback.
		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{

			advisoryList_db = advisoryInfoDao.queryadvisory(article_type_no);
			// An empty result means the DAO's current page holds no local rows.
			if (advisoryList_db.size() == 0)
			{
				// The page is stepped back by two and queried again. If that yields rows, the
				// advisory code of its last row becomes maxId for the server request.
				advisoryInfoDao.setCurrentPageadvisory(advisoryInfoDao
						.getCurrentPageadvisory() - 2);
				advisoryList_db = advisoryInfoDao
						.queryadvisory(article_type_no);
				if (advisoryList_db.size() > 0)
				{
					maxId = advisoryList_db.get(advisoryList_db.size() - 1)
							.getAdvisory_code()
							+ "";
					new ProgressLoading(this, true)
					{
						@Override
						protected void working()
						{
							AdvisoryService advisoryService = new AdvisoryService();
							String result = advisoryService.getArticleList(
									"10", maxId, article_type_no + "");
							advisory_list = JsonParser.getInstance()
									.getArticleList(result);
							sendMessage(advisoryService.isFlag());
						}

						@Override
						protected void workSucessed()
						{
							if (advisory_list != null && advisory_list.size() > 0)
							{
								// Fetched rows are inserted under this type and the list is
								// re-read, so the adapter gets the database view including the new
								// rows.
								advisoryInfoDao.insert(advisory_list,
										article_type_no);
								advisoryList_db = advisoryInfoDao
										.queryadvisory(article_type_no);
								adapter.update(advisoryList_db);
								adapter.notifyDataSetChanged();
								lv_advisory_list.setSelection(lastItem - 1);
							} else
							{
								SystemWarn.SystemToastWarn(
										AdvisoryListActivity.this, "已经是最后一条记录",
										null);
							}

						}
					}.show();
				} else
				{
					// This toast is shown when both the current page and the page two back are
					// empty locally.
					SystemWarn.SystemToastWarn(this, "已经是最后一条记录", null);
				}
			} else
			{
				// When the local page has rows, the advisory code of its first row is sent as
				// maxId, and any returned rows update existing entries instead of being inserted.
				maxId = advisoryList_db.get(0).getAdvisory_code() + "";
				new ProgressLoading(this, true)
				{
					@Override
					protected void working()
					{
						AdvisoryService advisoryService = new AdvisoryService();
						String result = advisoryService.getArticleList("10",
								maxId, article_type_no + "");
						advisory_list = JsonParser.getInstance()
								.getArticleList(result);
						sendMessage(advisoryService.isFlag());
					}

					@Override
					protected void workSucessed()
					{
						if (advisory_list != null && advisory_list.size() > 0)
						{
							advisoryInfoDao.update(advisory_list);
						} else
						{
							SystemWarn.SystemToastWarn(
									AdvisoryListActivity.this, "数据与本地数据不符",
									null);
						}

					}
				}.show();
				// These steps run right after show() returns, without waiting for the fetch above.
				// The page moves back by one, and the adapter is refreshed from the database at
				// once.
				advisoryInfoDao.setCurrentPageadvisory(advisoryInfoDao
						.getCurrentPageadvisory() - 1);
				advisoryList_db = advisoryInfoDao
						.queryadvisory(article_type_no);
				adapter.update(advisoryList_db);
				adapter.notifyDataSetChanged();
				lv_advisory_list.setSelection(lastItem - 1);
			}

			// Clearing the flag means another load needs onScroll to detect the bottom again.
			this.isLastRow = false;
		}
	}
}
