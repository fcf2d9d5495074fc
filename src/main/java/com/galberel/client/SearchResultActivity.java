/*
 * Runs a paged job search from the SearchHistory passed in the Intent and lists the matching
 * positions. Each page is fetched inside a ProgressLoading. The first page with results creates
 * the adapter, and later pages go through its update method. maxId holds the page number and
 * last_flag marks the end of paging. Both are changed only in the success step and read by the
 * scroll listener, which requests the next page when the list is idle at its last row. Tapping a
 * row opens that position's detail screen, and the research button returns to the search form.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galberel.adapter.PositionAdapter;
import com.galberel.bean.SearchHistory;
import com.galberel.bean.Station;
import com.galberel.util.JsonParser;
import com.galberel.util.ProgressLoading;
import com.galberel.webservice.PositionService;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果页面
 *
 */
public class SearchResultActivity extends BaseActivity implements AbsListView.OnScrollListener {

	/**
	 * Page number sent with each request, kept as text; it starts at "1" and moves up by one after
	 * each page that has results.
	 */
	String maxId = "1";
	protected PositionAdapter positionAdapter;
	/**
	 * Once true, scrolling to the bottom no longer requests pages; nothing in this class resets
	 * it.
	 */
	protected boolean last_flag;
	private List<Station> stationList;
	private ListView lv_search_list;
	private LinearLayout ly_search_result;
	private ImageView iv_research;
	String city_id;
	String industry_category_group_id;
	String industry_category_item_id;
	String position_group_id;
	String position_item_id;
	String keyword;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result);
		initView();
		initData();
	}
	
	private void initView(){
		initTitleBar();
		setTitle("搜索结果");
		setTitleBackButton();
		lv_search_list = (ListView) findViewById(R.id.lv_search_list);
		ly_search_result= (LinearLayout) findViewById(R.id.ly_search_result);
		iv_research= (ImageView) findViewById(R.id.iv_research);
		iv_research.setOnClickListener(this);
	}

	private void initData(){
		// The "searchHistory" extra is required, because its getters are called straight away;
		// both entry paths in SearchActivity put it.
		SearchHistory searchHistory = (SearchHistory) getIntent().getSerializableExtra("searchHistory");
		city_id=searchHistory.getCity_id();
		industry_category_group_id=searchHistory.getIndustry_category_group_id();
		industry_category_item_id=searchHistory.getIndustry_category_item_id();
		position_group_id=searchHistory.getPosition_group_id();
		position_item_id=searchHistory.getPosition_item_id();
		keyword=searchHistory.getKeyword();
		
		getSearchResult();
		
		lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads from the adapter's own list, so the position lines up with every page
				// already shown, not only the last one fetched.
				Station station = (Station) positionAdapter.getList().get(position);
				Intent intent = new Intent(SearchResultActivity.this,PositionDetailActivity.class);
				intent.putExtra("recruit_no", station.getRecruit_no());
				intent.putExtra("company_name", station.getCompany_name());
				intent.putExtra("company_position_flag", "0");
				nextActivity(intent);
			}
		});
		

		//设置上拉加载更多监听器  
		lv_search_list.setOnScrollListener(this);
	}
	
	private void getSearchResult(){
		new ProgressLoading(this, true) {
			private Map map ;
			@Override
			protected void working() {
				
				// Builds "industryGroup,industryItem;positionGroup,positionItem". For example, the
				// "all industries" entry with group "HYLB", item "0" and no saved position gives
				// "HYLB,0;null,null", because concatenating a null string writes "null".
				String constantCoditions = industry_category_group_id+","+industry_category_item_id+";"+position_group_id+","+position_item_id;
				System.out.println("===="+constantCoditions);
				PositionService positionService = new PositionService();
				String result = positionService.searchStationList(city_id, null, keyword, constantCoditions, "10", maxId);
				map = JsonParser.getInstance().searchStationList(result);
				// Replaced on every call, so it holds only the newest page; the adapter keeps what
				// was shown before.
				stationList = (List<Station>) map.get("list");
				sendMessage(positionService.isFlag());
			}

			@SuppressWarnings("rawtypes")
			@Override
			protected void workSucessed() {
				// An empty page leaves maxId unchanged and ends the paging; the no-result layout
				// shows only when nothing was found at all.
				if(stationList != null && stationList.size() >0){
					ly_search_result.setVisibility(View.GONE);
					if(positionAdapter == null){
						positionAdapter = new PositionAdapter(SearchResultActivity.this,stationList);
						lv_search_list.setAdapter(positionAdapter);
					}else{
						positionAdapter.update(stationList);
					}
					
			    	//成功返回时，获取后台返回的条数,如果大于0，说明还有下一页 
			    	if(!map.get("totalcount").toString().equals("0")){
			    		maxId = String.valueOf((Integer.parseInt(maxId))+1);
			    		System.out.println(maxId+"--------+++++++++");
			    	}else{
			    		last_flag=true;
			    	}
				}else{
					// The no-result layout appears only if no page has ever loaded; an empty later
					// page leaves the list already shown in place.
					if(positionAdapter == null)ly_search_result.setVisibility(View.VISIBLE);
					last_flag=true;
				}
			}
		}.show();
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//滚到不能再滚，且是最后一个Item
		if (view.getCount() - 1 == view.getLastVisiblePosition() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&last_flag==false) {
			getSearchResult();
		}
	}

	@Override
	protected void OnViewClick(View v) {
		super.OnViewClick(v);
		// Closes this screen and returns to the search form, keeping the form's saved choices.
		if(v.getId()==R.id.iv_research){
			beforeActivity();
		}
	}
	
	
}
