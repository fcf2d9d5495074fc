/*
 * Shows the user's favourite positions. Locally stored rows load first, and then PositionService
 * is asked for newer ones, anchored on the newest local id. The reply is inserted into
 * PositionFavoriteDao, the first page is queried again, and the adapter is either built or
 * refilled. Tapping a row opens its detail, and scrolling to the end while idle queries the dao
 * again for more rows.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.PositionCollectAdapter;
import com.galberel.bean.PositionCollectHistory;
import com.galberel.db.PositionFavoriteDao;
import com.galberel.util.JsonParser;
import com.galberel.util.PreferencesHelper;
import com.galberel.util.ProgressLoading;
import com.galberel.util.SystemWarn;
import com.galberel.webservice.PositionService;

import java.util.List;

/**
 * 收藏职位Activity
 * 
 * */
public class PositionCollectListActivity extends BaseActivity implements AbsListView.OnScrollListener{
	protected PositionCollectAdapter adapter;
	private List list;
	private ListView lv_position_collect_list;
	private PositionFavoriteDao positionFavoriteDao;
	private List<PositionCollectHistory> positionFavoriteList_db;
	/**
	 * Id of the first locally stored row, sent as the anchor for fetching up to 10 newer entries;
	 * it is "0" when the table is empty.
	 */
	private String maxId;
	private PreferencesHelper prefhelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_collect_list);
		initView();
		initData();
	}

	private void initView(){
		initTitleBar();
		setTitleBackButton();
		lv_position_collect_list = (ListView)findViewById(R.id.lv_position_collect_list); 
	}

	private void initData(){
		positionFavoriteDao = new PositionFavoriteDao(this);
		prefhelper=new PreferencesHelper(this);
		maxId="0";
		//打开优先加载Db数据
		positionFavoriteDao.setCurrentPage(0);
		positionFavoriteList_db=positionFavoriteDao.query();
		if (positionFavoriteList_db.size()>0){
			adapter = new PositionCollectAdapter(PositionCollectListActivity.this,positionFavoriteList_db);
			lv_position_collect_list.setAdapter(adapter);
			maxId=positionFavoriteList_db.get(0).getId()+"";
		}
		//加载最近10条新的
		new ProgressLoading(this,false){
			@Override
			protected void working() {
				PositionService ps = new PositionService();
				String result = ps.getCollectHistoryList(prefhelper.getValue("userName"),prefhelper.getValue("password"), "10",maxId);	
				list = JsonParser.getInstance().getCollectHistoryList(result);
				sendMessage(ps.isFlag());
			}
			
			@Override
			protected void workSucessed() {
				// Server rows go through the database, so the list shows the stored, merged set
				// rather than the raw reply.
				positionFavoriteDao.insert(list);
				positionFavoriteDao.setCurrentPage(0);
				positionFavoriteList_db=positionFavoriteDao.query();
				if (adapter==null) {
					adapter = new PositionCollectAdapter(PositionCollectListActivity.this,positionFavoriteList_db);
					lv_position_collect_list.setAdapter(adapter);
				}else {
					// Clearing first stops update from leaving the older rows beside the
					// re-queried page.
					adapter.getList().clear();
					adapter.update(positionFavoriteList_db);
					adapter.notifyDataSetChanged();
				}
			}
		}.show();
		
		
		
		lv_position_collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Reads from the adapter's own list, which holds the rows shown, so the position
				// matches the row that was tapped.
				PositionCollectHistory collectHistory = (PositionCollectHistory) adapter.getList().get(position);
				Intent intent = new Intent(PositionCollectListActivity.this,PositionDetailActivity.class);
				intent.putExtra("recruit_no", collectHistory.getStation_no());
				nextActivity(intent);
			}
		});
		
		lv_position_collect_list.setOnScrollListener(this);
		
		
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView lv, int state) {
		// Fires only once the list has stopped with its last row visible, for example 20 rows with
		// last visible position 19. No setCurrentPage call comes before this query and no clear
		// comes before update, so the existing rows are not removed; an empty result means nothing
		// more is stored.
		if (lv.getCount()-1 == lv.getLastVisiblePosition() && state==SCROLL_STATE_IDLE) { 
			positionFavoriteList_db=positionFavoriteDao.query();
			adapter.update(positionFavoriteList_db);
			if (positionFavoriteList_db.size()==0){
				SystemWarn.SystemToastWarn(PositionCollectListActivity.this, "已经是最后一条记录", null);
			}
		
		
		}
		
	}
}
