/*
 * Shows a scrolling list of advisory articles of one fixed type, read from a local database that
 * is kept in step with a web service. On start, ten articles are fetched from offset "0" in the
 * background. On success they either update the stored rows or seed them, depending on whether the
 * cached first page was empty, and the list is then rebuilt from the database. When a scroll ends
 * at the bottom, the next local page is read, and the service is asked for ten more articles keyed
 * on a stored article code. Tapping a row opens the detail screen for that row's article code.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

public class ShortageTalentsActivity extends BaseActivity implements AbsListView.OnScrollListener {
	private ListView ly_talent_list;
	protected AdvisoryItemAdapter adapter;
	
	private List<AdvisoryInfo> advisory_list;
	private ArrayList<AdvisoryInfo> advisoryList_db;
	/**
	 * Sent as a string with every request and passed to every insert, so requests and stored rows
	 * share one article type.
	 */
	final int article_type_no = 1177;
	AdvisoryInfoDao advisoryInfoDao;
	/**
	 * Article code sent as the paging key; the first load passes the literal "0" instead.
	 */
	private String maxId = "0";
	/**
	 * Set by onScroll as one past the last visible position; the list is reselected at lastItem -
	 * 1 after a reload.
	 */
	int lastItem = 0;
	/**
	 * Raised by onScroll when the last row is visible, then consumed and cleared by
	 * onScrollStateChanged.
	 */
	boolean isLastRow = false;
	/**
	 * Cache snapshot taken before the first request; it decides whether the fresh articles are
	 * updated or inserted.
	 */
	ArrayList<AdvisoryInfo> listarticle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shortage_talents);
		initView();
		initData();

	}

	private void initView() {
		initTitleBar();
		setTitle("紧缺人才");
		ly_talent_list = (ListView) findViewById(R.id.lv_talent_list);

	}

	private void initData() {
		advisoryInfoDao=new AdvisoryInfoDao(this);
		// The page is reset to 0 so that the snapshot reflects the first stored page.
		advisoryInfoDao.setCurrentPagetalents(0);
		listarticle=advisoryInfoDao.querytalents();
		new ProgressLoading(this,false){
         	@Override
        	protected void working() {
				AdvisoryService articleService = new AdvisoryService();
				String json = articleService.getArticleList("10", "0",
						article_type_no + "");
				advisory_list = JsonParser.getInstance().getArticleList(json);
				sendMessage(articleService.isFlag());
			}
	
			 @Override
		    protected void workSucessed(){
				//存储不为空时更新记录
				if(listarticle!= null&& listarticle.size()>0){
					advisoryInfoDao.update(advisory_list);
				}else {
					//存储为空
					advisoryInfoDao.insert(advisory_list, article_type_no);
				}
				
				// The page is reset again so that the rebuilt adapter starts from the first stored
				// page after the update or insert.
				advisoryInfoDao.setCurrentPagetalents(0);
				//数据库数据
				advisoryList_db = advisoryInfoDao.querytalents();
				adapter = new AdvisoryItemAdapter(ShortageTalentsActivity.this,advisoryList_db);
				ly_talent_list.setAdapter(adapter);
			}
		}.show();
			ly_talent_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Position indexes the adapter's list directly, because the list view has no
					// header rows.
					AdvisoryInfo advisoryInfo = (AdvisoryInfo) adapter.getList().get(position);
					int article_no = advisoryInfo.getAdvisory_code();
					Intent intent = new Intent(ShortageTalentsActivity.this,AdvisoryDetailActivity.class);
					intent.putExtra("article_no", article_no);
					nextActivity(intent);
				}
			});
	
			ly_talent_list.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		/* 记下listview的最后一个item */

		lastItem = firstVisibleItem + visibleItemCount;

		// For example, with first 5, visible 6 and total 11, lastItem becomes 11 and the last-row
		// flag is raised; an empty list (total 0) never raises it.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {

			isLastRow = true;

		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Paging starts only once the scroll has come to rest with the last row shown; each call
		// below reads one more local page.
		if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				
			  //获取数据库下一页数据，为空时退回上一页并从网络获取更多信息
			   advisoryList_db = advisoryInfoDao.querytalents();
			   if(advisoryList_db.size()==0){	 
				// 当数组为0时回退页码重新获取信息
					advisoryInfoDao.setCurrentPagetalents(advisoryInfoDao.getCurrentPagetalents()-2);
					advisoryList_db = advisoryInfoDao.querytalents();
					
					if(advisoryList_db.size()>0){
						// 记录最后一条数据的主键
						maxId = advisoryList_db.get(advisoryList_db.size() - 1)
								.getAdvisory_code() + "";
						// Requests ten articles after the last stored code; on success they are
						// inserted with the article type, and the list is re-read and kept near
						// its old position.
						new ProgressLoading(this,true){
			        
					       @Override
					       protected void working() {
						   AdvisoryService articleService = new AdvisoryService();
						   String json = articleService.getArticleList("10",
								maxId, article_type_no + "");
						   advisory_list = JsonParser.getInstance().getArticleList(json);
						   sendMessage(articleService.isFlag());
					
					                }
	
					        @Override
					            protected void workSucessed(){
							
							
								// A null or empty reply means the server has nothing beyond the
								// last stored row.
								if (advisory_list == null || advisory_list.size() <= 0) {
									
									SystemWarn.SystemToastWarn(ShortageTalentsActivity.this,
											"已经是最后一条记录", null);

								} else {
									advisoryInfoDao.insert(advisory_list, article_type_no);
									advisoryList_db = advisoryInfoDao.querytalents();
									adapter.update(advisoryList_db);
									adapter.notifyDataSetChanged();
									ly_talent_list.setSelection(lastItem - 1);
								}
					        }
				        }.show();
		           }else{
		            SystemWarn.SystemToastWarn(this,"已经是最后一条记录", null);
		        }
			
				}else{
				// 记录第一条数据的主键
				maxId = advisoryList_db.get(0).getAdvisory_code()
						+ "";
				// Asks for articles keyed on the first row's code, and on success overwrites the
				// matching stored rows.
				new ProgressLoading(this,true){
		        
			       @Override
			       protected void working() {
				       AdvisoryService articleService = new AdvisoryService();
				       String json = articleService.getArticleList("10",
						maxId, article_type_no + "");
				     advisory_list = JsonParser.getInstance().getArticleList(json);
				     sendMessage(articleService.isFlag());
			     }
			
			        @Override
			        protected void workSucessed() {
					if (advisory_list == null || advisory_list.size() <= 0) {
						SystemWarn.SystemToastWarn(ShortageTalentsActivity.this,
								"数据与本地数据不符", null);
					} else {
						advisoryInfoDao.update(advisory_list);}
					
			        }
		        }.show();
				// These steps run as soon as the loader is shown, independent of the network
				// result: the page is stepped back one and the list is refreshed from the
				// database.
				advisoryInfoDao.setCurrentPagetalents(advisoryInfoDao.getCurrentPagetalents()-1);
				advisoryList_db = advisoryInfoDao.querytalents();
				adapter.update(advisoryList_db);
				adapter.notifyDataSetChanged();
				ly_talent_list.setSelection(lastItem - 1);
	
			}

			// Cleared on every path, so another page needs a new scroll to the end.
			isLastRow = false;

		}

	}

}
