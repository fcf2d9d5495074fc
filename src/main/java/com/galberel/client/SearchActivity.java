/*
 * Drives an advanced job search form with a position, an industry, a work city and a keyword. Each
 * choice is saved in PreferencesHelper: its label, and for industry and position also group and
 * item ids. These values are reloaded when the screen opens, so the last choices carry over.
 * Industry is picked in a dialog built from the constant dictionary table. Position and city are
 * picked in other activities, and the city name comes back either as an activity result or as a
 * broadcast. Searching turns the current labels and saved ids into a SearchHistory, inserts it
 * into the database, reloads the recent-history list and opens SearchResultActivity with it.
 * Tapping a history entry opens the same results screen for that stored search.
 */
package com.galberel.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galberel.adapter.SearchHistoryAdapter;
import com.galberel.bean.ConstantDic;
import com.galberel.bean.Region;
import com.galberel.bean.SearchHistory;
import com.galberel.db.ConstantDicDao;
import com.galberel.db.DatabaseHelper;
import com.galberel.db.SearchHistoryDao;
import com.galberel.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级搜索页面
 *
 */
public class SearchActivity extends BaseActivity {

	private static final int ITEM1 = 1;
	private LinearLayout ly_postion_name;
	private LinearLayout ly_industry_category;
	private LinearLayout ly_workspace;
	private TextView tv_workspace;
	private TextView tv_position_name;
	private ImageView iv_search_button;
	private TextView tv_industry_category;
	private EditText et_keyword;
	private View ly_search_history;
	private ListView lv_search_history;
	private List listcity;
	public static Region region;
	PreferencesHelper prefHelper;
	DatabaseHelper dbHelper;
	/**
	 * A synthetic "all industries" entry (group "HYLB", item "0"); it is put at index 0 of every
	 * industry dialog so the user can clear the filter.
	 */
	private ConstantDic all_industry_category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		initView();
		initData();
	}
	
	private void initView(){
		ly_postion_name = (LinearLayout) findViewById(R.id.ly_postion_name);
		ly_industry_category= (LinearLayout) findViewById(R.id.ly_industry_category);
		ly_workspace= (LinearLayout) findViewById(R.id.ly_workspace);
		tv_workspace = (TextView) findViewById(R.id.tv_workspace);
		tv_position_name = (TextView) findViewById(R.id.tv_position_name);
		iv_search_button = (ImageView) findViewById(R.id.iv_search_button);
		tv_industry_category = (TextView) findViewById(R.id.tv_industry_category);
		et_keyword = (EditText) findViewById(R.id.et_keyword);
		ly_search_history = findViewById(R.id.ly_search_history);
		lv_search_history = (ListView) findViewById(R.id.lv_search_history);
		
		ly_postion_name.setOnClickListener(this);
		ly_industry_category.setOnClickListener(this);
		ly_workspace.setOnClickListener(this);
		iv_search_button.setOnClickListener(this);
		
		//隐藏键盘
		iv_search_button.setFocusable(true);
		iv_search_button.setFocusableInTouchMode(true);
		iv_search_button.requestFocus();
	}
	
	private void initData(){
		// Registered before the labels are filled, so a city broadcast can update tv_workspace at
		// any time while this activity lives.
		registerBoradcastReceiver();
		dbHelper = new DatabaseHelper(this);
		prefHelper = new PreferencesHelper(this);
		
		// A null value means the choice was never saved, so the label keeps its layout default.
		String position_name = prefHelper.getValue("position_name");
		if(position_name!=null)tv_position_name.setText(position_name);
		String industry_category = prefHelper.getValue("industry_category");
		if(industry_category!=null)tv_industry_category.setText(industry_category);
		String city_name = prefHelper.getValue("city_name");
		if(city_name!=null)tv_workspace.setText(city_name);
		
		// Must run after dbHelper and prefHelper are created, because its click listener reads
		// prefHelper.
		getSearchHistoryFromDB();
		
		all_industry_category = new ConstantDic();
		all_industry_category.setGroup_id("HYLB");
		all_industry_category.setItem_id("0");
		all_industry_category.setItem_name("所有行业");
		
	}
	
	private void getSearchHistoryFromDB(){
		SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
		// Reloaded on every call, so after each search or resume the list reflects the latest
		// inserts.
		final ArrayList<SearchHistory> list = (ArrayList<SearchHistory>) searchHistoryDao.queryTop5();
		
		// A null or empty result hides the whole history section instead of showing an empty list.
		if(list!=null&&list.size()>0){
			ly_search_history.setVisibility(View.VISIBLE);
			SearchHistoryAdapter adapter = new SearchHistoryAdapter(this, list);
			lv_search_history.setAdapter(adapter);
		}else{
			ly_search_history.setVisibility(View.GONE);
		}
		
		//搜索历史点击事件
		lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener captures this call's list, so a row position always maps to the
				// data the current adapter shows; each reload installs a new listener with the new
				// list.
				SearchHistory searchHistory = list.get(position);
				Intent intent= new Intent(SearchActivity.this,SearchResultActivity.class);
				intent.putExtra("searchHistory", searchHistory);
				// The current saved city id replaces the city stored with the old search, so a
				// history entry is rerun in whatever city is chosen now.
				intent.putExtra("city_id", prefHelper.getValue("city_id"));
				searchHistory.setCity_id(prefHelper.getValue("city_id"));
				nextActivity(intent);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.ly_postion_name){		//职位
			Intent intent = new Intent(this,PositionCategoryListActivity.class);    
			nextActivity(intent);
		}else if(v.getId()==R.id.ly_industry_category){	//行业
			
			ConstantDicDao dicDao = new ConstantDicDao(this);
			// The dialog labels are built from this list in the same order, so the dialog's which
			// index maps directly to list.get(which). For example, 0 is always "all industries".
			final List<ConstantDic> list = new ArrayList<ConstantDic>();
			list.add(all_industry_category);
			list.addAll(dicDao.queryHYDM());
			
			List categroyList = new ArrayList<CharSequence>();
			for(ConstantDic dic:list){
				categroyList.add(dic.getItem_name());
			}
			
			String[] result = (String[]) categroyList.toArray(new String[]{});
			
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择行业类别").setItems(result, new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ConstantDic mDic = list.get(which);
					tv_industry_category.setText(mDic.getItem_name());
					// Saves the label and both ids, so a later search and the next visit to this
					// screen use this industry.
					prefHelper.putValue("industry_category", mDic.getItem_name());
					prefHelper.putValue("industry_category_group_id", mDic.getGroup_id());
					prefHelper.putValue("industry_category_item_id", mDic.getItem_id());
				}
			}).create();
			dialog.show();
		}else if(v.getId()==R.id.ly_workspace){	//工作城市
			Intent intent = new Intent(this,ProvinceListActivity.class);
			// The chosen city comes back either through onActivityResult or through the
			// "com.galberel.search.boradcast" broadcast; both update tv_workspace.
			intent.putExtra("broadcast_type", "1");
			nextActivity(intent);
		}else if(v.getId()==R.id.iv_search_button){ //搜索
			// Labels come from the text views, but every id comes from preferences. So the ids
			// match the last saved choices, not text the user might see otherwise.
			SearchHistory searchHistory = new SearchHistory();
			searchHistory.setPosition_name(tv_position_name.getText().toString());
			searchHistory.setIndustry_category(tv_industry_category.getText().toString());
			searchHistory.setCity_name(tv_workspace.getText().toString());
			searchHistory.setIndustry_category_group_id(prefHelper.getValue("industry_category_group_id"));
			searchHistory.setIndustry_category_item_id(prefHelper.getValue("industry_category_item_id"));
			searchHistory.setPosition_group_id(prefHelper.getValue("position_group_id"));
			searchHistory.setPosition_item_id(prefHelper.getValue("position_item_id"));
			searchHistory.setKeyword(et_keyword.getText().toString());
			searchHistory.setCity_id(prefHelper.getValue("city_id"));
			
			SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
			// Inserted before reloading the history, so the new search shows up in the list when
			// the user comes back.
			searchHistoryDao.insert(searchHistory);
			
			//更新搜索历史
			getSearchHistoryFromDB();
			
			Intent intent= new Intent(SearchActivity.this,SearchResultActivity.class);
			intent.putExtra("searchHistory", searchHistory);
			intent.putExtra("city_id", prefHelper.getValue("city_id"));
			nextActivity(intent);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Also refreshes when returning from the results screen, since a search inserted a row
		// just before leaving.
		getSearchHistoryFromDB();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any child that returns RESULT_OK counts as a city result.
		// It assumes data and its extras are present in that case.
		switch(resultCode){
		case RESULT_OK:
			String city_name=data.getExtras().getString("city_name");
			if(city_name!=null){
				tv_workspace.setText(city_name);
			}
			System.out.println(city_name+"---++++");
		}
		
	}

	/**
	 * Listens for the same action string that the city picker path uses, as noted at the workspace
	 * click.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.galberel.search.boradcast");
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	MyBoradcastReceiver mBroadcastReceiver = new MyBoradcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The filter already limits the action; the equals check guards the handler if the
			// filter changes, and a missing city_name leaves the label unchanged.
			if (action.equals("com.galberel.search.boradcast")) {

				String city_name = intent.getExtras().getString("city_name");
				if (city_name != null) {
					System.out.println(city_name+"++++---");
					tv_workspace.setText(city_name);
				}
			}
		}
		
	};
	
}
