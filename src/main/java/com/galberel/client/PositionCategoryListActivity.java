/*
 * Lists job categories read from the local dictionary table. A tap opens PositionNameListActivity
 * for the chosen category and passes its group_id and item_id, so the next screen can narrow its
 * list.
 */
package com.galberel.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberel.adapter.PositionCategoryAdapter;
import com.galberel.bean.ConstantDic;
import com.galberel.db.ConstantDicDao;

import java.util.List;

/**
 * 职位类别Activity
 * */
public class PositionCategoryListActivity extends BaseActivity {
	private ListView lv_position_category_list;
	/**
	 * The same list is handed to the adapter, so a tapped row's position indexes the matching
	 * ConstantDic entry.
	 */
	private List list;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.position_category_list);	
		// initView runs first so the ListView exists before initData attaches the adapter.
		initView();
		initData();
	}

	private void initView(){
		initTitleBar();
		setTitle("选择职位类别");
		setTitleBackButton();
		lv_position_category_list = (ListView)findViewById(R.id.lv_position_category_list);
		lv_position_category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ConstantDic constantDic = (ConstantDic) list.get(position);
				Intent intent = new Intent(PositionCategoryListActivity.this,PositionNameListActivity.class);
				intent.putExtra("group_id",constantDic.getGroup_id());
				intent.putExtra("item_id", constantDic.getItem_id());
				nextActivity(intent);
			}
		});
	}

	private void  initData(){
		ConstantDicDao constantDicDao = new ConstantDicDao(this);
		list = constantDicDao.queryAllPositionCategory();
		PositionCategoryAdapter adapter = new PositionCategoryAdapter(this,list);
		lv_position_category_list.setAdapter(adapter);
	}
}
